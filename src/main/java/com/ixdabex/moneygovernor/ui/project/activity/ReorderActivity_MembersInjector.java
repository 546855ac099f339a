/*
 * Sets ReorderActivity's infoPresenter from a Provider. An injector is made with create or the
 * constructor, and each injectMembers call fetches one presenter from the provider and writes it
 * into the given activity.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.ReorderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReorderActivity_MembersInjector implements MembersInjector<ReorderActivity> {
  private final Provider<ReorderPresenter> infoPresenterProvider;

  public ReorderActivity_MembersInjector(Provider<ReorderPresenter> infoPresenterProvider) {
    // The assert checks only when JVM assertions are enabled; otherwise a null provider is stored
    // as it is.
    assert infoPresenterProvider != null;
    this.infoPresenterProvider = infoPresenterProvider;
  }

  public static MembersInjector<ReorderActivity> create(
      Provider<ReorderPresenter> infoPresenterProvider) {
    return new ReorderActivity_MembersInjector(infoPresenterProvider);
  }

  @Override
  public void injectMembers(ReorderActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.infoPresenter = infoPresenterProvider.get();
  }

  /**
   * Static form that sets the field without an injector object; unlike injectMembers, it does no
   * null check on instance.
   */
  public static void injectInfoPresenter(
      ReorderActivity instance, Provider<ReorderPresenter> infoPresenterProvider) {
    instance.infoPresenter = infoPresenterProvider.get();
  }
}
