package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;

/**
 * About us, opened from the mine page: the app's name and version.
 */
public class HongDanAboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongdan_about_us);
        ((TextView) findViewById(R.id.about_version_tv)).setText("版本 " + CaiboApp.getInstance().getVersionName());
    }
}
