/*
 * Dagger factory that produces a BrowseLogPresenter on each get() call. It takes a ModelHelper
 * from its provider, runs the constructor, and then applies the members injector to the new
 * object. The static create method builds the factory from those two dependencies.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

/**
 * 浏览记录
 */
public final class BrowseLogPresenter_Factory implements Factory<BrowseLogPresenter> {
    private final MembersInjector<BrowseLogPresenter> browseLogPresenterMembersInjector;
    private final Provider<ModelHelper> modelHelperProvider;

    public BrowseLogPresenter_Factory(
            MembersInjector<BrowseLogPresenter> browseLogPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        // These asserts only check when Java assertions are enabled; otherwise a null is stored
        // and fails later, inside get().
        assert browseLogPresenterMembersInjector != null;
        this.browseLogPresenterMembersInjector = browseLogPresenterMembersInjector;
        assert modelHelperProvider != null;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public BrowseLogPresenter get() {
        // A new presenter is made on every call, and member injection runs after the constructor,
        // so injected fields are set only once the constructor has finished.
        return MembersInjectors.injectMembers(
                browseLogPresenterMembersInjector,
                new BrowseLogPresenter(modelHelperProvider.get()));
    }

    public static Factory<BrowseLogPresenter> create(
            MembersInjector<BrowseLogPresenter> browseLogPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        return new BrowseLogPresenter_Factory(
                browseLogPresenterMembersInjector, modelHelperProvider);
    }
}
