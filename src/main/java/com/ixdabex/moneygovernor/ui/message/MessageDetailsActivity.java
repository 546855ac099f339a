package com.ixdabex.moneygovernor.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MessageListBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.utils.DateUtils;

/**
 * 消息详情
 */

public class MessageDetailsActivity extends BaseActivity {


    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.tvMsgDetailTitle)
    TextView tvMsgTitle;
    @BindView(R.id.tvMsgDetailContent)
    TextView tvContent;
    @BindView(R.id.tvMsgDetailTime)
    TextView tvMsgTime;

    MessageListBean.RecordsBean recordsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_details_message;
    }

    @Override
    protected void initView() {
        tvTitle.setText("消息详情");
        // The record arrives as a Serializable extra named "record". If it is missing, the text
        // views keep their layout values.
        recordsBean = (MessageListBean.RecordsBean) getIntent().getSerializableExtra("record");
        if (recordsBean != null) {
            // A null title falls back to "消息" and null content to an empty string.
            tvMsgTitle.setText(recordsBean.getMsg_title() == null ? "消息" : recordsBean.getMsg_title());
            tvContent.setText(recordsBean.getMsg_content() == null ? "" : recordsBean.getMsg_content());
            tvMsgTime.setText("发布时间 | " + DateUtils.getDateMonthOfDay(recordsBean.getCreate_time()));
        }
    }

    /**
     * Nothing is injected here; this activity has no presenter.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.title_relative_back)
    public void onClick(View view) {
        finish();
    }
}
