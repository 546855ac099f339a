package com.ixdabex.moneygovernor.widget.progress_dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdabex.moneygovernor.R;

public class LightProgressDialog {

    /**
     * Creates a progress dialog that cannot be cancelled.
     *
     * @param context the context
     * @param messageRes the message string resource
     * @return the dialog
     */
    public static Dialog create(Context context, @StringRes int messageRes) {
        // Resolves the string resource, then delegates to the two-argument overload.
        return create(context, context.getResources().getString(messageRes));
    }

    /**
     * Creates a progress dialog that cannot be cancelled.
     *
     * @param context the context
     * @param message the message
     * @return the dialog
     */
    public static Dialog create(Context context, CharSequence message, boolean isCancle) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.message);
        tvMsg.setTextColor(context.getResources().getColor(R.color.white));
        // From API 21 the accent comes from the framework attribute; below that it comes from the
        // app's own attribute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.colorAccent});
        } else {
            context.getTheme().obtainStyledAttributes(
                    new int[]{R.attr.colorAccent});
        }
        // setCancelable(false) blocks the back key and setCanceledOnTouchOutside(false) blocks
        // outside taps. Together they leave dismiss() as the only way to close it.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.no_frame_dialog1)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Creates a progress dialog that cannot be cancelled.
     *
     * @param context the context
     * @param message the message
     * @return the dialog
     */
    public static Dialog create(Context context, CharSequence message) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        // The view with id ProgressBar in the layout must be a CircularProgress, or this cast
        // throws.
        CircularProgress spinner = (CircularProgress) view.findViewById(R.id.ProgressBar);
        TextView tvMsg = (TextView) view.findViewById(R.id.message);
        tvMsg.setTextColor(context.getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.colorAccent});
        } else {
            context.getTheme().obtainStyledAttributes(
                    new int[]{R.attr.colorAccent});
        }
        // Uses the same style and non-cancelable settings as the three-argument overload.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.no_frame_dialog1)
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
