/*
 * Narrows a TabLayout's indicator by shrinking each tab view. The dp margins are turned into
 * pixels once, and then each tab in the strip gets equal weight, zero padding and those margins.
 */
package com.ixdabex.moneygovernor.utils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * TabLayout helpers.
 */
public class TabLayoutUtils {

    /**
     * Narrows the indicator by giving every tab left and right margins, in dp.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The tab strip is the TabLayout's only child.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        // The cast truncates, e.g. 10 dp at density 2.75 is 27.5, which becomes 27 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 shares the strip's width equally among the tabs, after
            // the margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
