/*
 * Keeps a counter view in step with an edit field: after each change the field's whole length is
 * written as "n/200", so typing, deleting and pasting all update it, e.g. 37 characters show
 * "37/200". The two other callbacks do nothing.
 */
package com.ixdabex.moneygovernor.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows how many of the 200 feedback characters are used, as "n/200".
 */
public class FeedBackTextWatcher implements TextWatcher {

    private static final int MAX = 200;
    private final TextView countView;

    public FeedBackTextWatcher(Context context, TextView countView) {
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        countView.setText(s.length() + "/" + MAX);
    }
}
