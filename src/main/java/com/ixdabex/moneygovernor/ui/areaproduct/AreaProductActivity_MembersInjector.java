/*
 * Sets AreaProductActivity's presenter field from a Provider. injectMembers rejects a null
 * activity and calls get() on every injection; the static injectPresenter makes the same
 * assignment for a given provider without the null check.
 */
package com.ixdabex.moneygovernor.ui.areaproduct;

import com.ixdabex.moneygovernor.presenter.AreaProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaProductActivity_MembersInjector implements MembersInjector<AreaProductActivity> {
  private final Provider<AreaProductPresenter> presenterProvider;

  public AreaProductActivity_MembersInjector(Provider<AreaProductPresenter> presenterProvider) {
    // An assert only runs when assertions are enabled, so otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AreaProductActivity> create(
      Provider<AreaProductPresenter> presenterProvider) {
    return new AreaProductActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AreaProductActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AreaProductActivity instance, Provider<AreaProductPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
