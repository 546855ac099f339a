/*
 * Fills NicknameActivity's presenter field from a Dagger provider. injectMembers rejects a null
 * instance and assigns a value from presenterProvider.get(). injectPresenter makes the same
 * assignment without the null check. Injection has to come before initData, which calls attachView
 * on that field.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import com.ixdabex.moneygovernor.presenter.NickNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknameActivity_MembersInjector implements MembersInjector<NicknameActivity> {
  private final Provider<NickNamePresenter> presenterProvider;

  public NicknameActivity_MembersInjector(Provider<NickNamePresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled. Without them, a null provider is
    // stored and fails at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NicknameActivity> create(
      Provider<NickNamePresenter> presenterProvider) {
    return new NicknameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NicknameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether activities share one presenter
    // depends on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NicknameActivity instance, Provider<NickNamePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
