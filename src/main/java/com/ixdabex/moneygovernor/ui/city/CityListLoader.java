package com.ixdabex.moneygovernor.ui.city;

import android.content.Context;

import com.google.gson.Gson;
import com.ixdabex.moneygovernor.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads once, at start-up, the cities the app offers: name and 6-digit city code, from the data
 * file res/raw/city.json. CityPickerActivity lists them.
 */
public class CityListLoader {

    private static final CityListLoader INSTANCE = new CityListLoader();

    private List<City> cityList = new ArrayList<>();

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    public void loadCityData(Context context) {
        if (!cityList.isEmpty()) {
            return;
        }
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.city),
                Charset.forName("UTF-8"));
        try {
            cityList = Arrays.asList(new Gson().fromJson(reader, City[].class));
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public List<City> getCityList() {
        return cityList;
    }

    public static class City {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
