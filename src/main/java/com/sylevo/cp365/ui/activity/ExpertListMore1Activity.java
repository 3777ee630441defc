/*
 * Hosts a FollowNbFragment built from the int extra "param1" in the nb_container and titles the
 * screen. When the intent has no extras, the fragment is built with 0.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.FollowNbFragment;

public class ExpertListMore1Activity extends BaseActivity {
    private int nbType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_list_more);
        setTitle("名人专家");
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getInt also returns 0 when extras exist without "param1".
            nbType = getIntent().getExtras().getInt("param1");
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nb_container, FollowNbFragment.newInstance(nbType));
        transaction.commit();
    }
}
