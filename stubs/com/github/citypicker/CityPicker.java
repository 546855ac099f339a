// Stand-in for com.github.citypicker.CityPicker (province-city-district picker).
package com.github.citypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Three list dialogs in a row (province, then city, then district) over a small built-in region
 * list. The pick reaches onSelected(province, city, district, district code); backing out of any
 * step calls onCancel. The builder's province, city and district are preselected.
 */
public class CityPicker {

    /**
     * Each province: its name, then per city {city name, district name, code, district name,
     * code, ...}.
     */
    private static final String[][][] REGIONS = {
            {{"北京市"}, {"北京市", "东城区", "110101", "西城区", "110102", "朝阳区", "110105", "海淀区", "110108"}},
            {{"上海市"}, {"上海市", "黄浦区", "310101", "徐汇区", "310104", "浦东新区", "310115"}},
            {{"广东省"}, {"广州市", "越秀区", "440104", "天河区", "440106"},
                    {"深圳市", "福田区", "440304", "南山区", "440305"}},
            {{"浙江省"}, {"杭州市", "上城区", "330102", "西湖区", "330106"},
                    {"宁波市", "海曙区", "330203", "鄞州区", "330212"}},
            {{"四川省"}, {"成都市", "锦江区", "510104", "武侯区", "510107"}},
    };

    private final Context context;
    private final String province;
    private final String city;
    private final String district;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.context = builder.context;
        this.province = builder.province;
        this.city = builder.city;
        this.district = builder.district;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[REGIONS.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = REGIONS[i][0][0];
        }
        choose("选择省份", names, province, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showCities(REGIONS[which]);
            }
        });
    }

    private void showCities(final String[][] region) {
        String[] names = new String[region.length - 1];
        for (int i = 0; i < names.length; i++) {
            names[i] = region[i + 1][0];
        }
        choose("选择城市", names, city, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showDistricts(region[0][0], region[which + 1]);
            }
        });
    }

    private void showDistricts(final String provinceName, final String[] cityRow) {
        String[] names = new String[(cityRow.length - 1) / 2];
        for (int i = 0; i < names.length; i++) {
            names[i] = cityRow[1 + 2 * i];
        }
        choose("选择区县", names, district, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(provinceName, cityRow[0], cityRow[1 + 2 * which], cityRow[2 + 2 * which]);
                }
            }
        });
    }

    private void choose(String title, String[] names, String current, DialogInterface.OnClickListener onPick) {
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, onPick)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    public interface OnCityItemClickListener {

        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {

        private final Context context;
        private String province;
        private String city;
        private String district;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        /** Wheel look settings of the original picker; the list dialogs ignore them. */
        public Builder textSize(int textSize) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
