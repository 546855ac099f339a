/*
 * Fills UpdatePasswordActivity's presenter field with a ForgetPasswordPresenter taken from the
 * provider. The provider is given once at construction, and get() is called on each injection.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import com.ixdabex.moneygovernor.presenter.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets UpdatePasswordActivity.presenter, a ForgetPasswordPresenter, from the provider.
 */
public final class UpdatePasswordActivity_MembersInjector
    implements MembersInjector<UpdatePasswordActivity> {
  private final Provider<ForgetPasswordPresenter> presenterProvider;

  public UpdatePasswordActivity_MembersInjector(
      Provider<ForgetPasswordPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider first fails in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdatePasswordActivity> create(
      Provider<ForgetPasswordPresenter> presenterProvider) {
    return new UpdatePasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from get() at injection time, so whether instances are shared depends on
    // the provider.
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form injects only the presenter field and does not check the instance for null
   * first.
   */
  public static void injectPresenter(
      UpdatePasswordActivity instance, Provider<ForgetPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
