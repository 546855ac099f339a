/*
 * A TextView that replaces a plain colour background with a rounded rectangle of the same colour.
 */
package com.ixdabex.moneygovernor.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 圆角背景的 TextView: 纯色背景画成圆角矩形。
 */
public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        // Passing the platform text view style attribute keeps the default TextView styling when
        // the view is inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        // Only a solid colour is converted. A drawable of any other type, or no background at all,
        // stays as it is.
        if (background instanceof ColorDrawable) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(((ColorDrawable) background).getColor());
            // The radius is 4dp converted to pixels, for example 8px at density 2.
            shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            setBackground(shape);
        }
    }
}
