package com.ixdabex.moneygovernor.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixdabex.moneygovernor.R;

/**
 * Countdown on the get-code button: while it runs the button is disabled, greyed and shows
 * "N秒后重发"; at the end it is enabled again with the send-code label.
 */
public class TimeCount extends CountDownTimer {

    private final TextView view;
    private final Context context;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view, Context context) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setClickable(false);
        view.setTextColor(context.getResources().getColor(R.color.colorTextGary));
        view.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        view.setText(context.getString(R.string.login_v11_sendSms));
        view.setTextColor(context.getResources().getColor(R.color.black_333333));
        view.setClickable(true);
    }
}
