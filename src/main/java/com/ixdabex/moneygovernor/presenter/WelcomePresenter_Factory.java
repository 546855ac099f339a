/*
 * Builds WelcomePresenter instances for Dagger. get takes a ModelHelper from the provider,
 * constructs the presenter with it and passes the result through the members injector. create
 * wraps the constructor as a static factory method.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These checks are active only when the JVM has assertions enabled.
    assert welcomePresenterMembersInjector != null;
    this.welcomePresenterMembersInjector = welcomePresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Every get call produces a new WelcomePresenter; nothing is cached inside this factory.
    return MembersInjectors.injectMembers(
        welcomePresenterMembersInjector, new WelcomePresenter(modelHelperProvider.get()));
  }

  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new WelcomePresenter_Factory(welcomePresenterMembersInjector, modelHelperProvider);
  }
}
