/*
 * Lists bank cards with a round icon, the bank name and the card number, and puts a check mark on
 * one selected row. The selected index starts at -1, which matches no row, so nothing is checked
 * until a caller sets it. check stores a new index and redraws every row, which clears the old
 * mark and shows the new one.
 */
package com.ixdabex.moneygovernor.ui.project.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.BankListBean;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BankListAdapter extends BaseQuickAdapter<BankListBean.BankCardListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Holds the row index compared against each holder's position; -1 means no row is selected.
     */
    private int currentCheckedItemPosition;

    public BankListAdapter(Context context) {
        super(R.layout.item_bank_list);
        mContext = context;
        currentCheckedItemPosition = -1;
    }

    /**
     * Stores the index but does not redraw, so it takes effect only on the next bind; call it
     * before data is shown or use check instead.
     */
    public void setDefaultCheckedItemPosition(int defaultCheckedItemPosition) {
        this.currentCheckedItemPosition = defaultCheckedItemPosition;
    }

    /**
     * Redrawing the whole list is what removes the mark from the previously checked row, because
     * each row decides its mark only when it is bound.
     */
    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.BankCardListBean item) {

        // Rows are recycled, so the icon is set back to VISIBLE in the other branch; otherwise a
        // row that once had an empty icon URL would stay hidden.
        if (TextUtils.isEmpty(item.getBank_ico())) {
            helper.getView(R.id.iv_bank_icon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_bank_icon).setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getBank_ico())
                    .error(R.mipmap.logo)            //error
                    .placeholder(R.mipmap.logo)      //placeholder
                    .bitmapTransform(new CropCircleTransformation(mContext)) // 圆形
                    .into((ImageView) helper.getView(R.id.iv_bank_icon));
        }

        // With a selected index of 2, only the holder at position 2 shows iv_check and every other
        // row hides it, whatever it showed before.
        if (helper.getPosition() == currentCheckedItemPosition) {
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_bank_name, item.getOpen_bank_name());
        helper.setText(R.id.tv_bank_num, item.getBank_card());
    }
}
