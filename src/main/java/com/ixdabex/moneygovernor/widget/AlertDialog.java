/*
 * Builds a modal message dialog with a title, a message and up to two buttons, set through chained
 * calls. builder() inflates the view and creates the Dialog. It must run before any setter, show
 * or dismiss, because they all use the fields it fills. Each button's listener is wrapped so the
 * dialog closes itself once the caller's code has run.
 */
package com.ixdabex.moneygovernor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdabex.moneygovernor.R;

/**
 * 提示对话框: 标题、内容和最多两个按钮。按钮的监听执行后对话框自行关闭。
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnNeg;
    private Button btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a fresh view and replaces the Dialog, so text or buttons set before a
     * second call are lost.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txtTitle = (TextView) view.findViewById(R.id.alert_dialog_title);
        txtMsg = (TextView) view.findViewById(R.id.alert_dialog_msg);
        btnNeg = (Button) view.findViewById(R.id.alert_dialog_neg);
        btnPos = (Button) view.findViewById(R.id.alert_dialog_pos);
        // The style resource decides the window's look, and the inflated view becomes the dialog's
        // whole content.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        btnPos.setText(text);
        // The listener is wrapped rather than set directly, so every click on this button ends
        // with the dialog dismissed.
        btnPos.setOnClickListener(closing(listener));
        // The button is made visible when configured, whatever visibility the layout gave it.
        btnPos.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setOnClickListener(closing(listener));
        btnNeg.setVisibility(View.VISIBLE);
        return this;
    }

    private View.OnClickListener closing(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's code runs before dismissal, so it can still read the dialog's
                // views.
                listener.onClick(v);
                dialog.dismiss();
            }
        };
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
