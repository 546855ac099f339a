/*
 * Fills HomeFragment.homePresenter from a Provider of HomePresenter. create or the constructor
 * keeps the provider, and every injectMembers call asks it for a presenter and assigns the result
 * to the field.
 */
package com.ixdabex.moneygovernor.ui.host.fragment;

import com.ixdabex.moneygovernor.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets HomeFragment.homePresenter, a HomePresenter, from the provider.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeFragment_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      // Rejects a null fragment up front with a NullPointerException that says what went wrong,
      // rather than failing on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homePresenter = homePresenterProvider.get();
  }

  /**
   * Makes the same assignment without the instance check, for callers that hold a provider but no
   * injector.
   */
  public static void injectHomePresenter(
      HomeFragment instance, Provider<HomePresenter> homePresenterProvider) {
    instance.homePresenter = homePresenterProvider.get();
  }
}
