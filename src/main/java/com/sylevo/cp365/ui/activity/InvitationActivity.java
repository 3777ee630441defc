package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.databinding.ActivityInvitationBinding;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.ui.fragment.ContactFragment;

/**
 * Invite from the address book: hosts ContactFragment with the invitation type and the text of
 * the message to send.
 */
public class InvitationActivity extends BaseActivity {

    public static void start(Context context, String type, String sms) {
        Intent intent = new Intent(context, InvitationActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_share_text", sms);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInvitationBinding binding = ActivityInvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            // ContactFragment reads key_type as an int; a missing or non-numeric type gives -1,
            // which it reports as an error.
            Bundle args = new Bundle();
            args.putInt("key_type", NumberParser.parseIntOrDefault(getIntent().getStringExtra("key_type"), -1));
            args.putString("key_share_text", getIntent().getStringExtra("key_share_text"));
            ContactFragment fragment = new ContactFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
