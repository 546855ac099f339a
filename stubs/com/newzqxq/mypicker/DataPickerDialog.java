// Stand-in for com.newzqxq.mypicker.DataPickerDialog (pick one item of a list).
package com.newzqxq.mypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * A single-choice list dialog: tapping an item marks it, 确定 hands the marked item to
 * onDataSelected, and the button named by setTitle (or backing out) calls onCancel.
 */
public class DataPickerDialog {

    public interface OnDataSelectedListener {

        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    public static class Builder {

        private final Context context;
        private List<String> data;
        private int selection;
        private String title;
        private String unit;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Shown after each item, unless the item already ends with it.
         */
        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog create() {
            String[] items = new String[data.size()];
            for (int i = 0; i < items.length; i++) {
                String item = data.get(i);
                items[i] = unit == null || item.endsWith(unit) ? item : item + unit;
            }
            final int[] checked = {selection >= 0 && selection < items.length ? selection : 0};
            return new AlertDialog.Builder(context)
                    .setSingleChoiceItems(items, checked[0], new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checked[0] = which;
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null && !data.isEmpty()) {
                                listener.onDataSelected(data.get(checked[0]), checked[0]);
                            }
                        }
                    })
                    .setNegativeButton(title == null ? "取消" : title, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    })
                    .create();
        }
    }
}
