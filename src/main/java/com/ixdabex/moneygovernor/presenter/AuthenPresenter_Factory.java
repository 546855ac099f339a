/*
 * Builds AuthenPresenter instances for Dagger. get() constructs the presenter with a ModelHelper
 * from the stored provider, then hands it to MembersInjectors.injectMembers, which fills its
 * injected members and returns the same instance.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class AuthenPresenter_Factory implements Factory<AuthenPresenter> {
  private final MembersInjector<AuthenPresenter> authenPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public AuthenPresenter_Factory(
      MembersInjector<AuthenPresenter> authenPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These null checks are plain Java asserts, so they take effect only when assertions are
    // enabled at runtime.
    assert authenPresenterMembersInjector != null;
    this.authenPresenterMembersInjector = authenPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public AuthenPresenter get() {
    // A new presenter is created on every call, taking whatever ModelHelper the provider yields at
    // that moment.
    return MembersInjectors.injectMembers(
        authenPresenterMembersInjector, new AuthenPresenter(modelHelperProvider.get()));
  }

  public static Factory<AuthenPresenter> create(
      MembersInjector<AuthenPresenter> authenPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new AuthenPresenter_Factory(authenPresenterMembersInjector, modelHelperProvider);
  }
}
