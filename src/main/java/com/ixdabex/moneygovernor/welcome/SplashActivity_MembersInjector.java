/*
 * Sets a SplashActivity's presenter field from a WelcomePresenter provider. create builds the
 * injector, and injectMembers sets the field on one instance. injectPresenter does the same
 * without an injector object. Each call asks the provider again, so whether the presenter is
 * shared depends on that provider.
 */
package com.ixdabex.moneygovernor.welcome;

import com.ixdabex.moneygovernor.presenter.WelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SplashActivity.presenter, a WelcomePresenter, from the provider.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<WelcomePresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<WelcomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<WelcomePresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails here with a clear message, before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SplashActivity instance, Provider<WelcomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
