// Stand-in for com.newzqxq.mypicker.DatePickerDialog (pick a date).
package com.newzqxq.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * A date dialog. The preselected year, month and day are given as indexes (year - 1, month - 1,
 * day - 1); the pick reaches onDateSelected as {year, month 1-12, day}.
 */
public class DatePickerDialog {

    public interface OnDateSelectedListener {

        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {

        private final Context context;
        private int selectYear;
        private int selectMonth;
        private int selectDay;
        private OnDateSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Dialog create() {
            android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context,
                    new android.app.DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            if (listener != null) {
                                listener.onDateSelected(new int[]{year, month + 1, dayOfMonth});
                            }
                        }
                    }, selectYear + 1, selectMonth, selectDay + 1);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            return dialog;
        }
    }
}
