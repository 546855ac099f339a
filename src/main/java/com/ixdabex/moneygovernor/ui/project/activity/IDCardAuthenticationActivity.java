/*
 * Runs an identity-verification screen: the user first passes a face liveness check, then captures
 * the front and back of an ID card and a photo of holding it, and submits all three through the
 * presenter. Face status is fetched from the presenter on creation and again on each tap while
 * online, and the returned flag in faceFlag gates the capture and submit actions. Each capture
 * first asks for camera and storage permissions, and a request code from 1 to 4 tells the shared
 * listener which flow to start. Captured files are kept in id_front, id_back and face_photo, and
 * server results come back through the ILoanContract view callbacks.
 */
package com.ixdabex.moneygovernor.ui.project.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.FaceAddEngineBean;
import com.ixdabex.moneygovernor.bean.IDCardAccreditationBean;
import com.ixdabex.moneygovernor.bean.QueryFaceBean;
import com.ixdabex.moneygovernor.presenter.IDCardAccreditationPresenter;
import com.ixdabex.moneygovernor.ui.project.contract.ILoanContract;
import com.ixdabex.moneygovernor.utils.NetworkUtils;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.utils.permissions.PermissionSupport;
import com.ixdabex.moneygovernor.utils.permissions.PermissionsContract;
import com.ixdabex.moneygovernor.widget.AlertDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.megvii.idcardlib.custom.IDCardHelper;
import com.megvii.idcardlib.util.Util;
import com.megvii.livenesslib.custom.LivenessHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.melrenor.quickcore.core.HasDaggerInject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能描述: 身份证认证界面<br>
 */

public class IDCardAuthenticationActivity extends PermissionSupport implements
        ILoanContract.IDCardAccreditationView, HasDaggerInject<ActivityComponent> {

    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;
    @BindView(R.id.id_card_positive)
    ImageView positive;
    @BindView(R.id.id_card_otherSide)
    ImageView otherSide;
    @BindView(R.id.id_card_hold)
    ImageView hold;
    @BindView(R.id.id_card_isFace)
    TextView isFace;

    @Inject
    IDCardAccreditationPresenter presenter;
    /**
     * Holds the last image-picker result; only its first item is used.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Passed to ImageGridActivity and matched in onActivityResult to recognise the picker's
     * result.
     */
    public static final int REQUEST_CODE_SELECT = 1000;
    private IDCardHelper idCardHelper;
    private LivenessHelper livenessHelper;
    /**
     * The three capture files stay null until their capture succeeds, and submission is refused
     * while any of them is null.
     */
    private File id_front = null;
    private File id_back = null;
    private File face_photo = null;
    //人脸认证状态(0：去认证 1：已认证 3：无网络)
    private int faceFlag = 0;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_accreditation);
        ButterKnife.bind(this);
        // The view is attached before the face query is sent, so the query's callback has a view
        // to update; it is detached in onDestroy.
        presenter.attachView(this);
        // Starting offline sets the flag to 3, which blocks every capture until a later online tap
        // re-queries the status.
        if (NetworkUtils.isNetworkConnected()) {
            postQueryFaceVideo();
        }else {
            faceFlag = 3;
            isFace.setText("无网络");
            isFace.setTextColor(getResources().getColor(R.color.gray_ADADAD));
        }

        initialization();
    }

    /**
     * Sets the title and creates both capture helpers, asking each for its license. If a license
     * request fails, the field is replaced with a new helper instance, and later calls use that
     * instance.
     */
    private void initialization() {
        title_mid_tv.setText(R.string.id_card);
        idCardHelper = new IDCardHelper(this);
        livenessHelper = new LivenessHelper(this);
        livenessHelper.takeLicense(new LivenessHelper.LivenessLicenseListener() {
            @Override
            public void onLivenessLicense(boolean livenessLicenseSuccess) {
                if (!livenessLicenseSuccess) {
                    livenessHelper = new LivenessHelper(IDCardAuthenticationActivity.this);
                }
            }
        });
        idCardHelper.takeLicense(new IDCardHelper.TakeLicenseListener() {
            @Override
            public void licenseSuccess(boolean licenseSuccess) {
                if (!licenseSuccess) {
                    idCardHelper = new IDCardHelper(IDCardAuthenticationActivity.this);
                }
            }
        });

    }

    /**
     * Reads the user id with an empty-string default; the answer arrives in onQueryFaceSuccess or
     * onQueryFaceFail.
     */
    private void postQueryFaceVideo() {
        presenter.postQueryFaceVideo(SharedHelper.getString(this,"user_id",""));
    }

    @OnClick(R.id.title_relative_back)
    void idBack() {
        finish();
    }

    /**
     * Each online tap re-queries the face status, but the switch below reads faceFlag as it stands
     * before that response arrives.
     */
    @OnClick({R.id.id_card_goToAuthentication, R.id.id_card_positive, R.id.id_card_otherSide, R.id.id_card_hold, R.id.id_card_submitAuthentication})
    void idCardAuthenticationOnClicks(View view) {
        if (NetworkUtils.isNetworkConnected()) {
            postQueryFaceVideo();
            switch (view.getId()) {
                case R.id.id_card_goToAuthentication:
                    // Flag 0 starts the face check through request code 1, and flag 1 only shows a
                    // toast; any other value does nothing here.
                    if (faceFlag == 0) {
                        onToGrantAuthorization(1);
                    } else if (faceFlag == 1) {
                        Utils.showToast(this, "已经认证了");
                    }
                    break;
                case R.id.id_card_positive:
                    // Captures are allowed for any flag except 0 (not verified) and 3 (offline).
                    // Request codes 2, 3 and 4 select the front, back and hand-held photo in the
                    // listener.
                    if (faceFlag != 0 && faceFlag != 3) {
                        onToGrantAuthorization(2);
                    } else {
                        Util.showToast(this, "请先完成人脸识别");
                    }
                    break;
                case R.id.id_card_otherSide:
                    if (faceFlag != 0 && faceFlag != 3) {
                        onToGrantAuthorization(3);
                    } else {
                        Util.showToast(this, "请先完成人脸识别");
                    }
                    break;
                case R.id.id_card_hold:
                    if (faceFlag != 0 && faceFlag != 3) {
                        onToGrantAuthorization(4);
                    } else {
                        Util.showToast(this, "请先完成人脸识别");
                    }
                    break;
                case R.id.id_card_submitAuthentication:
                    if (faceFlag != 0 && faceFlag != 3) {
                        MobclickAgent.onEvent(this, "FaceId");//友盟统计事件
                        // Passes the three capture fields; postIdCardInformation checks them
                        // before anything is sent.
                        postIdCardInformation(SharedHelper.getString(this, "user_id", ""), id_front, id_back, face_photo);
                    } else {
                        Utils.showToast(this, "请先完成人脸识别");
                    }
                    break;
            }
        }else {
            // When offline, any tapped view sets the flag to 3 and shows the no-network label.
            faceFlag = 3;
            isFace.setText("无网络");
            isFace.setTextColor(getResources().getColor(R.color.gray_ADADAD));
            Utils.showToast(this, "当前无网络！");
        }
    }


    /**
     * The request code is handed back unchanged to the listener, which uses it to pick the flow
     * once permissions are granted.
     */
    private void onToGrantAuthorization(int request) {
        doRequestPermissions(new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, request, listener);
    }

    /**
     * Non-cancelable prompt, shown when permissions are denied or when a result comes back with
     * code 10 or without data; its positive button opens this app's system settings page.
     */
    private void showDialog() {
        final AlertDialog dialog = new AlertDialog(this).builder();
        dialog.setTitle("温馨提示");
        dialog.setMsg("为了更好的服务于您，我们需要这些必要的权限，我们承诺不会侵犯您的隐私，请您手动去开启？");
        dialog.setCancelable(false);
        dialog.setPositiveButton("去开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                enterSetting();
            }
        });
        dialog.setNegativeButton("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void enterSetting() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI names this app, so the settings screen opens on its own details
        // page.
        localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
        this.startActivity(localIntent);
    }

    //显示进度条
    public void disPlay() {
        showProgressDialog();
    }

    //隐藏进度条
    public void disMiss() {
        dismissProgress();
    }



    //鲁班压缩
    private void getLuBan(File file) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        disPlay();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Rounded corners of radius 30 with margin 0 on all corners, matching
                        // showID.
                        Glide.with(IDCardAuthenticationActivity.this)
                                .load(file)
                                .bitmapTransform(new RoundedCornersTransformation(IDCardAuthenticationActivity.this, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                                .into(hold);
                        face_photo = file;
                        disMiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        disMiss();
                    }
                }).launch();
    }

    /**
     * Checks in a fixed order and reports only the first missing item: face status, then front,
     * back and hand-held photo. For example, with the front captured and the back missing, only
     * the back-side prompt is shown. The caller passes the fields themselves, so the values
     * checked are the ones sent.
     */
    private void postIdCardInformation(String user_id, File id_front, File id_back, File photo) {
        if (faceFlag == 0) {
            Util.showToast(this, "请先完成人脸识别");
        } else if (id_front == null) {
            Util.showToast(this, "请照身份证正面");
        } else if (id_back == null) {
            Util.showToast(this, "请照身份证反面");
        } else if (photo == null) {
            Util.showToast(this, "请照手持身份证");
        } else {
            presenter.postIDCardCertification(user_id, this.id_front, this.id_back, face_photo);
            // The progress dialog is closed by onIDCardCertificationSuccess or
            // onIDCardCertificationFail.
            disPlay();
        }

    }

    /**
     * Runs the liveness flow only when the helper holds its grant. A successful result also needs
     * a best image file, which is sent with the images token for face verification, and every
     * failure path shows the same retry toast. The outcome returns through onFaceEngineSuccess or
     * onFaceEngineFailed.
     */
    private void postLivenessHelper() {
        if (livenessHelper.livenessGranted) {
            livenessHelper.goLiveness(new LivenessHelper.LivenessResultCallBack() {
                @Override
                public void onLivenessResult(boolean livenessResult, @Nullable File bestImageFile, String imagesToken, String msg) {
                    if (livenessResult) {
                        if (bestImageFile == null) {
                            Utils.showToast(IDCardAuthenticationActivity.this, "当前网络不稳定，请重试。");
                        } else {
                            presenter.startFaceVideo(SharedHelper.getString(IDCardAuthenticationActivity.this, "user_id", ""), imagesToken, bestImageFile);
                        }
                    } else {
                        Utils.showToast(IDCardAuthenticationActivity.this, "当前网络不稳定，请重试");
                    }

                }
            });
        } else {
            Utils.showToast(IDCardAuthenticationActivity.this, "当前网络不稳定，请重试");
        }

    }

    /**
     * Starts ID-card capture for the chosen side and saves the bitmap under fileName. The
     * callback's own isFrontPage decides which field receives the file, and a null save result
     * clears any earlier capture of that side.
     */
    private void onFaceIdCard(boolean isFrontPage, final String fileName) {
        idCardHelper.startActivityForResult(isFrontPage, new IDCardHelper.PhotoResultCallBack() {
            @Override
            public void onPhotoResult(boolean isFrontPage, Bitmap idCardImageBitmap) {
                if (isFrontPage) {
                    id_front = idCardHelper.saveBitmapFile(idCardImageBitmap, fileName);
                    if (id_front != null) {
                        showID(id_front, positive);
                    }
                } else {
                    id_back = idCardHelper.saveBitmapFile(idCardImageBitmap, fileName);
                    if (id_back != null) {
                        showID(id_back, otherSide);
                    }
                }
            }
        });
    }

    private void showID(File imageFile, ImageView target) {
            Glide.with(this)
                    .load(imageFile)
                    .bitmapTransform(new RoundedCornersTransformation(this, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(target);
    }


    @Override
    public void onFaceEngineSuccess(FaceAddEngineBean data) {
        Utils.showToast(this, "人脸识别成功");
        // Both face-engine outcomes re-query the status, so faceFlag and the label follow the
        // server's answer.
        postQueryFaceVideo();

    }

    @Override
    public void onFaceEngineFailed(String msg) {
        Utils.showToast(this, msg);
        postQueryFaceVideo();
    }

    @Override
    public void onIDCardCertificationSuccess(IDCardAccreditationBean idCardAccreditationBean) {
        // A successful certification closes the screen.
        finish();
        disMiss();

    }

    @Override
    public void onIDCardCertificationFail(String msg) {
        Utils.showToast(this, msg);
        disMiss();
    }

    @Override
    public void onQueryFaceSuccess(QueryFaceBean queryFaceBean) {
        // The flag is stored as received, and any value other than 0 is labelled as verified.
        faceFlag = queryFaceBean.getFaceFlag();
        if (faceFlag == 0) {
            isFace.setText("去认证");
            isFace.setTextColor(getResources().getColor(R.color.read));
        } else {
            isFace.setText("已认证");
            isFace.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * A failed query leaves faceFlag and the label unchanged.
     */
    @Override
    public void onQueryFaceFail(String msg) {

    }

    /**
     * Maps request codes from onToGrantAuthorization to flows: 1 runs liveness, 2 captures the
     * front, 3 captures the back, and 4 opens the image picker with "TAKE" set to true. A denial
     * for any code shows the settings prompt.
     */
    PermissionsContract.PermissionListener listener = new PermissionsContract.PermissionListener() {
        @Override
        public void onPermissionsGranted(int requestCode) {
            switch (requestCode) {
                case 1:
                    postLivenessHelper();
                    break;
                case 2:
                    onFaceIdCard(true, "zhengmian");
                    break;
                case 3:
                    onFaceIdCard(false, "fanmian");
                    break;
                case 4:
                    Intent intent = new Intent(IDCardAuthenticationActivity.this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    break;
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode) {
            showDialog();
        }
    };


    /**
     * Picker results for REQUEST_CODE_SELECT send their first image to compression. Code 10 shows
     * the settings prompt, and 0 (Activity.RESULT_CANCELED) does nothing. Any other code with data
     * goes to both helpers, and a result without data shows the prompt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    getLuBan(new File(images.get(0).path));
                }
            }
        } else if (resultCode == 10 || resultCode == 0) {
            if (resultCode == 10) {
                showDialog();
            }
        } else if (data != null) {
            if (livenessHelper != null) {
                livenessHelper.onActivityResult(requestCode, resultCode, data);
            }
            if (idCardHelper != null) {
                idCardHelper.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            showDialog();
        }
    }


    /**
     * onCreate calls presenter.attachView, so this injection has to run before then.
     */
    @Override
    public void inject(ActivityComponent approvalComponent) {
        approvalComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets late presenter responses find no view instead of this finished activity.
        presenter.detachView();
    }
}
