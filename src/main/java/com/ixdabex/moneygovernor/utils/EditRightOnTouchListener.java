/*
 * Touch listener for an EditText that calls the subclass's click when a press lands on the area of
 * the right-hand compound drawable. It handles only ACTION_DOWN, and returns true when it handles
 * a press so the event is consumed.
 */
package com.ixdabex.moneygovernor.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public abstract  class EditRightOnTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Attaching this listener to a view that is not an EditText throws ClassCastException.
        EditText editText = (EditText) view;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
            // drawable.
            Drawable drawable = editText.getCompoundDrawables()[2];
            //如果右边没有图片，不再处理
            if (drawable == null) {
                return false;
            }
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            int right = editText.getWidth();
            int bottom = editText.getHeight();
            // The hit area is measured from the view's bottom-right corner using the drawable's
            // bounds size. With a width of 300, a height of 80 and 40×40 bounds, a press at (270,
            // 50) clicks, while one at (270, 20) does not.
            Rect rect = drawable.getBounds();
            //判断是否点击在右侧图标范围内
            if(x >= right - rect.width()
                    && y >= bottom - rect.height()){
                click(editText);
                return true;
            }
        }
        return false;
    }


    public abstract void click(EditText editText);
}
