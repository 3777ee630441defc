/*
 * Base for info-completion screens that calls the subclass's initComponent when a SaveInfoEvent
 * arrives on the main thread, but only if the current account is authenticated and this screen is
 * on top.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.event.SaveInfoEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCompleteInfoActivity extends BaseActivity{


    protected int defaultType=-1;
    private String pendingInfo="";
    protected abstract void initComponent();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveInfo(SaveInfoEvent saveInfoEvent) {
        if (CaiboApp.getInstance().getCurrentAccount().isAuthentication()&&isTopActivity()){
            initComponent();
        }
    }
}
