/*
 * Dagger factory for ForgetPasswordPresenter. Each get() call constructs the presenter from a
 * provided ModelHelper and then applies the members injector to it. Because the presenter serves
 * both captcha and password-reset contracts, one instance from here can back both views. The
 * static create method builds the factory.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
    private final MembersInjector<ForgetPasswordPresenter>
            forgetPasswordPresenterMembersInjector;

    private final Provider<ModelHelper> modelHelperProvider;

    public ForgetPasswordPresenter_Factory(
            MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        // Assertions only run when enabled, so with them off a null injector or provider is
        // accepted here and fails later.
        assert forgetPasswordPresenterMembersInjector != null;
        this.forgetPasswordPresenterMembersInjector = forgetPasswordPresenterMembersInjector;
        assert modelHelperProvider != null;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public ForgetPasswordPresenter get() {
        // The injector runs on the already constructed object, and a new presenter is returned on
        // each call.
        return MembersInjectors.injectMembers(
                forgetPasswordPresenterMembersInjector,
                new ForgetPasswordPresenter(modelHelperProvider.get()));
    }

    /**
     * Builds the factory with no caching of its own, so every get() on the result yields a
     * separate presenter.
     */
    public static Factory<ForgetPasswordPresenter> create(
            MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        return new ForgetPasswordPresenter_Factory(
                forgetPasswordPresenterMembersInjector, modelHelperProvider);
    }
}
