package com.ixdabex.moneygovernor.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets WebViewActivity.presenter, a WebPresenter, from the provider.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<WebPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WebViewActivity instance, Provider<WebPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
