/*
 * Supplies LoginPresenter instances to Dagger. Each get call builds a new presenter from the
 * ModelHelper provider, then runs the members injector on it before returning it. The static
 * create method builds the factory. The constructor asserts that both dependencies are non-null,
 * which is checked only when assertions are enabled.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public LoginPresenter get() {
    // A new presenter is built on every call, so separate injections never share an instance
    // unless a scope wraps this factory.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(modelHelperProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, modelHelperProvider);
  }
}
