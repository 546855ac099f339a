/*
 * Builds NickNamePresenter instances for Dagger. get takes a ModelHelper from the provider,
 * constructs a new presenter with it, and applies the members injector before returning the
 * object.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class NickNamePresenter_Factory implements Factory<NickNamePresenter> {
  private final MembersInjector<NickNamePresenter> nickNamePresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public NickNamePresenter_Factory(
      MembersInjector<NickNamePresenter> nickNamePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Checked only when Java assertions are enabled; with them off, a null here surfaces as an
    // exception in get.
    assert nickNamePresenterMembersInjector != null;
    this.nickNamePresenterMembersInjector = nickNamePresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public NickNamePresenter get() {
    // Every call yields a separate presenter; nothing is cached.
    return MembersInjectors.injectMembers(
        nickNamePresenterMembersInjector, new NickNamePresenter(modelHelperProvider.get()));
  }

  /**
   * Static creator with the same effect as calling the constructor.
   */
  public static Factory<NickNamePresenter> create(
      MembersInjector<NickNamePresenter> nickNamePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new NickNamePresenter_Factory(nickNamePresenterMembersInjector, modelHelperProvider);
  }
}
