/*
 * Shows a fee breakdown passed in the "service_and_rate" extra as a serialized ReferenceFeesBean.
 * The fee items fill the list adapter, their amounts are summed into a total label, and a
 * description label shows the bean's text or a default line.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.ReferenceFeesBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.ui.project.adapter.RateDetailsAdapter;

import java.util.List;

public class RateDetailsActivity extends BaseActivity {
    @BindView(R.id.tvRateTotalMoney)
    TextView tvRateTotalMoney;

    /**
     * No fields here are injected, so there is nothing to do with the component.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    private RateDetailsAdapter adapter;
    private ReferenceFeesBean referenceFeesBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ratexplain;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("利率详情");
        initCommonRecyclerView(createAdapter(), null);

        // When the extra is absent, the list and both labels are left as the layout set them.
        referenceFeesBean = (ReferenceFeesBean) getIntent().getSerializableExtra("service_and_rate");
        if (referenceFeesBean != null) {
            adapter.addData(referenceFeesBean.getFee_desc().getList());
            List<ReferenceFeesBean.FeeDescBean.ListBean> list = referenceFeesBean.getFee_desc().getList();
            // The total starts at zero and stays there for a null or empty list, giving "0.0元";
            // for example, amounts 12.5 and 3.0 add up to 15.5 and show as "15.5元".
            double total = 0;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    total += list.get(i).getFeeAmount();
                }
            }
            tvRateTotalMoney.setText(total + "元");
            // TextUtils.isEmpty treats both null and "" as empty, so either case shows the default
            // description.
            tvDesc.setText(TextUtils.isEmpty(referenceFeesBean.getFee_desc().getDesc()) ? "服务费用说明：以具体账单为准" : referenceFeesBean.getFee_desc().getDesc());
        }
    }

    @OnClick(R.id.title_relative_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back:
                finish();
                break;

        }
    }

    private BaseQuickAdapter createAdapter() {
        adapter = new RateDetailsAdapter(this);
        return adapter;
    }
}
