/*
 * Runs the launch screen. After asking for location, storage, phone-state and audio permissions,
 * it binds the location service, asks the presenter for the launch check, and drives a one-second
 * countdown through a Handler. Location results become a province-city-district string, which is
 * uploaded with device data. The check result sets isCheck and then requests the ads. The
 * countdown, an empty ad list and the skip button end in toNextActivity, which opens the guide on
 * first install and the main screen otherwise; tapping the ad opens its link instead.
 * continueCount is the shared flag that stops further ticks once any of these paths fires.
 */
package com.ixdabex.moneygovernor.welcome;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.MyApp;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.AdBean;
import com.ixdabex.moneygovernor.bean.CheckBean;
import com.ixdabex.moneygovernor.comment.LocationObserver;
import com.ixdabex.moneygovernor.comment.LocationSubject;
import com.ixdabex.moneygovernor.presenter.WelcomePresenter;
import com.ixdabex.moneygovernor.service.LocationBinder;
import com.ixdabex.moneygovernor.service.LocationService;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.city.CityListLoader;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.utils.permissions.PermissionSupport;
import com.ixdabex.moneygovernor.utils.permissions.PermissionsContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

public class SplashActivity extends PermissionSupport implements HasDaggerInject<ActivityComponent>, ServiceConnection, LocationObserver, IWelcomeView {
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.llSkip)
    LinearLayout layoutSkip;

    /**
     * Set when the user leaves for the app settings page, so onResume asks for permissions once
     * more and clears it before that retry.
     */
    private boolean is2Setting;
    @Inject
    WelcomePresenter presenter;

    private boolean isV3 = false;
    /**
     * True once bindService has been called, so onDestroy only unbinds a connection this activity
     * made.
     */
    private boolean serviceBound = false;

    /**
     * Set in onServiceConnected; while it is null a permission grant runs the startup sequence,
     * and once it is set later grants do nothing.
     */
    private LocationBinder locationBinder;
    /**
     * The countdown ends when timeCount reaches this value.
     */
    private int initTimeCount = 6;
    /**
     * Ticks handled so far; tick 2 reveals the ad, and tick initTimeCount (6) leaves the screen.
     */
    int timeCount = 0;
    /**
     * Cleared by whichever path leaves the screen first; the handler tests it before and after
     * counting, so no tick runs after that and no further message is queued.
     */
    boolean continueCount = true;
    /**
     * Result of the launch check (code 1 gives true), passed to the ad page as the isCheck extra.
     */
    boolean isCheck = false;
    /**
     * Tested at tick 2; while it is true the ad image and skip button are shown.
     */
    private boolean isGoAd = true;
    /**
     * Read from IS_FIRST_INSTALL in onCreate; true sends the user to MainActivity, false to the
     * WelcomeActivity guide.
     */
    boolean guideFinished = false;
    List<AdBean.DataBean> adData = new ArrayList<>();
    /**
     * Built with the default constructor while the activity is being created, so ticks run on the
     * main looper and may update views. Timing: the message at 1s gives timeCount 1 and shows 5S,
     * the one at 2s reveals the ad and shows 4S, and the one at 6s reaches initTimeCount and
     * navigates.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!continueCount) {
                return;
            }
            /**
             * 超时后自动跳转
             */
            countNum();
            // countNum may already have navigated and cleared continueCount, in which case no next
            // message is sent.
            if (continueCount) {
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);//1000表示延时1000毫秒，每隔1秒发送一次消息
                // Remaining seconds, e.g. timeCount 3 shows 3S.
                tv_second.setText(initTimeCount - timeCount + "S"); //设置倒计时时间

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        guideFinished = SharedHelper.getBoolean(this, "IS_FIRST_INSTALL", false);
        CityListLoader.getInstance().loadCityData(this);
        // Attached before any presenter call so that results can be delivered to this view.
        presenter.attachView(this);
        layoutSkip.setVisibility(View.INVISIBLE);
        // One-time step on the first run without this flag: the login flag is cleared and isV3 is
        // recorded, so later launches skip it.
        isV3 = SharedHelper.getBoolean(this, "isV3", false);
        if (!isV3) {
            SharedHelper.setBoolean(this, "is_login", false);
            SharedHelper.put(this, "isV3", true);
        }
        // Registered before the location service can be started so that its results reach
        // onLocationChange; it is unregistered in onDestroy.
        LocationSubject.registerObserver(this);
        //判断权限
        togetPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否前往权限设置页返回
        if (is2Setting) {
            is2Setting = false;
            //判断权限
            togetPermission();
        }
    }

    private void togetPermission() {
        // Request code 0x01 is passed, but the listener does not look at it.
        doRequestPermissions(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO
        }, 0x01, listener);
    }

    PermissionsContract.PermissionListener listener = new PermissionsContract.PermissionListener() {
        @Override
        public void onPermissionsGranted(int reqCode) {
            // A non-null binder means the service already connected after an earlier grant, so
            // neither the sequence nor a second countdown is started.
            if (locationBinder == null) {
                // Location and the launch check need a network, so offline both are skipped and
                // only a toast is shown.
                if (NetworkUtils.isNetworkConnected()) {
                    startLocationService();
                    //检查是否需要跳转到广告页,获取广告页信息
                    presenter.finPutWay(MyApp.getInstance().getPutaway(), MyApp.getInstance().getVersion());
                } else {
                    Utils.showToast(SplashActivity.this, "请检查您的网络");
                }
                // First tick, one second from now; it starts the countdown. Without a network,
                // tick 2 moves on to the next screen.
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }
        }

        @Override
        public void onPermissionsDenied(int reqCode) {
            showDialog();
        }
    };


    /**
     * BIND_AUTO_CREATE creates the service if needed; the binder arrives later in
     * onServiceConnected.
     */
    private void startLocationService() {
        Intent intent = new Intent(this, LocationService.class);
        bindService(intent, this, BIND_AUTO_CREATE);
        serviceBound = true;
    }


    /**
     * Not cancelable, so the user must either open settings or exit; choosing settings sets
     * is2Setting so onResume repeats the request.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("为了更好的服务予您，我们需要这些必要权限并不会侵犯您的隐私！请您手动去开启？")
                .setCancelable(false)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        is2Setting = true;
                        enterSetting();
                    }
                })
                .setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                })
                .show();
    }


    /**
     * Opens this app's details page in system settings; the package URI selects the app.
     */
    private void enterSetting() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }

    /**
     * 上传app数据
     */
    private void updateApps(String location) {
        // Sends device model, OS release, connection type, the location string (empty when no fix
        // was obtained) and the stored user_id, empty if none.
        presenter.postAppOpenRecord(
                android.os.Build.MODEL,
                android.os.Build.VERSION.RELEASE,
                Utils.getConnectedType(this),
                location,
                SharedHelper.getString(this, "user_id", ""));
    }

    /**
     * Callers finish this activity themselves afterwards; the first-install branch also finishes
     * here.
     */
    private void toNextActivity() {
        if (guideFinished) { //不是第一次安装
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

        } else { //第一次安装
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @OnClick({R.id.iv_advertising, R.id.llSkip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advertising:
                // Reads the link stored by onAdImgSuccess; the literal string "null" is the
                // default and means no link is stored, so the tap is ignored.
                String url = SharedHelper.getString(this, "adUrl", "null");
                if (!url.equals("null")) {
                    continueCount = false;
                    //跳转至广告内容页
                    Intent intent = new Intent(this, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", url);
                    bundle.putString("from", "advertising");
                    bundle.putBoolean("isCheck", isCheck);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.llSkip:
                continueCount = false;
                toNextActivity();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationSubject.unregisterObserver(this);
        // Unbinds only a connection that was made; location updates are stopped too if the binder
        // had arrived.
        if (serviceBound) {
            unbindService(this);
            if (locationBinder != null) {
                locationBinder.stopLocation();
            }
        }
        presenter.detachView();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is kept both to control location and to stop later permission grants from
        // restarting the startup sequence.
        locationBinder = (LocationBinder) service;
        locationBinder.startLocation();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onLocationChange(AMapLocation aMapLocation) {
        // An empty string is uploaded when the fix is missing or failed.
        String location = "";
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // Gives province-city-district joined by hyphens.
            String locationFormat = "%s-%s-%s";
            location = String.format(locationFormat, aMapLocation.getProvince(), aMapLocation.getCity(),
                    aMapLocation.getDistrict());

            // One successful fix is enough, so updates stop here.
            locationBinder.stopLocation();
            // Drops the last character of the city name, e.g. 北京市 becomes 北京; this needs a
            // non-empty city name.
            SharedHelper.put(this, "city", aMapLocation.getCity().substring(0, aMapLocation.getCity().length() - 1));
            SharedHelper.put(this, "city_code", aMapLocation.getAdCode());
        }
        // Runs on every notification, success or not, so each one uploads one record.
        updateApps(location);
    }

    /**
     * 倒计时
     */
    private int countNum() {
        timeCount++;
        // Tick 2 comes one second after the countdown's first tick; offline launches navigate
        // here.
        if (timeCount == 2) {
            if (!NetworkUtils.isNetworkConnected()) {
                continueCount = false;
                toNextActivity();
                finish();
            }
            if (!isGoAd) {
                continueCount = false;
                toNextActivity();
                finish();
            } else {
                ivAdvertising.setVisibility(View.VISIBLE);
                layoutSkip.setVisibility(View.VISIBLE);
            }
        }
        // With initTimeCount 6 this is the sixth tick, about six seconds after permissions were
        // granted.
        if (timeCount == initTimeCount) {
            continueCount = false;
            toNextActivity();
            finish();
        }
        return timeCount;
    }

    @Override
    public void onRecordSuccess(String data) {
        //上传app记获取成功
    }

    @Override
    public void onRecordFail(String meg) {
        //上传app记获取失败
    }

    @Override
    public void onAdImgSuccess(List<AdBean.DataBean> data) {
        // Only the first entry is used: its link is stored for the tap handler and its image is
        // loaded into the ad view.
        if (data != null && data.size() > 0) {
            isGoAd = true;
            SharedHelper.put(this, "adUrl", data.get(0).getBanner_link());
            Glide.with(this).load(data.get(0).getBanner_logo()).into(ivAdvertising);
        } else {
            // A null or empty list ends the splash at once instead of waiting for the countdown.
            continueCount = false;
            toNextActivity();
            finish();
        }
    }

    //检查结果回调：code为1时isCheck为true
    @Override
    public void onCheck(CheckBean data) {
        // Either way the ads are requested next, so ad loading waits for this check.
        if (data.getCode() == 1) {
            isCheck = true;
        } else {
            isCheck = false;
        }
        //获取广告
        presenter.getAdvertisementImgs();
    }
}
