/*
 * Binds message-list records into item_message_list rows. It fills in the title, a month-and-day
 * publish time and the content, and it colors all three texts by msg_status. It picks the row icon
 * from msg_type, and for type 1 also from msg_content_status.
 */
package com.ixdabex.moneygovernor.ui.message.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MessageListBean;
import com.ixdabex.moneygovernor.utils.DateUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageListBean.RecordsBean, BaseViewHolder> {
    private Context mContext;


    public MessageAdapter(Context context, List<MessageListBean.RecordsBean> data) {
        super(R.layout.item_message_list, data);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.RecordsBean item) {
        helper.setText(R.id.tvMsgTitle, item.getMsg_title() == null ? "" : item.getMsg_title());
        helper.setText(R.id.tvMsgTime, "发布时间 | " + DateUtils.getDateMonthOfDay(item.getCreate_time()));
        helper.setText(R.id.tvMsgContent, item.getMsg_content());

        // Only msg_status 1 draws the three texts dark; any other value greys all of them.
        if (item.getMsg_status() == 1) {
            helper.setTextColor(R.id.tvMsgTitle, mContext.getResources().getColor(R.color.text_black));
            helper.setTextColor(R.id.tvMsgTime, mContext.getResources().getColor(R.color.colorTextDeepGray));
            helper.setTextColor(R.id.tvMsgContent, mContext.getResources().getColor(R.color.colorTextDeepGray));
        } else {
            helper.setTextColor(R.id.tvMsgTitle, mContext.getResources().getColor(R.color.colorTextGary));
            helper.setTextColor(R.id.tvMsgTime, mContext.getResources().getColor(R.color.colorTextGary));
            helper.setTextColor(R.id.tvMsgContent, mContext.getResources().getColor(R.color.colorTextGary));
        }

        if (item.getMsg_type() == 1) {
            // Only the five listed codes get the failure icon, and every other code gets the
            // success icon. For example, 902 shows success and 903 shows failure.
            switch (item.getMsg_content_status()) {
                //以下状态显示失败图标
                case 900:
                case 901:
                case 903:
                case 905:
                case 907:
                    helper.setImageResource(R.id.imMsgLogo, R.mipmap.icon_mesg_fail);
                    break;
                default:
                    helper.setImageResource(R.id.imMsgLogo, R.mipmap.icon_mesg_success);
                    break;
            }
        } else if (item.getMsg_type() == 3) {//银行卡维护
            helper.setImageResource(R.id.imMsgLogo, R.mipmap.icon_bank);
        } else {
            // Resource id 0 clears the image, so a recycled row does not keep an icon left over
            // from another type.
            helper.setImageResource(R.id.imMsgLogo, 0);
        }

    }
}
