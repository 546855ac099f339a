/*
 * A Dagger Factory for Retrofit. It takes a client from its provider, passes it to
 * HttpConfigModule.provideRetrofit and fails on a null result.
 */
package me.melrenor.quickcore.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpConfigModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpConfigModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpConfigModule_ProvideRetrofitFactory(
      HttpConfigModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts only run with Java assertions enabled. Otherwise a null argument shows up at
    // the first get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is asked on every get(), so whether Retrofit instances share one client
    // depends on that provider.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      HttpConfigModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpConfigModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link HttpConfigModule#provideRetrofit(OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(HttpConfigModule instance, OkHttpClient okHttpClient) {
    return instance.provideRetrofit(okHttpClient);
  }
}
