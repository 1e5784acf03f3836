/*
 * Screen for changing the account password: the user enters the old password, the new one and its
 * confirmation, and the submit handler checks them locally before PasswordPresenter.changePassword
 * sends them. The presenter reports back through onPasswordChanged, which closes the screen on
 * return code 0 and otherwise shows the server's message. onCreate sets the layout, binds views,
 * sets the title and back button, then creates the presenter.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.PasswordPresenter;
import com.renbenix.elecvehicle.ui.mine.view.PasswordView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.LimitEditText;

/**
 * @describe 密码修改界面
 */
public class ChangePasswordActivity extends BaseMVPActivity implements PasswordView {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.edt_original_password)
    LimitEditText mPassword;
    @BindView(R.id.edt_chang_password)
    LimitEditText mNewPassword;
    @BindView(R.id.edt_chang_password1)
    LimitEditText mConfirmPassword;
    @BindView(R.id.btn_changepassword)
    Button mBtnSubmit;

    private PasswordPresenter presenter;

    private void initTitle() {
        // 标题行的设置
        mTitle.setText("修改密码");

        mButtonLeft.setOnClickListener(new HideKeyboardFinishListener(this));
    }


    @Override
    public void onPasswordChanged(BaseAckBean baseAckBean) {
        // Only rc 0 counts as success; any other value shows the server's error message and keeps
        // the screen open for another try.
        if(baseAckBean.getRc()==0){
            //成功
            finish();
            toast("修改密码成功");
        }else {
            toast(baseAckBean.getErrMsg());
        }


    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        initTitle();
        presenter = new PasswordPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.btn_changepassword)
    public void onViewClicked() {

        if (ClickUtils.isFastClick(R.id.btn_changepassword)) {
            return;
        }

        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden on every accepted tap, even when validation then fails.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // All three inputs are trimmed, so surrounding spaces neither count toward the length nor
        // affect the equality check.
        String password = this.mPassword.getText().toString().trim();
        String newPassword = this.mNewPassword.getText().toString().trim();
        String confirmPassword = this.mConfirmPassword.getText().toString().trim();
        // Checks run in order and only the first failure is shown: each field's emptiness, then
        // equality, then minimum length. New "abc12" with confirm "abc12" passes equality but
        // fails the six-character minimum; new "abc" with confirm "abcd" gets the mismatch message
        // instead.
        if (TextUtils.isEmpty(password)) {
            toast("原密码不能为空");
        } else if(TextUtils.isEmpty(newPassword)){
            toast("新密码不能为空");
        }else if(TextUtils.isEmpty(confirmPassword)){
            toast("确认密码不能为空");
        }else if(!newPassword.equals(confirmPassword)){
            toast("密码与确认密码不一致！");
        }else if(newPassword.length()<6){
            toast("新密码长度不少于6位！");
        }else {
            presenter.changePassword(password, newPassword);
        }
    }

}
