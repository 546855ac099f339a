/*
 * Dagger factory for WebPresenter. get() calls the constructor with a fresh ModelHelper from the
 * provider, then runs the members injector over that new instance, so each call yields a separate
 * presenter. create() only wraps the constructor.
 */
package com.ixdabex.moneygovernor.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final MembersInjector<WebPresenter> webPresenterMembersInjector;
  private final Provider<ModelHelper> modelHelperProvider;

  public WebPresenter_Factory(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument passes through
    // and fails later in get().
    assert webPresenterMembersInjector != null;
    this.webPresenterMembersInjector = webPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public WebPresenter get() {
    // Constructor injection happens first and field injection second, so the members injector
    // always works on a fully constructed presenter.
    return MembersInjectors.injectMembers(
        webPresenterMembersInjector, new WebPresenter(modelHelperProvider.get()));
  }

  public static Factory<WebPresenter> create(MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new WebPresenter_Factory(webPresenterMembersInjector, modelHelperProvider);
  }
}
