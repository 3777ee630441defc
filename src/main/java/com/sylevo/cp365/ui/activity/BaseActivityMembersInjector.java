/*
 * Dagger members injector that fills a BaseActivity's apiService, dataRepository and app fields
 * from three providers given at construction. Call create to build one. Each injectMembers call
 * then asks all three providers for a new get() result, in that field order.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.helper.AccountManager;
import com.sylevo.cp365.net.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ApiClient> cpComponentProvider;

  private final Provider<AccountManager> dataComponentProvider;

  private final Provider<CaiboApp> appProvider;

  /**
   * The null checks are Java assertions, so they only run when assertions are enabled at runtime.
   */
  public BaseActivityMembersInjector(Provider<ApiClient> cpComponentProvider, Provider<AccountManager> dataComponentProvider, Provider<CaiboApp> appProvider) {  assert cpComponentProvider != null;
    this.cpComponentProvider = cpComponentProvider;  assert dataComponentProvider != null;
    this.dataComponentProvider = dataComponentProvider;  assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ApiClient> cpComponentProvider, Provider<AccountManager> dataComponentProvider, Provider<CaiboApp> appProvider) {
    return new BaseActivityMembersInjector(cpComponentProvider, dataComponentProvider, appProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The pairing follows the code, not the names: cpComponentProvider supplies apiService and
    // dataComponentProvider supplies dataRepository.
    instance.apiService = cpComponentProvider.get();
    instance.dataRepository = dataComponentProvider.get();
    instance.app = appProvider.get();
  }
}
