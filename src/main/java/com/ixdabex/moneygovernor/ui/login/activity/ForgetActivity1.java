/*
 * Collects a phone number as the first step of either password recovery or an account lookup,
 * chosen by the boolean "forget" extra the activity is started with. In recovery it opens
 * ForgetActivity2 directly. Otherwise it asks ThreePartyPresenter whether the number belongs to a
 * user and opens ForgetActivity2 from IfUserSuccess once the reply arrives. ThreePartySuccess
 * saves the login state and the push alias, then closes the activity stack.
 */
package com.ixdabex.moneygovernor.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.ThreePartyBean;
import com.ixdabex.moneygovernor.presenter.ThreePartyPresenter;
import com.ixdabex.moneygovernor.ui.login.contract.IThreePartyContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.wxapi.ApiConst;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

public class ForgetActivity1 extends AppCompatActivity implements HasDaggerInject<ActivityComponent>, IThreePartyContract.IfUserView, IThreePartyContract.ThreePartyView {

    /**
     * This must be injected before onCreate runs, because onCreate attaches this view to the
     * presenter straight away.
     */
    @Inject
    ThreePartyPresenter presenter;
    @BindView(R.id.forget_ed_phone)
    EditText phone;
    /**
     * These are the reply codes from the user lookup that IfUserSuccess compares against.
     */
    private String OLD = "1", NEW = "2";
    private boolean isForgetFlow = false;
    /**
     * Holds the number sent to postIfUser until IfUserSuccess forwards it.
     */
    private String lookupPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget1);
        ButterKnife.bind(this);
        Utils.addActivity(this);
        isForgetFlow = getIntent().getExtras().getBoolean("forget");
        presenter.attachView(this);
    }

    /**
     * Back and close both clear the stored access token, openId and unionId. Back ends only this
     * screen, while close removes every activity tracked by Utils.
     */
    @OnClick({R.id.forget_im_back, R.id.forget_im_close, R.id.forget_next})
    void forgetOnClicks(View view) {
        switch (view.getId()) {
            case R.id.forget_im_back:
                ApiConst.getInstance().setAccessToken("");
                ApiConst.getInstance().setOpenId("");
                ApiConst.getInstance().setUnionId("");
                finish();
                break;
            case R.id.forget_im_close:
                ApiConst.getInstance().setAccessToken("");
                ApiConst.getInstance().setOpenId("");
                ApiConst.getInstance().setUnionId("");
                Utils.removeAllActivity();
                break;
            case R.id.forget_next:
                gotoNext(phone);
                break;
            default:
                break;
        }
    }

    /**
     * Empty input and input that fails Utils.isMobile each show a toast and stop here, so only a
     * valid number moves on.
     */
    private void gotoNext(EditText phone) {
        String inputPhone = phone.getText().toString().trim();
        if (TextUtils.isEmpty(inputPhone)) {
            Utils.showToast(this, "请输入手机号");
        } else {
            if (Utils.isMobile(inputPhone)) {
                // Recovery skips the lookup and passes the number on with forget set to true.
                if (isForgetFlow) {
                    Intent intent = new Intent(this, ForgetActivity2.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", inputPhone);
                    bundle.putBoolean("forget", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    lookupPhone = inputPhone;
                    presenter.postIfUser(inputPhone);
                }
            } else {
                Utils.showToast(this, "请输入正确的手机号");
            }
        }
    }

    /**
     * A reply of "1" sets userIn to 2 and "2" sets it to 1. Any other reply leaves userIn
     * unchanged but still opens the next screen with forget set to false.
     */
    @Override
    public void IfUserSuccess(String data) {
        if (data.equals(OLD)) {
            ApiConst.getInstance().setUserIn(2);
        } else {
            if (data.equals(NEW)) {
                ApiConst.getInstance().setUserIn(1);
            }
        }
        Intent intent = new Intent(this, ForgetActivity2.class);
        Bundle bundle = new Bundle();
        // The phone that was looked up is passed on, not whatever the field holds now.
        bundle.putString("phone", lookupPhone);
        bundle.putBoolean("forget", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void IfUserFail(String data) {
        Utils.showToast(this, data);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * A null bean does nothing. Otherwise the phone is read again from the input field and saved
     * with the user id and a logged-in flag, and then every tracked activity is removed.
     */
    @Override
    public void ThreePartySuccess(ThreePartyBean data) {
        if (data != null) {
            setAlias(phone.getText().toString().trim(), data.getId());
            SharedHelper.setString(this, "phone", phone.getText().toString().trim());
            SharedHelper.setString(this, "user_id", data.getId());
            SharedHelper.setBoolean(this, "is_login", true);
            Utils.removeAllActivity();
        }
    }

    @Override
    public void ThreePartyFail(String data) {
        Utils.showToast(this, data);
    }

    /**
     * Resumes push, then registers the phone as the alias and the user id as the only tag, and the
     * callback ignores the result. String.valueOf turns a null id into the text "null".
     */
    private void setAlias(String phone, String user_id) {
        JPushInterface.resumePush(this);
        String alias = String.valueOf(phone);
        String tag = String.valueOf(user_id);
        Set<String> set = new HashSet<>();
        set.add(tag);
        JPushInterface.setAliasAndTags(this, alias, set, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set tags) {
            }
        });
    }
}
