/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, city and real-name
 * status. Each onResume asks PersonCenterPresenter for the profile of the stored user_id.
 * onSuccessInfo then fills the labels and the name, idCard, addressDetail and genderIndex fields
 * that later clicks pass on. Nickname, address and verification are edited in other screens
 * started for a result, gender is picked in a dialog and sent at once, and the avatar goes through
 * the image picker, compression and upload. The presenter is attached in initView and detached in
 * onDestroy, so it must be injected before initView runs.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.PersonCenterPresenter;
import com.ixdabex.moneygovernor.ui.me.contract.IPersonCenterContract;
import com.ixdabex.moneygovernor.utils.SelectDialog;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.newzqxq.mypicker.DataPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import me.melrenor.quickcore.core.HasDaggerInject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalCenterActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>,
        IPersonCenterContract.IPersonCenterInfoView {

    /**
     * Request codes for the screens started from here. onActivityResult tells the results apart by
     * these values, so each must stay distinct from the others and from REQUEST_CODE_SELECT and
     * REQUEST_CODE_PREVIEW.
     */
    private static final int CHOICE_ADDRESS_CODE = 10;
    private static final int NICK_NAME_CODE = 9;
    private static final int AUTHENTICATION = 11;
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    @BindView(R.id.tvMyAddress)
    TextView tvMyAddress;
    @BindView(R.id.imAvatar)
    ImageView imAvatar;
    /**
     * Items returned by the image picker; only the first entry's path is compressed and uploaded.
     */
    ArrayList<ImageItem> images = new ArrayList<>();
    public static final int REQUEST_CODE_SELECT = 1000;
    public static final int REQUEST_CODE_PREVIEW = 1001;
    /**
     * Created non-cancelable in initView, so once disPlay shows it during an avatar upload it
     * stays until disMiss runs from onHeaderSuccess, onHeaderFail or a compression error.
     */
    private ProgressDialog progressDialog;
    /**
     * Row of the chosen gender in the picker, reused as the picker's initial selection. It starts
     * at the first entry and changes when the user picks in the dialog or a profile load gives 男 or 女.
     */
    private int genderIndex = 0;
    File outFile;
    /**
     * Real name and ID number from the last profile load, set only when that load reports
     * verification. They are passed to the verification screen, so they stay null until such a
     * load.
     */
    String name;
    String idCard;
    /**
     * Detailed address from the last profile, sent with the city label to the address screen.
     */
    private String addressDetail;

    @Inject
    PersonCenterPresenter centerPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_center;
    }
    @Override
    protected void initData() {
    }
    @Override
    protected void initView() {
        // Attached before anything can trigger a presenter call; onDestroy detaches it.
        centerPresenter.attachView(this);
        settitle();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initData refreshes the labels after returning from
        // the nickname, address or verification screens. The server data then overwrites whatever
        // onActivityResult set just before resume.
        centerPresenter.findAppUserArchivesInfo(SharedHelper.getString(this, "user_id", ""));
    }

    @OnClick({R.id.personalCenter_head,R.id.title_relative_back,R.id.personalCenter_name,R.id.personalCenter_sex,R.id.personalCenter_where,R.id.personalCenter_authentication})
    void onClicks(View v){
        switch (v.getId()){
            case R.id.title_relative_back://返回
                finish();
                break;
            case R.id.personalCenter_name://昵称
                Intent intent = new Intent(PersonalCenterActivity.this,NicknameActivity.class);
                intent.putExtra("name", tvNickName.getText().toString());
                startActivityForResult(intent, NICK_NAME_CODE);
                break;
            case  R.id.personalCenter_sex://性别
                // The list is rebuilt from the gender string array on each click, and genderIndex
                // preselects the current row.
                List<String> gender = new ArrayList<>();
                if (gender != null && gender.size() > 0) {
                    gender.clear();
                }
                String[] data = getResources().getStringArray(R.array.gender);
                for (String item : data) {
                    gender.add(item);
                }
                showSexChooseDialog(genderIndex, gender);
                break;
            case R.id.personalCenter_where://地址
                // The current city label and the stored detail address seed the address screen.
                Intent where = new Intent(PersonalCenterActivity.this,AddressActivity.class);
                where.putExtra("address", tvMyAddress.getText().toString().trim());
                where.putExtra("position", addressDetail);
                startActivityForResult(where, CHOICE_ADDRESS_CODE);
                break;
            case R.id.personalCenter_head://头像
                setHeadImage();
                break;
            case R.id.personalCenter_authentication://实名认证
                // name and idcard may be null here when no profile load has reported verification.
                Intent authIntent = new Intent(this, AuthenticationActivity.class);
                authIntent.putExtra("name", name);
                authIntent.putExtra("idcard", idCard);
                authIntent.putExtra("title", "实名认证");
                startActivityForResult(authIntent, AUTHENTICATION);
                break;
        }
    }

    /**
     * 头像设置
     */
    private void setHeadImage() {
        // Offers two choices in a SelectDialog: row 0 picks the camera and row 1 the gallery. Both
        // open the picker limited to one image with REQUEST_CODE_SELECT, so either result lands in
        // the same onActivityResult branch.
        List<String> names = new ArrayList<>();
        names.add("照相机");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // 直接调起相机
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intentCs = new Intent(PersonalCenterActivity.this, ImageGridActivity.class);
                        intentCs.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intentCs, REQUEST_CODE_SELECT);
                        break;
                    case 1: //跳转到相册页面进行选择
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intentPhoto = new Intent(PersonalCenterActivity.this, ImageGridActivity.class);
                        PersonalCenterActivity.this.startActivityForResult(intentPhoto, REQUEST_CODE_SELECT);  //带回选中的数据
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }

    /**
     * 拍照或者，相册，二选一 （弹出框）
     *
     * @param listener
     * @param names
     * @return
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> names) {
        // Shown only while the activity is not finishing, so no dialog is put on a closing window;
        // the dialog is returned either way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 设置性别弹出框
     *
     * @param index
     * @param mlist
     */
    private void showSexChooseDialog(int index, List<String> mlist) {
        // index is the preselected row. On selection the label and genderIndex change before the
        // server call, and onGenderFail does nothing, so the label stays as picked.
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(PersonalCenterActivity.this);
        Dialog chooseDialog = builder.setData(mlist).setSelection(index)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        tvGender.setText(itemValue);
                        genderIndex = position;
                        // Picker rows are zero-based while the server gender is one-based: row 0
                        // is sent as 1 and row 1 as 2, matching the reverse mapping in
                        // onSuccessInfo.
                        centerPresenter.modifyUserGender(getUserId_2(), position + 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialog.show();
    }

    private void settitle() {
        title_mid_tv.setText(R.string.my_tv_personal_center);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address and nickname results carry their new text in the data and are shown at once. The
        // picker answers with its own result codes, so those branches test the result code before
        // the request code.
        if (resultCode == RESULT_OK && data != null) {// 更改省市
            if (requestCode == CHOICE_ADDRESS_CODE) {
                String address = data.getStringExtra("address");
                tvMyAddress.setText(address);
            } else if (requestCode == NICK_NAME_CODE) {
                tvNickName.setText(data.getStringExtra("nickName"));
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) { //单选相册操作成功
            if (data != null && requestCode == REQUEST_CODE_SELECT) { //照片选择回来
                // Only a list from the select request is used, and its first image goes on to
                // compression and upload.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    //耗时，读写的操作
                    File file = new File(images.get(0).path);
                    getLuBan(file);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) { //照片选择回来
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == AUTHENTICATION) { //实名认证
            tvAuth.setText("已实名");
        }
    }

    /**
     * Shows the blocking progress dialog. It is called when compression starts and paired with
     * disMiss once the upload ends or compression fails.
     */
    public void disPlay() {
        progressDialog.setMessage("提交数据中...");
        progressDialog.show();
    }

    public void disMiss() {
        progressDialog.dismiss();
    }

    /**
     * Compresses the picked image with Luban, then hands the result to the presenter for upload
     * and shows it as a circular avatar. The progress dialog spans from onStart to the presenter's
     * header callback.
     */
    private File getLuBan(final File file) {
        Luban.with(this).load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        disPlay();
                        // 压缩开始前调用，启动 loading UI
                    }

                    @Override
                    public void onSuccess(final File outFile1) {
                        if (outFile1 != null) {
                            // The upload uses the stored user_id, and the avatar below is updated
                            // locally without waiting for the server.
                            centerPresenter.modifyUserHeadUrl(PersonalCenterActivity.this, outFile1, SharedHelper.getString(PersonalCenterActivity.this, "user_id", ""));
                        }
                        // 压缩成功后调用，显示压缩后的图片文件
                        Glide.with(PersonalCenterActivity.this)
                                .load(outFile1)
                                .bitmapTransform(new CropCircleTransformation(PersonalCenterActivity.this))
                                .into(imAvatar);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        disMiss();
                    }
                }).launch();
        return outFile;
    }


    @Override
    public void inject(ActivityComponent activityComponent) {
        // Fills centerPresenter, which initView uses, so injection has to happen before initView.
        activityComponent.inject(this);
    }

    @Override
    public String getUserId_2() {
        // Reads the same user_id key as onResume and the avatar upload, giving an empty string
        // when none is stored.
        return SharedHelper.getString(PersonalCenterActivity.this, "user_id", "");
    }

    @Override
    public void onSuccessInfo(UserInfoBean bean) {
        // A null bean leaves every label as it was.
        if (bean != null) {
            Glide.with(this)
                    .load(bean.getHead_url())
                    .placeholder(R.mipmap.im_avator)
                    .error(R.mipmap.im_avator)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(imAvatar);
            tvMyAddress.setText(bean.getCity() == null ? "未知" : bean.getCity());
            // With no user name, the nickname falls back to Utils.subPhone of the stored phone, or
            // of 未知 when no phone is stored.
            tvNickName.setText(bean.getUser_name() == null ? Utils.subPhone(SharedHelper.getString(this, "phone", "未知")) : bean.getUser_name());
            addressDetail = bean.getAddress();
            // Gender 1 shows 男 and sets row 0, and gender 2 shows 女 and sets row 1. Any other
            // value shows 保密 and leaves genderIndex at its previous row.
            int gender = bean.getGender();
            if (gender == 1) {
                tvGender.setText("男");
                genderIndex = gender - 1;
            } else if (gender == 2) {
                tvGender.setText("女");
                genderIndex = gender - 1;
            } else {
                tvGender.setText("保密");
            }
            // Either flag equal to 2 counts as verified and stores the name and ID number for the
            // verification screen. Otherwise the label reads 未实名 but earlier name and idCard
            // values are kept.
            if (bean.getIs_real_name() == 2 || bean.getIs_zmf() == 2) {
                name = bean.getReal_name();
                idCard = bean.getIdcard();
                tvAuth.setText("已实名");
            } else {
                tvAuth.setText("未实名");
            }

        }

    }

    @Override
    public void oonFailInfo(String message) {

    }

    @Override
    public void onHeaderSuccess() {
        // Both header callbacks close the progress dialog opened when compression started.
        disMiss();
    }

    @Override
    public void onHeaderFail(String msg) {
        disMiss();
    }

    @Override
    public void onGenderFail(String message) {

    }

    @Override
    public void onGenderSuccess(String data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        centerPresenter.detachView();
    }
}
