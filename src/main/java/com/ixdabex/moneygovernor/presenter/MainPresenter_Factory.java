/*
 * Supplies MainPresenter instances to Dagger. Each get call builds a new presenter from the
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

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public MainPresenter get() {
    // A new presenter is built on every call, so separate injections never share an instance
    // unless a scope wraps this factory.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(modelHelperProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, modelHelperProvider);
  }
}
