package com.ixdabex.moneygovernor.comment;

import com.amap.api.location.AMapLocation;

/**
 * Receives the fixes that LocationSubject passes on.
 */
public interface LocationObserver {
    void onLocationChange(AMapLocation aMapLocation);
}
