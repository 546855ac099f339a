/*
 * Shows an about-us screen: initView sets the title from R.string.about_us and puts MyApp's
 * version string in au_tv_edition. The back control finishes the activity. It injects nothing and
 * loads no data.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.MyApp;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;

public class AboutUsActivity extends BaseActivity {
	@BindView(R.id.title_mid_tv)
	TextView title_mid_tv;
	@BindView(R.id.au_tv_edition)
	TextView au_tv_edition;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_aboutus;
	}

	@Override
	public void inject(ActivityComponent activityComponent) {

	}


	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		title_mid_tv.setText(R.string.about_us);
		au_tv_edition.setText(MyApp.getInstance().getVersion());
	}

	@OnClick(R.id.title_relative_back)
	void aboutusClicks(View v) {
		// Only title_relative_back is bound through @OnClick, so this switch has that single case.
		switch (v.getId()) {
			case R.id.title_relative_back:
				finish();
				break;
		}
	}
}
