/*
 * Lets the user pick a province-city-district region, optionally type a detail address, and save
 * both through the presenter. The region starts from the "address" extra, which is split on "-",
 * and falls back to fixed defaults. The city picker or a location fix can replace it; both write
 * province, city, district, adCode and the tvCity label. The location client is built in initView
 * but only started when the position row is tapped, and it stops itself after its first successful
 * fix. Save sends the label text, the trimmed detail, the stored user id and adCode to
 * presenter.modifyUserCity; onSuccess returns them to the caller with RESULT_OK.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.AddressPresenter;
import com.ixdabex.moneygovernor.ui.me.contract.IPersonCenterContract;
import com.ixdabex.moneygovernor.utils.KeyboardUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.utils.permissions.MIUIUtil;
import com.github.citypicker.CityPicker;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

/**
 * 选择地区类
 */
public class AddressActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>,
        IPersonCenterContract.IAddressView {
    /**
     * Shows the chosen region as province-city-district; its text is what getCity returns and what
     * the save button checks.
     */
    @BindView(R.id.tvCity)
    TextView tvCity;
    /**
     * Row that starts a location fix when tapped; hidden when the caller passes isShowPosition as
     * false.
     */
    @BindView(R.id.llPosition)
    LinearLayout llPosition;
    @BindView(R.id.title_txt_menu)
    TextView tvMenu;
    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    /**
     * Free-text detail address; the watcher added in initView strips forbidden characters while
     * the user types.
     */
    @BindView(R.id.tvAddress)
    EditText tvAddress;
    /**
     * Visible only while a location request is running; hidden again by the first successful fix.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvPosition)
    TextView tvPosition;

    /**
     * Injected before initData runs; attached there and detached in onDestroy.
     */
    @Inject
    AddressPresenter presenter;

    /**
     * Preselect the city picker when no region extra is given; overwritten by the extra, a picker
     * choice or a location fix.
     */
    private String province = "北京市";
    private String city = "北京市";
    private String district = "朝阳区";

    /**
     * Region string built by the picker callback; the value actually saved is read back from
     * tvCity.
     */
    private String address = "";
    /**
     * Area code from the picker's fourth value or from a location fix; it stays empty if neither
     * has run, and it is still sent on save and returned to the caller.
     */
    private String adCode = "";

    /**
     * Created in initView, started only by startLocation, and stopped and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData() {
        // The view is attached first so that presenter callbacks have a target for the rest of the
        // screen's life.
        presenter.attachView(this);
        String citys = getIntent().getStringExtra("address");
        String position = getIntent().getStringExtra("position");
        // Defaults to true, so the position row is visible unless the caller opts out.
        boolean showPositin = getIntent().getBooleanExtra("isShowPosition", true);
        if (showPositin) {
            llPosition.setVisibility(View.VISIBLE);
        } else {
            llPosition.setVisibility(View.GONE);
        }

        tvAddress.setText(position);

        if (!TextUtils.isEmpty(citys)) {
            tvCity.setText(citys);
            // Fills fields from the left and keeps the defaults for any missing parts. For
            // example, "A-B-C" sets all three, "A-B" keeps the default district, and "A" replaces
            // only the province.
            String[] parts = citys.split("-");
            if (parts.length >= 3) {
                province = parts[0];
                city = parts[1];
                district = parts[2];
            } else if (parts.length >= 2) {
                province = parts[0];
                city = parts[1];
            } else if (parts.length >= 1) {
                province = parts[0];
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        tvTitle.setText("地区");
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("保存");
        // Stays hidden until startLocation shows it.
        progressBar.setVisibility(View.GONE);

        // The client is created whether or not permission is held; without permission a fix fails
        // and the listener ignores it.
        initLocation();
        // Runs after initLocation, so a permission granted here can be used by the client that
        // already exists.
        initPermission();

        tvAddress.addTextChangedListener(new TextWatcher() { //避免用户输入非法标记
            // Snapshot of the text before each change; afterTextChanged compares against it to
            // stop the re-entry caused by its own setText.
            String tmp = "";
            // Characters dropped from the detail address: slash, backslash, colon, star, question
            // mark, percent, angle brackets, pipe, double quote, newline and tab.
            String forbiddenChars = "/\\:*?%<>|\"\n\t";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tmp = charSequence.toString();
            }

            // Forcing the cursor to the end is what lets afterTextChanged treat selectionStart - 1
            // as the last character.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            /*光标永远在最后*/
                tvAddress.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Stop condition for re-entry. setText calls beforeTextChanged again, which sets
                // tmp to the unfiltered text. If nothing was removed, the nested pass sees equal
                // strings and stops; otherwise one more nested pass runs and then stops.
                if (!str.equals(tmp)) {
                    StringBuilder sb = new StringBuilder();
                    //过滤非法字符
                    for (int i = 0; i < str.length(); i++) {
                        if (forbiddenChars.indexOf(str.charAt(i)) < 0)
                            sb.append(str.charAt(i));
                    }

                    tmp = sb.toString();
                    // Re-enters this watcher synchronously before the emoji check below runs.
                    tvAddress.setText(tmp);

                    // The cursor is at the end, so this is the index of the last character; index
                    // > 0 requires at least two characters.
                    int index = tvAddress.getSelectionStart() - 1;
                    //过滤emoji表情
                    if (index > 0 && Utils.isEmojiCharacter(tmp.charAt(index))) {
                        Editable edit = tvAddress.getText();
                        // Removes the last two chars, the width of a surrogate pair, which also
                        // triggers the watcher again.
                        edit.delete(edit.length() - 2, edit.length());
                        Toast.makeText(AddressActivity.this, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_relative_back, R.id.llCity, R.id.title_txt_menu, R.id.llPosition})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPosition: //定位
                startLocation();
                break;
            case R.id.llCity: //选择地区
                KeyboardUtils.hideSoftInput(AddressActivity.this);
                onChoice();
                break;
            case R.id.title_txt_menu: //保存地区
                String citys = tvCity.getText().toString().trim();
                // Saves only when the label is non-empty and is not the prompt text "去选择";
                // otherwise it asks the user to choose a region.
                if (!TextUtils.isEmpty(citys) && !citys.equals("去选择")) {
                    // adCode may still be empty here if the region came only from the incoming
                    // extra.
                    presenter.modifyUserCity(getCity(), getAddress(), getUserId_2(), adCode);
                } else {
                    Utils.showToast(this, "请选择地区");
                }
                break;
            case R.id.title_relative_back: //返回
                finish();
                break;
        }
    }

    /**
     * 在需要的时候检查权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initPermission() {
        // A request is made only when both fine and coarse location are denied; if either is held,
        // the code goes to the app-ops check instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The explanation dialog appears only when both rationales are due; either path
            // requests with code 101, which onRequestPermissionsResult handles.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("请开启定位权限，以便能及时获取您的位置");
                builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //去开启
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                    }
                }).create().show();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
        } else {
            //已经有权限
            int MODE = MIUIUtil.checkAppops(this, "android:coarse_location");
            // A mode of 4 from MIUIUtil.checkAppops leads to a fine-location request, and
            // MODE_IGNORED leads to a dialog that opens app settings; any other mode does nothing.
            if (MODE == 4) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            } else if (MODE == AppOpsManager.MODE_IGNORED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("请开启定位权限，以便能及时获取您的位置");
                builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //去开启
                        enterSetting();
                    }
                }).create().show();
            }
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Wires the listener and options without starting; starting happens only in startLocation.
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        locationClient.setLocationListener(locationListener);
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Only fixes with LOCATION_SUCCESS are handled; null or failed fixes are ignored, and the
     * client and progress bar are left as they were.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    province = location.getProvince();
                    city = location.getCity();
                    district = location.getDistrict();

                    // When all three parts are empty strings, this yields "--" and the label is
                    // cleared instead.
                    String citys = province + "-" + city + "-" + district;

                    tvCity.setText(citys.equals("--") ? "" : citys);
                    // Stops after the first success, so the 60-second interval set in
                    // getDefaultOption produces no further updates.
                    locationClient.stopLocation();
                    adCode = location.getAdCode();

                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Continuous high-accuracy mode with GPS first, a 30 s network timeout and a 60 s interval.
     * setNeedAddress(true) is what makes province, city, district and adCode available in the
     * listener.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(60000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // Static call, so the protocol applies to every option object rather than just mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选，设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    private void startLocation() {
        // Reapplies the stored options before each start; the progress bar stays up until a
        // successful fix arrives.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, such as a cancelled request, starts as false and counts as
        // denied.
        boolean isAllGranted = grantResults.length > 0 ? true : false;
        // 判断是否所有的权限都已经授予了
        String msgs = "";
        switch (requestCode) {
            case 101:
                msgs = "请开启定位权限，以便能及时获取您的位置";
                break;
            default:
                break;
        }
        // Any denied entry makes the flag false and it stays false; for example, [GRANTED, DENIED]
        // gives false.
        for (int grant : grantResults) {
            if (isAllGranted == true && grant == PackageManager.PERMISSION_GRANTED) {
                isAllGranted = true;
            } else {
                isAllGranted = false;
            }
        }
        if (isAllGranted) {
            //同意
            if (requestCode == 101) {//定位
                // Even after a grant, app ops are checked again, using the same mode branches as
                // initPermission.
                int MODE = MIUIUtil.checkAppops(this, "android:coarse_location");
                if (MODE == 4) {
                    LocationManager locationManager;
                    locationManager = (LocationManager) getSystemService(this.LOCATION_SERVICE);
                    // Guard needed before calling getLastKnownLocation; it returns when both
                    // permissions are missing.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // The returned location is not used.
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } else if (MODE == AppOpsManager.MODE_IGNORED) {
                    showMyDialog(msgs);
                } else {
                    Toast.makeText(this, "权限授予成功", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "权限授予成功", Toast.LENGTH_LONG).show();
            }
        } else {
            //拒绝
            showMyDialog(msgs);
        }
    }

    /**
     * Uses the app's own dialog widget; its button dismisses the dialog and opens app settings.
     * msgs is empty for request codes other than 101.
     */
    private void showMyDialog(String msgs) {
        com.ixdabex.moneygovernor.widget.AlertDialog alertDialog = new com.ixdabex.moneygovernor.widget.AlertDialog(this).builder();
        alertDialog.setTitle("温馨提示");
        alertDialog.setMsg(msgs);
        alertDialog.setPositiveButton("去开启", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                enterSetting();
            }
        });
        alertDialog.show();
    }

    /**
     * 进入权限设置界面
     */
    private void enterSetting() {
        // Opens this app's detail page in system settings, found by package name; NEW_TASK starts
        // it as a separate task.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        localIntent.setData(uri);
        startActivity(localIntent);
    }

    // 选择地区
    public void onChoice() {
        // Wheels are preselected with the current province, city and district, do not wrap, and
        // show 7 items each.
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

        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Expects at least four values in this order: province, city, district, area code.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];

                address = String.format("%s-%s-%s", citySelected[0], citySelected[1], citySelected[2]);

                // Drops one trailing dash when the district is empty; for example, ("A","B","")
                // gives "A-B-", then "A-B".
                if (address.endsWith("-")) {
                    address = address.substring(0, address.length() - 1);
                }

                adCode = citySelected[3];

                tvCity.setText(address);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public String getCity() {
        return tvCity.getText().toString();
    }

    @Override
    public String getAddress() {
        return tvAddress.getText().toString().trim();
    }

    @Override
    public String getUserId_2() {
        // User id from shared preferences, or "" when none is stored.
        return SharedHelper.getString(this, "user_id", "");
    }

    @Override
    public void onSuccess() {
        // Returns the region label, adCode and the detail text to the caller, then closes.
        Intent intent = new Intent();
        intent.putExtra("address", getCity());
        intent.putExtra("adCode", adCode);
        intent.putExtra("addressDetails", tvAddress.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFail(String errorInfo) {
        Utils.showToast(this, errorInfo);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView has created the client.
        super.onDestroy();
        presenter.detachView();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }
}
