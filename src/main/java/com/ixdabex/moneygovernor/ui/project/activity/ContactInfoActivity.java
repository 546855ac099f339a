/*
 * Screen that collects two emergency contacts and posts them through ContactInfoPresenter. Each
 * contact's name and phone come from the system contact picker, started with ACTION_PICK. The
 * request code 1 or 2 says which contact is being filled, and it is passed through the permission
 * request, the picker launch and onActivityResult. Relations come from a list dialog whose
 * position is mapped to a parallel code array. On API 23 and above, reading contacts first goes
 * through a runtime-permission check and a MIUI app-ops check. The presenter is attached in
 * initView, reports back through onSuccess or onFailed, and is detached in onDestroy.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.ChooseContactBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.ContactInfoPresenter;
import com.ixdabex.moneygovernor.ui.project.contract.IContactInfoContract;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.utils.permissions.MIUIUtil;
import com.ixdabex.moneygovernor.widget.AlertDialog;
import com.newzqxq.mypicker.DataPickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;
import me.melrenor.quickcore.util.ApiException;

public class ContactInfoActivity extends BaseActivity implements IContactInfoContract.ContactInfoView, HasDaggerInject<ActivityComponent> {

    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.firstName)
    TextView firstName;
    @BindView(R.id.firstRelation)
    TextView firstRelation;
    @BindView(R.id.firstPhone)
    TextView firstPhone;
    @BindView(R.id.secondName)
    TextView secondName;
    @BindView(R.id.secondRelation)
    TextView secondRelation;
    @BindView(R.id.secondPhone)
    TextView secondPhone;
    /**
     * Reused as the data source of the relation picker; it is cleared and refilled on each
     * opening.
     */
    private List<String> mList = new ArrayList<>();
    private AlertDialog dialog;
    private Dialog chooseDialog;
    /**
     * Both codes stay null until a relation is picked, and they are passed to the presenter on
     * save as they are.
     */
    private String firstRelationCode;
    private String secondRelationCode;

    /**
     * Tells the shared relation-picker callback which contact it writes to (1 first, 2 second). It
     * must be set before showChooseDialog is called.
     */
    int type = 1;

    @Inject
    ContactInfoPresenter presenter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Dagger fills presenter here. initView dereferences it, so injection must run before
        // initView.
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The same activity is given to the presenter through both attachView and setView.
        presenter.attachView(this);
        presenter.setView(this);
        tvTitle.setText(R.string.contact_info);
    }

    @OnClick({R.id.title_relative_back,R.id.llFirstRelation,R.id.llFirstPhone,R.id.btnContactSave,R.id.llFirstName,R.id.llSecondName,R.id.llSecondRelation,R.id.llSecondRelationPhone})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_relative_back:
                //点击返回
                finish();
                break;
            case R.id.llFirstRelation:
                type = 1;
                //第一紧急联系人关系
                showChooseDialog(getResources().getStringArray(R.array.relationship));
                break;
            case R.id.llFirstPhone:
            case R.id.llFirstName:
                //选择第一紧急联系人电话
                chooseContact(1);
                break;
            case R.id.llSecondName:
            case R.id.llSecondRelationPhone:
                //选择第二紧急联系人电话
                chooseContact(2);
                break;
            case R.id.llSecondRelation:
                type = 2;
                //第二紧急联系人关系
                showChooseDialog(getResources().getStringArray(R.array.relationship));
                break;
            case R.id.btnContactSave:
                //保存
                MobclickAgent.onEvent(this, "Contact");
                // Sends the current field text and whatever relation codes are set. Empty text or
                // null codes are not checked here and are left to the presenter.
                presenter.postUserContact(this,
                        getFirstName(), getFirstPhone(),
                        firstRelationCode,
                        getSecondName(), getSecondPhone(),
                        secondRelationCode);
                break;
        }
    }

    private void showChooseDialog(String[] data) {
        if (mList != null) {
            mList.clear();
        }
        if (data != null && data.length > 0) {
            for (String item : data) {
                mList.add(item);
            }
        }

        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        chooseDialog = builder.setData(mList)//DataPickerDialog 数据源
                .setSelection(0)//选中项
                .setTitle("取消")//DataPickerDialog 标题
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    public void onDataSelected(String itemValue, int position) {
                        if (type == 1) {
                            //第一紧急联系人
                            firstRelationCode = getResources().getStringArray(R.array.relationshipCode)[position];
                            firstRelation.setText(itemValue);
                        } else {
                            //第二紧急联系人
                            secondRelationCode = getResources().getStringArray(R.array.relationshipCode)[position];
                            secondRelation.setText(itemValue);
                        }
                    }

                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }


    @Override
    public void onSuccess(UserInfoBean show) {
        // A successful save just closes the screen, with no result set for the caller.
        dismissProgress();
        finish();
    }

    @Override
    public void chooseContact(int requestCode) {
        // Below API 23, permissions are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            togetPermission(requestCode);
        } else {
            startChooseContact(requestCode);
        }
    }

    @Override
    public String getFirstName() {
        return firstName.getText().toString().trim();
    }

    @Override
    public String getFirstPhone() {
        return firstPhone.getText().toString().trim();
    }

    @Override
    public String getSecondName() {
        return secondName.getText().toString().trim();
    }

    @Override
    public String getSecondPhone() {
        return secondPhone.getText().toString().trim();
    }

    @Override
    public String getContactsJson() {
        return null;
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void onFailed(ApiException data) {
        dismissProgress();
        Utils.showToast(mContext,data.getMessage());
    }

    /**
     * The request code is reused as the activity request code, so onActivityResult knows which
     * contact to fill.
     */
    private void startChooseContact(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取联系人信息
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri result = data.getData();
                // managedQuery hands the cursor's lifecycle to the activity, so it is not closed
                // here.
                Cursor cursor = managedQuery(result, null, null, null, null);
                if (cursor != null) {
                    //移至第一行
                    cursor.moveToFirst();
                    //获取联系人信息
                    List<ChooseContactBean> phones = getContactPhone(cursor);
                    updateContact(phones, requestCode);
                } else {
                    // A missing cursor or missing data is treated as no access, and a type-2
                    // dialog leads to app settings.
                    showPermissionDialog(requestCode, 2);
                }
            } else {
                showPermissionDialog(requestCode, 2);
            }
        }
    }


    /**
     * Fills the fields from phones.get(0) only, even when the contact has several numbers.
     */
    private void updateContact(List<ChooseContactBean> phones, int requestCode) {
        ChooseContactBean phone;
        List<String> phoneData = new ArrayList<>();
        if (phones == null || phones.size() == 0) {
            return;
        }
        if (phones.size() > 1) {
            //有多个电话号
            for (ChooseContactBean contactBean : phones) {
                phoneData.add(contactBean.getPhone());
            }
        }
        phone = phones.get(0);
        switch (requestCode) {
            case 1:
                if (phone != null) {
                    // Fills the first contact only if both the name and the phone differ from the
                    // second contact. For example, picking "张三 139…" while the second contact is
                    // "张三 138…" is rejected because the names match.
                    if (!TextUtils.equals(phone.getName(), getSecondName()) && !TextUtils.equals(phone.getPhone(),getSecondPhone())) {
                        firstPhone.setText(phone.getPhone());
                        firstName.setText(phone.getName());
                    } else {
                        Toast.makeText(this,"两个联系人不能是同一个",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                if (phone != null) {
                    if (!TextUtils.equals(getFirstName(), phone.getName()) && !TextUtils.equals(getFirstPhone(),phone.getPhone())) {
                        secondPhone.setText(phone.getPhone());
                        secondName.setText(phone.getName());
                    } else {
                        Toast.makeText(this,"两个联系人不能是同一个",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }


    private List<ChooseContactBean> getContactPhone(Cursor cursor) {
        List<ChooseContactBean> phoneResult = new ArrayList<>();
        // An empty or absent cursor yields an empty list, and updateContact then leaves the fields
        // unchanged.
        if (cursor == null || cursor.getCount() == 0) {
            return phoneResult;
        }
        //取得电话号码(可能存在多个号码)
        int hasPhoneNumber = cursor.getInt(cursor
                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        // A contact without a phone number also yields an empty list.
        if (hasPhoneNumber > 0) {
            //获得联系人的ID号
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));

            //获取联系人的电话号码的cursor;
            //以联系人ID为条件取得联系人电话的cursor;
            Cursor phones = this.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId},
                            null);
            if (phones != null) {
                try {
                    //移至第一行
                    if (phones.moveToFirst()) {
                        // The display name is read once from the first phone row, stripped of
                        // emoji and cleaned. That one name is then paired with every number.
                        String name = Utils.clearEmoji(
                                phones.getString(
                                        phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
                        name = Utils.clearNameSp(name);
                        //遍历所有的电话号码
                        while (!phones.isAfterLast()) { // 判断是否滑动到了结尾
                            //获得电话号码
                            String s = phones.getString(phones.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                            s = Utils.clearPhoneNumber(s);
                            phoneResult.add(new ChooseContactBean(name, s));
                            phones.moveToNext();//移动到下一条
                        }
                    }
                } finally {
                    if (!phones.isClosed()) {
                        phones.close();
                    }
                }
            }
        }
        return phoneResult;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void togetPermission(int requestCode) {
        // There are three paths. Without the permission and with a rationale due, a type-1 dialog
        // asks again. Without the permission and no rationale, the request goes out directly. With
        // the permission, the picker starts.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                showPermissionDialog(requestCode, 1);
            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                        requestCode);
            }

        } else {//已有权限，直接选择联系人
            // The picker starts first, and the MIUI app-ops check runs afterwards. So a further
            // permission request or the settings dialog can appear while the picker is already
            // open.
            startChooseContact(requestCode);
            //检查 MIUI 的权限管理状态
            int MODE = MIUIUtil.checkAppops(this, AppOpsManager.OPSTR_READ_CONTACTS);
            if (MODE == 4) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
            } else if (MODE == AppOpsManager.MODE_IGNORED) {//1
                showPermissionDialog(requestCode, 2);
            }
        }
    }

    /**
     * 暂无通讯录权限 对话框
     * type 1 重新申请权限，其他 打开应用设置
     */
    private void showPermissionDialog(int requestCode, int type) {
        // The field is replaced on each call. The button handlers dismiss whatever dialog the
        // field holds at click time. The type parameter here hides the field of the same name.
        dialog = new AlertDialog(mContext).builder();
        dialog.setTitle("温馨提示");
        dialog.setMsg("请允许读取通讯录列表");
        dialog.setPositiveButton("去开启", new View.OnClickListener() {
            @TargetApi(23)
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                            requestCode);
                } else {
                    enterSetting();
                }
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void enterSetting() {
        Intent localIntent = new Intent();
        // NEW_TASK is set, and the package: URI opens this app's own details page in system
        // settings.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }


    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts as false for an empty result (a cancelled request), and stays true only if every
        // entry was granted.
        boolean isAllowed = grantResults.length > 0;
        for (int grantResult : grantResults) {
            isAllowed = isAllowed && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (isAllowed) {
            switch (requestCode) {
                case 1:
                // For request codes 1 and 2, app ops are checked again before the picker opens.
                // Any other code starts the picker directly.
                case 2:
                    //检查 MIUI 的权限管理状态
                    int MODE = MIUIUtil.checkAppops(this, AppOpsManager.OPSTR_READ_CONTACTS);
                    if (MODE == 4) {
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }
                        startChooseContact(requestCode);
                    } else if (MODE == AppOpsManager.MODE_IGNORED) {//1
                        //miui 的引导
                        showPermissionDialog(1, 2);
                    } else {
                        startChooseContact(requestCode);
                    }
                    break;
                default:
                    startChooseContact(requestCode);
                    break;
            }
        } else {
            //权限被拒绝
            showPermissionDialog(1, 2);
        }
    }

}
