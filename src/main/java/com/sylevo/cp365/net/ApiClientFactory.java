/*
 * Dagger-style factory that hands out one shared factory object but builds a new ApiClient on
 * every get call.
 */
package com.sylevo.cp365.net;

import dagger.internal.Factory;

public final class ApiClientFactory implements Factory {
  private static final ApiClientFactory instance = new ApiClientFactory();

  public static Factory<ApiClient> create() {
    return instance;
  }

  public ApiClient newInstance() {
    return new ApiClient();
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
