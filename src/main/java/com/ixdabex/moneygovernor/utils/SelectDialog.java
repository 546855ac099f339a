/*
 * Builds a bottom sheet in code: the given names in a list, with a cancel row below, spanning the
 * full width at the bottom of the screen. A tap on a row dismisses the dialog and then passes the
 * adapter's click arguments to the listener, so position indexes into names. The cancel row and a
 * touch outside only dismiss, and the listener hears nothing.
 */
package com.ixdabex.moneygovernor.utils;

import android.content.Context;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet listing names (e.g. 照相机 / 相册) with a 取消 row. A tap on a name closes the
 * dialog and reports the position to the listener.
 */
public class SelectDialog extends Dialog {

    /**
     * It must be non-null, because every row tap calls it without a check.
     */
    private final SelectDialogListener listener;
    /**
     * The adapter shows this list in order, so position 0 is the first name.
     */
    private final List<String> names;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Context context, int theme, SelectDialogListener listener, List<String> names) {
        super(context, theme);
        this.listener = listener;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is dismissed before the listener runs, so it is closed even if the
                // listener throws.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        root.addView(listView);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        // The 14 dp padding becomes pixels through dip2px, e.g. 14 at density 2.0 gives (int)(28 +
        // 0.5) = 28.
        cancel.setPadding(0, Utils.dip2px(context, 14), 0, Utils.dip2px(context, 14));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);

        setContentView(root);
        Window window = getWindow();
        // Gravity and layout are set on the window, so the sheet sits at the bottom at full width
        // instead of centred.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }
}
