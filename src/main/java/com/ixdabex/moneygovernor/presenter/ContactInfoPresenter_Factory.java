/*
 * Dagger factory for ContactInfoPresenter. Each get() call pulls a fresh ModelHelper from the
 * provider, passes it to the presenter's constructor, and then runs the members injector on that
 * instance. The factory instance is obtained through the static create method.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class ContactInfoPresenter_Factory implements Factory<ContactInfoPresenter> {
  private final MembersInjector<ContactInfoPresenter> contactInfoPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ContactInfoPresenter_Factory(
      MembersInjector<ContactInfoPresenter> contactInfoPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // The null checks only run with assertions enabled; without them a null dependency surfaces as
    // an exception in get().
    assert contactInfoPresenterMembersInjector != null;
    this.contactInfoPresenterMembersInjector = contactInfoPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ContactInfoPresenter get() {
    // Nothing is cached, so two get() calls return two separate presenters.
    return MembersInjectors.injectMembers(
        contactInfoPresenterMembersInjector,
        new ContactInfoPresenter(modelHelperProvider.get()));
  }

  public static Factory<ContactInfoPresenter> create(
      MembersInjector<ContactInfoPresenter> contactInfoPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ContactInfoPresenter_Factory(
        contactInfoPresenterMembersInjector, modelHelperProvider);
  }
}
