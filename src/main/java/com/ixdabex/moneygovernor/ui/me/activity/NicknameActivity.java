/*
 * Lets the user edit a nickname received as the "name" intent extra and saves it through
 * NickNamePresenter. initView fills the field and installs a watcher that removes forbidden
 * punctuation and emoji after each edit. The save menu item rejects blank input and asks for
 * confirmation in a dialog before the presenter is called. onSuccess returns the nickname to the
 * caller under "nickName" with RESULT_OK, and onFail only shows the message. initData attaches the
 * presenter and onDestroy detaches it.
 */
package com.ixdabex.moneygovernor.ui.me.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdabex.moneygovernor.ActivityComponent;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.comment.BaseActivity;
import com.ixdabex.moneygovernor.presenter.NickNamePresenter;
import com.ixdabex.moneygovernor.ui.me.contract.IPersonCenterContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.ixdabex.moneygovernor.widget.AlertDialog;

import javax.inject.Inject;

import me.melrenor.quickcore.core.HasDaggerInject;

public class NicknameActivity extends BaseActivity implements HasDaggerInject<ActivityComponent>,IPersonCenterContract.updateNickNameView{

    @BindView(R.id.title_mid_tv)
    TextView tvTitle;
    @BindView(R.id.title_txt_menu)
    TextView tvMenu;
    @BindView(R.id.etNickName)
    EditText etName;
    @Inject
    NickNamePresenter presenter;

    @Override
    public void inject(ActivityComponent activityComponent){
        activityComponent.inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
    }

    @Override
    protected  void initView(){
        tvTitle.setText("昵称");
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("保存");
        String name = getIntent().getStringExtra("name");
        // A missing extra shows an empty field.
        etName.setText(name == null? "":name);
        etName.addTextChangedListener(new TextWatcher() {

            //输入文字限制
            String forbiddenChars = "~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？";
            // Holds the text as it was before the latest change; afterTextChanged compares it with
            // the new text.
            String tmp = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tmp = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end after every change, so the emoji check below looks
                // at the last character.
                etName.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入之后文字未变动则结束
                String str = s.toString();
                // Each setText below runs this watcher again, and beforeTextChanged first records
                // the current text. For "a#", the first pass sets "a". The nested pass compares
                // "a" with "a#" and sets "a" again. The third pass sees "a" against "a" and
                // returns here, which ends the recursion.
                if(str.equals(tmp)){
                    return;
                }
                //过滤特殊字符
                StringBuilder filtered = new StringBuilder();
                for (int i = 0; i < str.length(); i++) {
                    // A character is kept only if it is absent from forbiddenChars. For example,
                    // "a#b" becomes "ab".
                    if(forbiddenChars.indexOf(str.charAt(i)) < 0){
                        filtered.append(str.charAt(i));
                    }
                }
                tmp = filtered.toString();
                etName.setText(tmp);
                //过滤表情
                int position = etName.getSelectionStart() - 1;
                if(position > 0) {
                    Editable editable = etName.getText();
                    char codePoint = editable.charAt(position);
                    if (Utils.isEmojiCharacter(codePoint)) {
                        editable.delete(editable.length() - 2, editable.length());
                        Toast.makeText(NicknameActivity.this, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @OnClick({R.id.title_relative_back,R.id.title_txt_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_relative_back:
                finish();
                break;
            case R.id.title_txt_menu:
                String name = etName.getText().toString().trim();
                // The name is trimmed first, so input made only of spaces counts as empty and gets
                // the reminder toast.
                if(TextUtils.isEmpty(name)){
                    Toast.makeText(mContext, "亲~ 一个好的昵称可以让人更好的记住您", Toast.LENGTH_SHORT).show();
                }else{
                    updateNickName(name);
                }
                break;
        }
    }
    /**
     * Only the confirm button sends the request. The other button just closes the dialog.
     */
    private void updateNickName(final String name){
        final AlertDialog dialog = new AlertDialog(mContext).builder();
        dialog.setTitle("温馨提示");
        dialog.setMsg("亲~ 是否修改昵称为："+name);
        dialog.setNegativeButton("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The user id is read from shared preferences under "user_id".
                presenter.modifyUserUserName(SharedHelper.getString(mContext,"user_id",""),name);
            }
        });
        dialog.show();
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        // The nickname returned here is read from the field at this moment and trimmed the same
        // way as in onClick.
        intent.putExtra("nickName",etName.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onFail(String message) {
        Utils.showToast(NicknameActivity.this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, so the presenter no longer refers to this view once
        // the activity is destroyed.
        presenter.detachView();
    }


}
