/*
 * Hosts the data library screen: reads an optional leagueId from the start intent and puts a
 * DataHomeFragment built from it into data_container.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.DataHomeFragment;

/**
 * 资料库：
 */
public class FootballDataActivity extends BaseActivity {

    /**
     * Stays "" when the activity is started without extras.
     */
    private String leagueId = "";

    public static void start(Context context, String leagueId) {

        Intent intent = new Intent(context, FootballDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", leagueId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_data);
        if (getIntent().getExtras() != null)
            leagueId = getIntent().getExtras().getString("leagueId");
        setTitle("资料库");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace puts this fragment in place of whatever data_container holds, so it is the only
        // fragment added there.
        transaction.replace(R.id.data_container, DataHomeFragment.newInstance(leagueId));
        transaction.commit();
    }
}
