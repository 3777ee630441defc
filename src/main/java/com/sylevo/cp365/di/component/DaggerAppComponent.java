/*
 * Dagger implementation of AppComponent. Its providers forward every request to the
 * ApplicationComponent given to the builder. Both builder setters must be called before build(),
 * and build() calls initialize to wire the providers into member injectors for BaseActivity and
 * BaseFragment.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.helper.AccountManager;
import com.sylevo.cp365.net.ApiClient;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BaseActivityMembersInjector;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.ui.fragment.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiClient> apiClientProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<CaiboApp> appProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * These providers cache nothing themselves; each get() calls the application component, which
   * keeps single instances of ApiClient and AccountManager.
   */
  private void initialize(final Builder builder) {
    final ApplicationComponent applicationComponent = builder.applicationComponent;
    this.apiClientProvider = new Provider<ApiClient>() {
      @Override
      public ApiClient get() {
        // A null from the application component fails here with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(applicationComponent.apiClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountManagerProvider = new Provider<AccountManager>() {
      @Override
      public AccountManager get() {
        return Preconditions.checkNotNull(applicationComponent.accountManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appProvider = new Provider<CaiboApp>() {
      @Override
      public CaiboApp get() {
        return Preconditions.checkNotNull(applicationComponent.app(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // An activity receives the ApiClient, AccountManager and app.
    this.baseActivityMembersInjector =
        BaseActivityMembersInjector.create(apiClientProvider, accountManagerProvider, appProvider);
    // A fragment receives only the ApiClient.
    this.baseFragmentMembersInjector = BaseFragmentMembersInjector.create(apiClientProvider);
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public BaseFragment inject(BaseFragment fragment) {
    // The fragment passed in is returned, so the call can be chained.
    baseFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException unless both activityModule and applicationComponent have been
     * set.
     */
    public AppComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here, at the moment the setter is called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
