package com.ixdabex.moneygovernor.ui.city;

import android.content.Context;

/**
 * Preloads the city list at start-up. No screen in the app reads a city list from here (the city
 * pickers carry their own region list), so there is nothing to load and the call does nothing.
 */
public class CityListLoader {

    private static final CityListLoader INSTANCE = new CityListLoader();

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    public void loadCityData(Context context) {
    }
}
