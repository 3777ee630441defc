/*
 * Acts as the Dagger members injector for BaseFragment. create wraps a provider. Each
 * injectMembers call asks that provider for an ApiClient and stores it in the fragment's
 * dataManager.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.net.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseFragment's dataManager from the provider.
 */
public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ApiClient> dataManagerProvider;

  public BaseFragmentMembersInjector(Provider<ApiClient> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<ApiClient> dataManagerProvider) {
    return new BaseFragmentMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection. Whether fragments share one ApiClient depends on how the
    // provider is scoped.
    instance.dataManager = dataManagerProvider.get();
  }
}
