/*
 * Supplies a ViewPager with fragments from a list, one page per entry, and with tab labels from an
 * optional title list kept in the same order.
 */
package com.ixdabex.moneygovernor.ui.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment; the titles, when given, are the tab labels and follow the same order.
 */
public class MFViewPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;
    private List<String> titles;

    public MFViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Without titles, getPageTitle returns null for every page.
        this(fm, fragments, null);
    }

    public MFViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet;
        // otherwise it reuses the one its FragmentManager holds.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the list must be at least as long as fragments, or a page past
        // its end throws.
        return titles == null ? null : titles.get(position);
    }
}
