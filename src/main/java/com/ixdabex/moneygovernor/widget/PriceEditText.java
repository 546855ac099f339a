/*
 * An edit text whose extra input filter rejects any edit that would leave more than one decimal
 * point, or more than two digits after it. Filters already set on the view are kept.
 */
package com.ixdabex.moneygovernor.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 金额输入框: 小数点后最多两位。
 */
public class PriceEditText extends AppCompatEditText {

    private static final int DECIMAL_DIGITS = 2;

    public PriceEditText(Context context) {
        super(context);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The new filter is appended to the existing ones rather than replacing them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would be after the edit: the kept prefix, the inserted
                // source, then the kept suffix.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > DECIMAL_DIGITS)) {
                    // Returning the replaced span of dest cancels the edit. For example, appending
                    // "3" to "1.25" would give three decimals, so the text stays "1.25".
                    return dest.subSequence(dstart, dend);
                }
                // null accepts the edit as typed.
                return null;
            }
        };
        setFilters(filters);
    }
}
