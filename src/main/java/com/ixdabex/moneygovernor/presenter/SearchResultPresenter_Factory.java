/*
 * Builds SearchResultPresenter instances for Dagger. get constructs a presenter from the
 * ModelHelper provider and runs the members injector over it. The static create method is a
 * shorthand for the constructor with the same two arguments.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private final MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public SearchResultPresenter_Factory(
      MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored without complaint.
    assert searchResultPresenterMembersInjector != null;
    this.searchResultPresenterMembersInjector = searchResultPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // Each call asks the provider for a ModelHelper and builds a new presenter, so this factory
    // itself never reuses an instance.
    return MembersInjectors.injectMembers(
        searchResultPresenterMembersInjector,
        new SearchResultPresenter(modelHelperProvider.get()));
  }

  public static Factory<SearchResultPresenter> create(
      MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new SearchResultPresenter_Factory(
        searchResultPresenterMembersInjector, modelHelperProvider);
  }
}
