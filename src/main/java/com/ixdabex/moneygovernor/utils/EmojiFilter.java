package com.ixdabex.moneygovernor.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and other non-text chars) from typed or pasted input.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Utils.isEmojiCharacter(c)) {
                changed = true;
            } else {
                sb.append(c);
            }
        }
        // null keeps the input as it is
        return changed ? sb.toString() : null;
    }
}
