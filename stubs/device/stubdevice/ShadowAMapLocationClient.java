// Stand-in for the device's AMap positioning (a Robolectric shadow of AMapLocationClient), compiled
// with the tests and the start command, and registered in src/test/resources/robolectric.properties.
package stubdevice;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in for the device's AMap positioning, which needs AMap's servers (the app's network fixes
 * send cell and Wi-Fi data to them). A fix comes a second after startLocation: AMap's error for a
 * missing location permission while the app holds neither, else the device's position set by
 * setPosition, else AMap's error for no cell or Wi-Fi; then again at the option's
 * interval, unless it is one-shot, until stopLocation.
 */
@Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
public class ShadowAMapLocationClient {
    private static AMapLocation position;
    /**
     * The position holds for the test that set it (each test has a new application): Robolectric
     * runs @Resetter methods only for its own shadows, not for those named in robolectric.properties.
     */
    private static Application positionApp;
    private Context context;
    private Handler handler;
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    /** Puts the device at a place; every fix from now on reports it. */
    public static void setPosition(String province, String city, String district, String adCode, double lat, double lng) {
        position = new AMapLocation("lbs");
        position.setProvince(province);
        position.setCity(city);
        position.setDistrict(district);
        position.setAdCode(adCode);
        position.setLatitude(lat);
        position.setLongitude(lng);
        positionApp = RuntimeEnvironment.getApplication();
    }

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context;
        handler = new Handler(context.getMainLooper());
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::deliver, 1000);
    }

    @Implementation
    protected void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        if (!option.isOnceLocation()) {
            handler.postDelayed(this::deliver, option.getInterval());
        }
        AMapLocation fix;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fix = new AMapLocation("");
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        } else if (positionApp == RuntimeEnvironment.getApplication()) {
            fix = position.clone();
        } else {
            fix = new AMapLocation("");
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
        }
        listener.onLocationChanged(fix);
    }
}
