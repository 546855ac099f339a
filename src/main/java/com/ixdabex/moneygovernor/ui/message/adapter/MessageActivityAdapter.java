/*
 * Binds each activity-message record into an item_activity_message row. It sets the title, a
 * "publish time" label and an optional image loaded with Glide, and it colors the title and time
 * by whether the record carries any read status.
 */
package com.ixdabex.moneygovernor.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MessageListBean;
import com.ixdabex.moneygovernor.utils.DateUtils;

import java.util.List;

public class MessageActivityAdapter extends BaseQuickAdapter<MessageListBean.RecordsBean,BaseViewHolder> {
    private Context mContext;

    public MessageActivityAdapter(Context context, List<MessageListBean.RecordsBean> data) {
        super(R.layout.item_activity_message, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.RecordsBean item) {

        // A null or empty readStatus counts as unread and keeps the title and time dark. Any
        // non-empty value greys both, such as the "1" that HotFragment sets when a row is tapped.
        if (TextUtils.isEmpty(item.getReadStatus())) {
            helper.setTextColor(R.id.tvAcTitle, mContext.getResources().getColor(R.color.text_black));
            helper.setTextColor(R.id.tvAcTime, mContext.getResources().getColor(R.color.colorTextDeepGray));

        } else {
            helper.setTextColor(R.id.tvAcTitle, mContext.getResources().getColor(R.color.colorTextGary));
            helper.setTextColor(R.id.tvAcTime, mContext.getResources().getColor(R.color.colorTextGary));
        }

        helper.setText(R.id.tvAcTitle, item.getMsg_title() == null ? "" : item.getMsg_title());
        // The date text comes from DateUtils.getStrTime applied to create_time.
        helper.setText(R.id.tvAcTime, "发布时间 | " + DateUtils.getStrTime(item.getCreate_time()));

        // Rows are recycled, so the image view has to be shown again in the else branch. Otherwise
        // a row reused after an imageless record would stay GONE.
        if (item.getMsg_img() == null || item.getMsg_img().equals("")) {
            helper.getView(R.id.imAcLogo).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.imAcLogo).setVisibility(View.VISIBLE);
            // The same icon is shown while the image loads and replaces it if the load fails.
            Glide.with(mContext)
                    .load(item.getMsg_img())
                    .error(R.mipmap.icon_item)
                    .placeholder(R.mipmap.icon_item)
                    .into((ImageView) helper.getView(R.id.imAcLogo));
        }
    }
}
