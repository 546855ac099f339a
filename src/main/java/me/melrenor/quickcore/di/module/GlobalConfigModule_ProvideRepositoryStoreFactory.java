/*
 * Dagger factory that builds a RepositoryStore by calling the module's provideRepositoryStore with
 * a Retrofit taken from the injected provider. A fresh Retrofit is fetched on every get call.
 * create wraps a module and provider into such a factory. The static proxy calls the module method
 * directly, without the null check that get applies.
 */
package me.melrenor.quickcore.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.melrenor.quickcore.repository.impl.RepositoryStore;

import retrofit2.Retrofit;

public final class GlobalConfigModule_ProvideRepositoryStoreFactory
    implements Factory<RepositoryStore> {
  private final GlobalConfigModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GlobalConfigModule_ProvideRepositoryStoreFactory(
      GlobalConfigModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RepositoryStore get() {
    // A null from the module throws a NullPointerException here, so it never reaches an injection
    // site.
    return Preconditions.checkNotNull(
        module.provideRepositoryStore(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RepositoryStore> create(
      GlobalConfigModule module, Provider<Retrofit> retrofitProvider) {
    return new GlobalConfigModule_ProvideRepositoryStoreFactory(module, retrofitProvider);
  }

  /** Proxies {@link GlobalConfigModule#provideRepositoryStore(Retrofit)}. */
  public static RepositoryStore proxyProvideRepositoryStore(
      GlobalConfigModule instance, Retrofit retrofit) {
    return instance.provideRepositoryStore(retrofit);
  }
}
