/*
 * Dagger implementation of ApplicationComponent. The app and Context providers call
 * ApplicationModule on every request, while ApiClient and AccountManager are wrapped in
 * DoubleCheck and so are created on first use and then reused. build() requires the module to have
 * been set.
 */
package com.sylevo.cp365.di.component;

import android.content.Context;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.di.module.ApplicationModule;
import com.sylevo.cp365.helper.AccountManager;
import com.sylevo.cp365.helper.AccountManagerFactory;
import com.sylevo.cp365.net.ApiClient;
import com.sylevo.cp365.net.ApiClientFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<CaiboApp> appProvider;

  private Provider<Context> contextProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<AccountManager> accountManagerProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final ApplicationModule module = builder.applicationModule;
    // No caching is needed: the module returns the same stored app each time.
    this.appProvider = new Provider<CaiboApp>() {
      @Override
      public CaiboApp get() {
        return module.provideApp();
      }
    };
    this.contextProvider = new Provider<Context>() {
      @Override
      public Context get() {
        return module.provideContext();
      }
    };
    // DoubleCheck creates the ApiClient once and, from then on, returns the same instance to every
    // caller.
    this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create());
    // The AccountManager is built from the application Context and is also kept as a single
    // instance.
    this.accountManagerProvider = DoubleCheck.provider(AccountManagerFactory.create(contextProvider));
  }

  @Override
  public ApiClient apiClient() {
    return apiClientProvider.get();
  }

  @Override
  public AccountManager accountManager() {
    return accountManagerProvider.get();
  }

  @Override
  public CaiboApp app() {
    return appProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if applicationModule() was never called.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
