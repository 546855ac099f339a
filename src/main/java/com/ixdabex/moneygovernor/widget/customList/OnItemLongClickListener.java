/*
 * Callback for a long press on one list item, with its adapter position and row id.
 */
package com.ixdabex.moneygovernor.widget.customList;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemLongClickListener {
    /**
     * ListView type 下每个 item 的长点击事件
     */
    boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
