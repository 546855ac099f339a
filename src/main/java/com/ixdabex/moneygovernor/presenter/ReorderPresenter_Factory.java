/*
 * Creates ReorderPresenter instances for injection: get() pulls a ModelHelper from the provider,
 * constructs a new presenter and runs the members injector on it before returning. Each get()
 * builds a fresh presenter; nothing is reused.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class ReorderPresenter_Factory implements Factory<ReorderPresenter> {
  private final MembersInjector<ReorderPresenter> reorderPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ReorderPresenter_Factory(
      MembersInjector<ReorderPresenter> reorderPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    // Active only with assertions enabled; otherwise a null provider is accepted here and throws
    // NullPointerException when get() runs.
    assert reorderPresenterMembersInjector != null;
    this.reorderPresenterMembersInjector = reorderPresenterMembersInjector;
    assert modelHelperProvider != null;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ReorderPresenter get() {
    return MembersInjectors.injectMembers(
        reorderPresenterMembersInjector, new ReorderPresenter(modelHelperProvider.get()));
  }

  /**
   * Static equivalent of the constructor with the same arguments.
   */
  public static Factory<ReorderPresenter> create(
      MembersInjector<ReorderPresenter> reorderPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ReorderPresenter_Factory(reorderPresenterMembersInjector, modelHelperProvider);
  }
}
