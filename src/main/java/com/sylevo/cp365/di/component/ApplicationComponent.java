/*
 * App-wide Dagger component that exposes the shared ApiClient, AccountManager, application and
 * application Context. Components for single screens depend on it.
 */
package com.sylevo.cp365.di.component;

import android.content.Context;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.di.module.ApplicationModule;
import com.sylevo.cp365.di.scope.AppclicationContext;
import com.sylevo.cp365.helper.AccountManager;
import com.sylevo.cp365.net.ApiClient;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The app-wide objects: one ApiClient, one AccountManager, the application.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    ApiClient apiClient();

    AccountManager accountManager();

    CaiboApp app();

    /**
     * The qualifier selects the Context binding that ApplicationModule marks, which is the
     * application itself.
     */
    @AppclicationContext
    Context context();
}
