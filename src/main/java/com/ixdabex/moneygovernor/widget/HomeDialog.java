/*
 * Shows an image dialog with the AlertDialogStyle theme. The constructor inflates view_new_dialog,
 * sets it as content and finds the image and close views, so the setters work any time after
 * construction. The image acts as the confirm target, the close icon as the cancel target.
 */
package com.ixdabex.moneygovernor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.R;

public class HomeDialog extends Dialog {

    /**
     * Kept for Glide loads in setImages.
     */
    private Context context = null;
    private View view = null;
    private ImageView closeView = null;
    private ImageView images  = null;
    private Display display;

    public HomeDialog(Context context){
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.view = getLayoutInflater().inflate(R.layout.view_new_dialog,null);
        setContentView(this.view);
        intiView();
    }

    private void intiView(){
        images = (ImageView)this.view.findViewById(R.id.images);
        closeView = (ImageView) this.view.findViewById(R.id.new_call_cacel);
    }
    /**
     * A null or empty URL leaves whatever image is already shown.
     */
    public void setImages(String url){
        if (url==null||url.equals("")) return;
        Glide.with(context).load(url).into(images);
    }

    public void setCancelButton(View.OnClickListener listener){
        this.closeView.setOnClickListener(listener);
    }

    public void setOkButton(View.OnClickListener listener){
        this.images .setOnClickListener(listener);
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
