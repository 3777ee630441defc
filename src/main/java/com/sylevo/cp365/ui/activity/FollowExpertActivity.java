/*
 * Screen titled "关注专家" that puts a ball attention list fragment, created with an empty argument,
 * into the attention container. Each run of onCreate replaces the fragment there and commits the
 * change.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.sylevo.caibo.R;
import com.valrovo.expert.ui.fragment.BallAttentionListFragment;

public class FollowExpertActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_expert);
        setTitle("关注专家");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BallAttentionListFragment fragment = BallAttentionListFragment.newInstance("");
        transaction.replace(R.id.attention_container, fragment);
        transaction.commit();
    }

}
