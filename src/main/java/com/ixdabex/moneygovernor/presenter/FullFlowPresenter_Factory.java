/*
 * Dagger factory for FullFlowPresenter: get() builds a new presenter from the ModelHelper
 * provider, then runs the members injector on it, so each call returns a fresh instance.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class FullFlowPresenter_Factory implements Factory<FullFlowPresenter> {
    private final MembersInjector<FullFlowPresenter> fullFlowPresenterMembersInjector;

    private final Provider<ModelHelper> modelHelperProvider;

    public FullFlowPresenter_Factory(
            MembersInjector<FullFlowPresenter> fullFlowPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        // Java assert checks run only when assertions are enabled; otherwise null arguments are
        // stored unchecked.
        assert fullFlowPresenterMembersInjector != null;
        this.fullFlowPresenterMembersInjector = fullFlowPresenterMembersInjector;
        assert modelHelperProvider != null;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public FullFlowPresenter get() {
        return MembersInjectors.injectMembers(
                fullFlowPresenterMembersInjector,
                new FullFlowPresenter(modelHelperProvider.get()));
    }

    /**
     * Static entry point that simply forwards both arguments to the constructor.
     */
    public static Factory<FullFlowPresenter> create(
            MembersInjector<FullFlowPresenter> fullFlowPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        return new FullFlowPresenter_Factory(fullFlowPresenterMembersInjector, modelHelperProvider);
    }
}
