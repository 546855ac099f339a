/*
 * Sets ContactInfoActivity.presenter from a Provider. The instance method rejects a null activity,
 * while the static injectPresenter sets the field without that check. Each call asks the provider
 * again, so whether the same presenter is returned depends on the provider.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import com.ixdabex.moneygovernor.presenter.ContactInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactInfoActivity_MembersInjector
    implements MembersInjector<ContactInfoActivity> {
  private final Provider<ContactInfoPresenter> presenterProvider;

  public ContactInfoActivity_MembersInjector(Provider<ContactInfoPresenter> presenterProvider) {
    // The assert runs only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactInfoActivity> create(
      Provider<ContactInfoPresenter> presenterProvider) {
    return new ContactInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactInfoActivity instance) {
    if (instance == null) {
      // A null activity fails before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ContactInfoActivity instance, Provider<ContactInfoPresenter> presenterProvider) {
    // There is no null check here, so a null instance throws a NullPointerException when the field
    // is assigned.
    instance.presenter = presenterProvider.get();
  }
}
