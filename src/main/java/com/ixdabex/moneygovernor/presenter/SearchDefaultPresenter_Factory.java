/*
 * Builds SearchDefaultPresenter instances for injection: get() takes a ModelHelper from the
 * provider, calls the package-private constructor, which this class can reach because it shares
 * the package, then runs the members injector on the result. A new presenter is created on each
 * get().
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class SearchDefaultPresenter_Factory implements Factory<SearchDefaultPresenter> {
  private final MembersInjector<SearchDefaultPresenter> searchDefaultPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public SearchDefaultPresenter_Factory(
      MembersInjector<SearchDefaultPresenter> searchDefaultPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Checked only under enabled assertions; otherwise a null provider is kept and get() throws
    // NullPointerException.
    assert searchDefaultPresenterMembersInjector != null;
    this.searchDefaultPresenterMembersInjector = searchDefaultPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public SearchDefaultPresenter get() {
    return MembersInjectors.injectMembers(
        searchDefaultPresenterMembersInjector, new SearchDefaultPresenter(modelHelperProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same two arguments.
   */
  public static Factory<SearchDefaultPresenter> create(
      MembersInjector<SearchDefaultPresenter> searchDefaultPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new SearchDefaultPresenter_Factory(
        searchDefaultPresenterMembersInjector, modelHelperProvider);
  }
}
