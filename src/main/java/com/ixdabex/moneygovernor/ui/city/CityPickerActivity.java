package com.ixdabex.moneygovernor.ui.city;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.citypicker.CityPicker;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

/**
 * 描述：选择城市
 * Opens the region picker at once and returns the picked city to the caller as "city" (without
 * the trailing 市, as the splash stores it) and "city_code" (the city's 6-digit code).
 */
public class CityPickerActivity extends BaseActivity {

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initView() {
        TextView current = (TextView) findViewById(R.id.city_current);
        current.setText("当前城市：" + SharedHelper.getString(this, "city", "北京"));
        // Tapping the current city opens the picker again after a cancel.
        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
        findViewById(R.id.city_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        showPicker();
    }

    private void showPicker() {
        CityPicker cityPicker = new CityPicker.Builder(this).build();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // citySelected holds province, city, district and the district code.
                String city = citySelected[1];
                if (city.endsWith("市")) {
                    city = city.substring(0, city.length() - 1);
                }
                Intent data = new Intent();
                data.putExtra("city", city);
                // The district's first four digits name its city: 110105 is in 110100.
                data.putExtra("city_code", citySelected[3].substring(0, 4) + "00");
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        cityPicker.show();
    }
}
