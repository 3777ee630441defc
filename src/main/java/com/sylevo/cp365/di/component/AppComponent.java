package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.fragment.BaseFragment;

import dagger.Component;

/**
 * The component of one screen: fills BaseActivity and the BaseFragments it hosts from the
 * ApplicationComponent.
 */
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface AppComponent extends BaseFragment.BaseFragmentInjector {
    void inject(BaseActivity activity);

    @Override
    BaseFragment inject(BaseFragment fragment);
}
