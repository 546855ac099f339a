/*
 * Screen where the user enters a company's name, picks province, city and district with a
 * CityPicker, and types a detailed address. Tapping the "保存" menu checks the three fields and
 * hands the values back to the calling activity as result extras, then closes. The province, city
 * and district fields serve two purposes: they preselect the picker, and they build the returned
 * companyCity. They change only through the picker callback.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.utils.KeyboardUtils;
import com.ixdabex.moneygovernor.utils.Utils;
import com.github.citypicker.CityPicker;

/**
 * 公司信息
 */
public class CompanyInfoActivity extends BaseActivity {

    /**
     * These defaults preselect the picker on its first opening. They stay in place until a
     * selection replaces them.
     */
    private String province = "北京市";
    private String city = "北京市";
    private String district = "朝阳区";
    /**
     * Dash-joined text of the last selection, shown in tvCompanyCity; it is not part of the
     * result.
     */
    private String address = "";
    /**
     * Stays empty until the picker reports a selection; it is returned as companyCode.
     */
    private String adCode = "";

    @BindView(R.id.title_txt_menu)
    TextView tvMenu;
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyCity)
    TextView tvCompanyCity;
    @BindView(R.id.etCAddress)
    EditText etAddress;

    /**
     * Left empty because this screen has no injected fields.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.company_info);
        // The menu text view is shown here and acts as the save button handled in onClick.
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("保存");
    }

    @OnClick({R.id.title_relative_back,R.id.title_txt_menu,R.id.llCompanyCity})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_relative_back:
                finish();
                break;
            case R.id.title_txt_menu:
                // The checks run in order: name, then city text, then address. The first empty one
                // shows a toast and returns, so no result is set and the screen stays open.
                String companyNames = tvCompanyName.getText().toString().trim();
                String companyCity = tvCompanyCity.getText().toString().trim();
                String cAddress = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(companyNames)){
                    Utils.showToast(mContext,"公司名字不能为空");
                    return;
                }
                if (TextUtils.isEmpty(companyCity)){
                    Utils.showToast(mContext,"所在城市不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cAddress)) {
                    Utils.showToast(mContext,"详细地址不能为空");
                    return;
                }
                // Every '%' is removed, so "A%B" becomes "AB". '%' has no special meaning in a
                // regex, so replaceAll matches it literally.
                if (companyNames.contains("%")) {
                    companyNames = companyNames.replaceAll("%","");
                }
                if (cAddress.contains("%")) {
                    cAddress = cAddress.replaceAll("%","");
                }
                Intent intent = new Intent();
                intent.putExtra("name",companyNames);
                // Parts are joined with no separator, e.g. 北京市+北京市+朝阳区 gives "北京市北京市朝阳区";
                // the caller appends companyCityD. Only the on-screen text uses dashes.
                intent.putExtra("companyCity",province+city+district);
                // Carries the typed detailed address; the city parts travel separately in
                // companyCity.
                intent.putExtra("companyCityD",cAddress);
                intent.putExtra("companyCode",adCode);
                // The result reaches the caller only because it is set before finish().
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.llCompanyCity:
                // The soft keyboard from etAddress is hidden before the picker opens over the
                // screen.
                KeyboardUtils.hideSoftInput(this);
                onChoiceCity();
                break;
        }
    }

    public void onChoiceCity(){
        // Preselects the current province, city and district, so reopening the picker starts at
        // the last choice.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(16)
                .province(province)
                .city(city)
                .district(district)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        cityPicker.show();
        // The listener is attached after show(); a choice reaches this screen only through
        // onSelected.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Expects at least four entries: three names and then the area code at index 3. A
                // shorter array would throw.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                address = String.format("%s-%s-%s", citySelected[0], citySelected[1], citySelected[2]);
                // Drops a single trailing dash, for example "北京市-北京市-" becomes "北京市-北京市" when the
                // district is empty.
                if (address.endsWith("-")) {
                    address = address.substring(0, address.length() - 1);
                }
                adCode = citySelected[3];
                tvCompanyCity.setText(address);
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
