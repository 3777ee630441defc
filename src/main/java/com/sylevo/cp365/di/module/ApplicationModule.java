/*
 * Supplies the single app object twice: once as CaiboApp and once as the application Context.
 */
package com.sylevo.cp365.di.module;

import android.content.Context;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.di.scope.AppclicationContext;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final CaiboApp app;

    public ApplicationModule(CaiboApp app) {
        this.app = app;
    }

    @Provides
    public CaiboApp provideApp() {
        return app;
    }

    @Provides
    @AppclicationContext
    public Context provideContext() {
        // This is the same object as provideApp returns, seen through the Context type.
        return app;
    }
}
