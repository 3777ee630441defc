/*
 * Builds an AccountManager from a Context provider for dependency injection; each get() call
 * constructs a new instance, and nothing is cached here.
 */
package com.sylevo.cp365.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerFactory implements Factory {
  private final Provider<Context> contextProvider;

  public AccountManagerFactory(Provider<Context> contextProvider) {
      // The assert runs only when assertions are enabled.
      assert contextProvider != null;
      this.contextProvider = contextProvider;
    }

  public static Factory<AccountManager> create(Provider<Context> contextProvider) {
    return new AccountManagerFactory(contextProvider);
  }

  public AccountManager newInstance() {
    return new AccountManager(contextProvider.get());
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
