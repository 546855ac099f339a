/*
 * Dagger factory that makes a new FeedBackPresenter on each get() call. It builds the presenter
 * from a provided ModelHelper and then runs the members injector on it. create wraps the two
 * dependencies into a factory.
 */
package com.ixdabex.moneygovernor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.melrenor.quickcore.mvp.model.ModelHelper;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
    private final MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;

    private final Provider<ModelHelper> modelHelperProvider;

    public FeedBackPresenter_Factory(
            MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        // Checked only when assertions are enabled; otherwise a null is stored as is.
        assert feedBackPresenterMembersInjector != null;
        this.feedBackPresenterMembersInjector = feedBackPresenterMembersInjector;
        assert modelHelperProvider != null;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public FeedBackPresenter get() {
        // Because a fresh presenter is built each time, the four image-part fields are never
        // shared between instances made by this factory.
        return MembersInjectors.injectMembers(
                feedBackPresenterMembersInjector, new FeedBackPresenter(modelHelperProvider.get()));
    }

    public static Factory<FeedBackPresenter> create(
            MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        return new FeedBackPresenter_Factory(feedBackPresenterMembersInjector, modelHelperProvider);
    }
}
