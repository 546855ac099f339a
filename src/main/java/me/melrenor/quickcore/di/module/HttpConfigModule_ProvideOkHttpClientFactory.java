/*
 * A Dagger Factory that hands out the OkHttpClient from HttpConfigModule.provideOkHttpClient and
 * fails on a null result.
 */
package me.melrenor.quickcore.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpConfigModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpConfigModule module;

  public HttpConfigModule_ProvideOkHttpClientFactory(HttpConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each get() calls the module method again, so this factory on its own builds a new client
    // every time.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(HttpConfigModule module) {
    return new HttpConfigModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link HttpConfigModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(HttpConfigModule instance) {
    return instance.provideOkHttpClient();
  }
}
