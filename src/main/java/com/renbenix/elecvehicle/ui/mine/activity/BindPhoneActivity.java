/*
 * Shows the phone number stored in preferences and lets the user start changing it. initViews
 * reads the number once into phone. The change button checks that value: an empty value, or one
 * that is not exactly 11 characters long, gets a format toast. Otherwise it opens
 * ChangeSimActivity and finishes this screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ToastHelper;

public class BindPhoneActivity extends BaseMVPActivity {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_changephone)
    Button btnChangephone;

    private String phone;

    @SuppressLint("SetTextI18n")
    private void initViews() {

        mTitle.setText("绑定手机号");
        mButtonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        phone = PrefHelper.getString("usermobile");
        tvPhone.setText("您的手机号：" + phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @OnClick(R.id.btn_changephone)
    public void onViewClicked() {
        // Taps that ClickUtils.isFastClick flags for this button id are dropped before any check
        // runs.
        if (ClickUtils.isFastClick(R.id.btn_changephone)) {

            return;
        }
        if (TextUtils.isEmpty(phone)) {
            new ToastHelper().showToast(this,"手机格式不正确");

            return;
        }
        // Only the length is checked, not the characters: a 10-character value is rejected, while
        // any 11 characters pass.
        if (phone.length() != 11) {
            new ToastHelper().showToast(this,"手机格式不正确");
            return;
        }
        startActivity(new Intent(this, ChangeSimActivity.class));
        // Finishing removes this screen, so pressing back in ChangeSimActivity does not return
        // here.
        finish();

    }
}
