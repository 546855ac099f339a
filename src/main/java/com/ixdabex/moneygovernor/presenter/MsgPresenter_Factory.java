/*
 * Supplies MsgPresenter instances to Dagger. Each get call builds a new presenter from the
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

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private final MembersInjector<MsgPresenter> msgPresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public MsgPresenter_Factory(
      MembersInjector<MsgPresenter> msgPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    assert msgPresenterMembersInjector != null;
    this.msgPresenterMembersInjector = msgPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public MsgPresenter get() {
    // A new presenter is built on every call, so separate injections never share an instance
    // unless a scope wraps this factory.
    return MembersInjectors.injectMembers(
        msgPresenterMembersInjector, new MsgPresenter(modelHelperProvider.get()));
  }

  public static Factory<MsgPresenter> create(
      MembersInjector<MsgPresenter> msgPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new MsgPresenter_Factory(msgPresenterMembersInjector, modelHelperProvider);
  }
}
