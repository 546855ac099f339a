/*
 * Fills FeedBackActivity's presenter field from a Dagger provider. injectMembers rejects a null
 * instance and assigns a value from presenterProvider.get(). injectPresenter makes the same
 * assignment without the null check. Injection has to come before onCreate, which calls attachView
 * on that field.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import com.ixdabex.moneygovernor.presenter.FeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenter> presenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled. Without them, a null provider is
    // stored and fails at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPresenter> presenterProvider) {
    return new FeedBackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether activities share one presenter
    // depends on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FeedBackActivity instance, Provider<FeedBackPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
