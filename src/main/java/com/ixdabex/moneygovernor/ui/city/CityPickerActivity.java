package com.ixdabex.moneygovernor.ui.city;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;

import java.util.List;

/**
 * 描述：选择城市
 * Opens at once the list of cities that CityListLoader loaded, and returns the picked city to the
 * caller as "city" and "city_code" (the city's 6-digit code).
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
        final List<CityListLoader.City> cities = CityListLoader.getInstance().getCityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent data = new Intent();
                        data.putExtra("city", cities.get(which).getName());
                        data.putExtra("city_code", cities.get(which).getCode());
                        setResult(RESULT_OK, data);
                        finish();
                    }
                })
                .show();
    }
}
