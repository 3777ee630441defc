package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * An expert's subscription page, opened from the take lists (start2) and by class name from the
 * expert pages (AppUtils.startTakeDetail, same extras). No file of the tree holds it: it shows
 * the expert it was opened for; nothing in the tree reads more of it.
 */
public class TakeDetailActivity extends AppCompatActivity {

    public static void start2(Context context, String expertName, String expertClassCode, boolean fromExpertHome) {
        Intent intent = new Intent(context, TakeDetailActivity.class);
        intent.putExtra("expert_name", expertName);
        intent.putExtra("expert_classCode", expertClassCode);
        intent.putExtra("expert_from", fromExpertHome);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_detail);
        ((TextView) findViewById(R.id.take_detail_name_tv)).setText(getIntent().getStringExtra("expert_name"));
    }
}
