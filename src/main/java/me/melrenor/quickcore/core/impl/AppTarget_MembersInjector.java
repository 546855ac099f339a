/*
 * Sets AppTarget's repositoryStore field from a provider, either through an injector instance or
 * through the static helper. The field is package-private, and this class sits in the same
 * package, which lets it assign the field directly.
 */
package me.melrenor.quickcore.core.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melrenor.quickcore.repository.impl.RepositoryStore;

public final class AppTarget_MembersInjector implements MembersInjector<AppTarget> {
  private final Provider<RepositoryStore> repositoryStoreProvider;

  public AppTarget_MembersInjector(Provider<RepositoryStore> repositoryStoreProvider) {
    // The assert only runs when Java assertions are enabled. Otherwise a null provider shows up at
    // the first injection.
    assert repositoryStoreProvider != null;
    this.repositoryStoreProvider = repositoryStoreProvider;
  }

  public static MembersInjector<AppTarget> create(
      Provider<RepositoryStore> repositoryStoreProvider) {
    return new AppTarget_MembersInjector(repositoryStoreProvider);
  }

  @Override
  public void injectMembers(AppTarget instance) {
    // A null target fails with a descriptive NullPointerException rather than a bare one from the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repositoryStore = repositoryStoreProvider.get();
  }

  /**
   * Assigns the same field for a given instance without needing an injector object.
   */
  public static void injectRepositoryStore(
      AppTarget instance, Provider<RepositoryStore> repositoryStoreProvider) {
    instance.repositoryStore = repositoryStoreProvider.get();
  }
}
