/*
 * Dagger factory that builds ImmediateRepaymentPresenter objects. get() takes a ModelHelper from
 * the provider, passes it to the presenter constructor, then runs the members injector on the new
 * object and returns it. Both collaborators are fixed when the factory is built, either directly
 * or through the static create() shorthand. Every get() call makes a new presenter; nothing is
 * cached.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class ImmediateRepaymentPresenter_Factory
    implements Factory<ImmediateRepaymentPresenter> {
  private final MembersInjector<ImmediateRepaymentPresenter> immediateRepaymentPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ImmediateRepaymentPresenter_Factory(
      MembersInjector<ImmediateRepaymentPresenter> immediateRepaymentPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and shows up as a NullPointerException on the first get().
    assert immediateRepaymentPresenterMembersInjector != null;
    this.immediateRepaymentPresenterMembersInjector = immediateRepaymentPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ImmediateRepaymentPresenter get() {
    // The constructor runs first with its ModelHelper, and member injection follows. Injected
    // fields and methods are therefore set only after construction has finished.
    return MembersInjectors.injectMembers(
        immediateRepaymentPresenterMembersInjector,
        new ImmediateRepaymentPresenter(modelHelperProvider.get()));
  }

  public static Factory<ImmediateRepaymentPresenter> create(
      MembersInjector<ImmediateRepaymentPresenter> immediateRepaymentPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ImmediateRepaymentPresenter_Factory(
        immediateRepaymentPresenterMembersInjector, modelHelperProvider);
  }
}
