/*
 * Callback for a tap on one list item, with its adapter position and row id.
 */
package com.ixdabex.moneygovernor.widget.customList;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {
    /**
     * ListView type 下每个 item 的点击事件
     */
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
