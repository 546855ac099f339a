/*
 * Shows a titled message dialog with the AlertDialogStyle theme. The constructor inflates
 * view_pdetails_dialog and finds both text views, so the setters can be called right after
 * construction. An empty message shows nothing, and an empty title falls back to a fixed default.
 */
package com.ixdabex.moneygovernor.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.ixdabex.moneygovernor.R;

public class ProductDetailsDialog extends Dialog{
    private Context context = null;
    private View view = null;
    private Display display;
    private TextView tvMsg;
    private TextView tvTitle;
    public ProductDetailsDialog(Context context){
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.view = getLayoutInflater().inflate(R.layout.view_pdetails_dialog,null);
        setContentView(this.view);
        intiView();
    }
    private void intiView(){
        tvMsg = (TextView) this.view.findViewById(R.id.tv_dialog_msg);
        tvTitle = (TextView) this.view.findViewById(R.id.tv_dialog_title);
    }
    public void setMessage(String msg){
        // Null and "" both clear the message.
        if(TextUtils.isEmpty(msg)){
            tvMsg.setText("");
        }else{
            tvMsg.setText(msg);
        }
    }
    public void setTitle(String title){
        // Null or empty input shows the built-in default title instead of blank.
        if(TextUtils.isEmpty(title)){
            tvTitle.setText("温馨提示");
        }else{
            tvTitle.setText(title);
        }
    }
    @Override
    public void show() {
        super.show();
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
