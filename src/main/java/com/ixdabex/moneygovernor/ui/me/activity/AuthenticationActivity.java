/*
 * Collects a real name and ID-card number, validates them locally, asks for confirmation, then
 * submits them through the presenter. If the caller passes both name and idcard, the fields are
 * shown read-only and the submit button is hidden. On success the fields are locked; when the
 * isZmf extra is 1, the presenter is asked for an auth link that opens in WebViewActivity, and
 * otherwise RESULT_OK is returned. Failures from either request are shown as toasts.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.AuthorizationBean;
import com.ixdabex.moneygovernor.bean.ZmxyBean;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.AuthenPresenter;
import com.ixdabex.moneygovernor.ui.WebViewActivity;
import com.ixdabex.moneygovernor.ui.me.contract.AuthenContract;
import com.ixdabex.moneygovernor.utils.IDCardValidate;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.AlertDialog;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

public class AuthenticationActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>, AuthenContract.getZmxyAuthEngine {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.tvSubmitAuton)
    Button btnSubmit;
    @BindView(R.id.title_mid_tv)
    TextView title_mid_tv;

    @Inject
    AuthenPresenter presenter;

    /**
     * Kept as a field so the button listeners created in onClick can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Only the value 1 chains to the link request after the name check succeeds; the default is 0.
     */
    private int isNeedZMF = 0;
    private String title = "";

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authen;
    }

    @Override
    protected void initData() {
        presenter.attachView(this);

        String name = getIntent().getStringExtra("name"); //真实姓名
        String idCard = getIntent().getStringExtra("idcard"); //身份证信息
        isNeedZMF = getIntent().getIntExtra("isZmf", 0);

        // Both values are needed for read-only mode; if either is missing, the form stays
        // editable.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
            btnSubmit.setVisibility(View.GONE);
            etName.setText(name);
            etIdCard.setText(idCard);

            etName.setEnabled(false);
            etIdCard.setEnabled(false);

        } else {
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title"); //标题

        // Falls back to the fixed heading when the title extra is missing or empty.
        title_mid_tv.setText(TextUtils.isEmpty(title) ? "芝麻认证" : title);

        etName.addTextChangedListener(new TextWatcher() { //避免用户输入非法标记
            // Same scheme as the other screen's detail-address watcher: tmp stops the re-entry
            // caused by setText, and any character found in forbiddenChars is dropped.
            String tmp = "";
            String forbiddenChars = "~!@#$%^&*()+=|{}':;'," +
                    "\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tmp = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            /*光标永远在最后*/
                etName.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!str.equals(tmp)) {
                    StringBuilder sb = new StringBuilder();
                    //过滤非法字符
                    for (int i = 0; i < str.length(); i++) {
                        if (forbiddenChars.indexOf(str.charAt(i)) < 0)
                            sb.append(str.charAt(i));
                    }

                    tmp = sb.toString();
                    etName.setText(tmp);

                    // The cursor is forced to the end, so this is the last character; the check
                    // needs at least two characters.
                    int index = etName.getSelectionStart() - 1;
                    //过滤emoji表情
                    if (index > 0 && Utils.isEmojiCharacter(tmp.charAt(index))) {
                        Editable edit = etName.getText();
                        edit.delete(edit.length() - 2, edit.length());
                        Toast.makeText(AuthenticationActivity.this, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_relative_back, R.id.tvSubmitAuton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back: //返回
                finish();
                break;
            case R.id.tvSubmitAuton: //提交
                // Checks run in order: name, then ID number present, then ID number valid; only
                // the first failure is reported.
                if (TextUtils.isEmpty(getTrueName())) { //姓名为空
                    Toast.makeText(this, "请填写名字", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(getIdCard())) { //身份证号为空
                    Toast.makeText(this, "请填写身份证号码", Toast.LENGTH_SHORT).show();
                } else if (!IDCardValidate.validate_effective(getIdCard()).equals(getIdCard())) { //身份证号不正确
                    Toast.makeText(this, IDCardValidate.validate_effective(getIdCard()), Toast.LENGTH_SHORT).show();
                } else { //所有验证通过
                    dialog = new AlertDialog(this).builder();
                    dialog.setTitle("温馨提示");
                    dialog.setMsg("请确认您的信息，提交后不能更改哦~");
                    dialog.setNegativeButton("返回修改", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Only this confirm button sends the request; "返回修改" just closes the dialog.
                    dialog.setPositiveButton("确定提交", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            presenter.getZmxyTrueName(getUserId_2(), getTrueName(), getIdCard());
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public String getUserId_2() {
        return SharedHelper.getString(this, "user_id", "");
    }

    @Override
    public String getTrueName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getIdCard() {
        return etIdCard.getText().toString().trim();
    }

    @Override
    public void onTrueSuccess(AuthorizationBean data) { //成功
        Utils.showToast(this, "认证成功");
        // Locks the form so the verified values cannot be changed on this screen.
        btnSubmit.setVisibility(View.GONE);
        etName.setEnabled(false);
        etIdCard.setEnabled(false);

        if (isNeedZMF == 1) { //是否需要芝麻信用认证
            presenter.getZmxyAuthEngine(getUserId_2());
        } else {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onTrueFail(String errorInfo) { //失败
        Utils.showToast(this, errorInfo);
    }

    @Override
    public void onSuccess(ZmxyBean data) { //芝麻认证链接
        // A null result is ignored and the screen stays open.
        if (data != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", data.getZmxy_url());
            intent.putExtra("isZmAuth", true);
            startActivity(intent);
            // Finishes so this screen is not returned to after the web page.
            finish();
        }
    }

    @Override
    public void onFail(String errorInfo) {
        Utils.showToast(this, errorInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy so later presenter callbacks do not reach this finished
        // screen.
        presenter.detachView();
    }
}
