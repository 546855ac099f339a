/*
 * Gives ViewPager pages, which must be CardViews, a card elevation that peaks at 20dp when
 * centered and falls linearly to zero one page away.
 */
package com.ixdabex.moneygovernor.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {
    private Context context;
    private float elevation;

    public ScaleTransformer(Context context) {
        this.context = context;
        elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
    }

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page off center keep whatever elevation they last had.
        if (position < -1 || position > 1) {
            return;
        }
        // For example, position -0.5 and position 0.5 both give half the maximum elevation.
        if (position < 0) {
            ((CardView)page).setCardElevation(elevation * (1 + position));
        } else {
            ((CardView)page).setCardElevation(elevation * (1 - position));
        }
    }
}
