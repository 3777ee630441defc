/*
 * Reports visibility changes from setUserVisibleHint: becoming visible sets userVisible and calls
 * onLazyLoad, becoming hidden clears it and calls onLazyHide. onLazyLoad runs whether or not
 * created is set, so subclasses check their own readiness before loading.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Fragment lazy load fragment.
 */
public abstract class LazyLoadFragment extends BaseFragment{

    /**
     * fragment 界面是否对用户可见
     */
    public boolean userVisible;
    /**
     * 用于判断fragment view是否创建
     */
    public boolean created;




    /**
     * 懒加载
     */
    protected void dispatchLazyLoad() {

        onLazyLoad();
    }


    protected abstract void onLazyLoad();

    /**
     * fragment 界面不可见时调用
     */
    protected void onLazyHide() {

        // 如需 fragment 界面被隐藏时加载 数据 请复写该方法
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("lazyload", getClass().getName() + " setUserVisibleHint: " + getUserVisibleHint());
        // Reads the hint back from the base class, so userVisible mirrors getUserVisibleHint after
        // each call.
        if (getUserVisibleHint()) {
            userVisible = true;
            dispatchLazyLoad();
        } else {
            userVisible = false;
            onLazyHide();
        }
    }
}
