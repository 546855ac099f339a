/*
 * Builds PersonCenterPresenter instances for Dagger. Each get call takes a ModelHelper from the
 * provider, constructs a new presenter with it, and runs the members injector on that object
 * before returning it, so field injection happens after construction.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class PersonCenterPresenter_Factory implements Factory<PersonCenterPresenter> {
  private final MembersInjector<PersonCenterPresenter> personCenterPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public PersonCenterPresenter_Factory(
      MembersInjector<PersonCenterPresenter> personCenterPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // These checks run only with Java assertions enabled; otherwise a null is stored and causes a
    // failure later, in get.
    assert personCenterPresenterMembersInjector != null;
    this.personCenterPresenterMembersInjector = personCenterPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public PersonCenterPresenter get() {
    // A new presenter, with its own avatarPart field, is created per call; no instance is shared
    // between callers.
    return MembersInjectors.injectMembers(
        personCenterPresenterMembersInjector,
        new PersonCenterPresenter(modelHelperProvider.get()));
  }

  /**
   * Static creator, equivalent to calling the constructor directly.
   */
  public static Factory<PersonCenterPresenter> create(
      MembersInjector<PersonCenterPresenter> personCenterPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new PersonCenterPresenter_Factory(
        personCenterPresenterMembersInjector, modelHelperProvider);
  }
}
