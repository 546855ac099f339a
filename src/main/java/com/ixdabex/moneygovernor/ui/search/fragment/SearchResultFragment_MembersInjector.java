/*
 * Sets SearchResultFragment's presenter field from a Provider. create wraps a provider in a new
 * injector, and injectMembers rejects a null fragment before assigning. injectPresenter makes the
 * same assignment statically, without the null check.
 */
package com.ixdabex.moneygovernor.ui.search.fragment;

import com.ixdabex.moneygovernor.presenter.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<SearchResultPresenter> presenterProvider;

  public SearchResultFragment_MembersInjector(Provider<SearchResultPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<SearchResultPresenter> presenterProvider) {
    return new SearchResultFragment_MembersInjector(presenterProvider);    
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so whether fragments share one presenter depends
    // on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(SearchResultFragment instance, Provider<SearchResultPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
