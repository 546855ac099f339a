/*
 * Supplies MainActivity with its MainPresenter. A Provider is handed in once, through create or
 * the constructor, and each injectMembers call fetches a presenter from it and writes it straight
 * into the activity's presenter field.
 */
package com.ixdabex.moneygovernor.ui.host.activity;

import com.ixdabex.moneygovernor.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity.presenter, a MainPresenter, from the provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    // The check only runs when the JVM has assertions enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
