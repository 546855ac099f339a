/*
 * Fills SearchDefaultFragment's presenter field from a Provider, either through injectMembers on
 * an instance or through the static injectPresenter.
 */
package com.ixdabex.moneygovernor.ui.search.fragment;

import com.ixdabex.moneygovernor.presenter.SearchDefaultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDefaultFragment_MembersInjector implements MembersInjector<SearchDefaultFragment> {
    private final Provider<SearchDefaultPresenter> presenterProvider;

    public SearchDefaultFragment_MembersInjector(Provider<SearchDefaultPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled, so otherwise a null provider is stored
        // without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchDefaultFragment> create(
            Provider<SearchDefaultPresenter> presenterProvider) {
        return new SearchDefaultFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchDefaultFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a new value from the provider; whether that value is shared depends
        // on the provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            SearchDefaultFragment instance, Provider<SearchDefaultPresenter> presenterProvider) {
        // Unlike injectMembers, this makes no null check on the instance.
        instance.presenter = presenterProvider.get();
    }
}
