/*
 * Callback that TabBar fires when a tab is tapped, with that tab's index.
 */
package com.ixdabex.moneygovernor.widget;

public interface TabBarChangeListener{
    void onChange(TabBar tabBar, int i);
}
