/*
 * Dagger factory that builds a new ModelHelper on every get call. Each one wraps whatever
 * RepositoryStore the injected provider returns at that moment, so sharing depends on how that
 * provider is scoped. create is the static entry point that wraps a provider into such a factory.
 */
package me.melrenor.quickcore.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.melrenor.quickcore.repository.impl.RepositoryStore;

public final class ModelHelper_Factory implements Factory<ModelHelper> {
  private final Provider<RepositoryStore> repositoryStoreProvider;

  public ModelHelper_Factory(Provider<RepositoryStore> repositoryStoreProvider) {
    assert repositoryStoreProvider != null;
    this.repositoryStoreProvider = repositoryStoreProvider;
  }

  @Override
  public ModelHelper get() {
    return new ModelHelper(repositoryStoreProvider.get());
  }

  public static Factory<ModelHelper> create(Provider<RepositoryStore> repositoryStoreProvider) {
    return new ModelHelper_Factory(repositoryStoreProvider);
  }
}
