/*
 * Post-registration screen that can log the new user straight in. onCreate reads the phone and
 * password that RegisterActivity passed as "sim" and "pwd", and the submit button sends them to a
 * PhoneLoginPresenter, whose reply arrives in showLoginResult.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.renbenix.elecvehicle.ui.account.presenter.PhoneLoginPresenter;
import com.renbenix.elecvehicle.ui.bind.LoginView;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class RegisterSucActivity extends BaseMVPActivity implements LoginView{
    @BindView(R.id.title_content_text)
    TextView titleContentText;

    private String phone;
    private String password;
    private PhoneLoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_suc);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        phone=intent.getStringExtra("sim");
        // Both extras are null if the activity is started without them.
        password=intent.getStringExtra("pwd");
        titleContentText.setText("注册");
        presenter=new PhoneLoginPresenter(this);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Logs in with type 0, a null second argument, and the same phone and password pair
        // entered at registration.
        presenter.login((byte) 0,null,phone,password);
    }

    @OnClick(R.id.button_left)
    public void toLogin(){
        // The back button leads to the login screen and closes this one.
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
        this.finish();
    }


    @Override
    public void showLoginResult(LoginAckBean loginAckBean) {
        // On return code 0 the main tab screen is started without finishing this one; other codes
        // are ignored here.
        if (loginAckBean.getRc() == 0) {
            Intent intent = new Intent();
            intent.setClass(this, MainTabFragementActivity.class);
            startActivity(intent);
        }
    }
}
