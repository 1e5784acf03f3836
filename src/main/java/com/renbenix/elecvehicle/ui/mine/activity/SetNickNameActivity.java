/*
 * Prefills an edit box with the value stored under the "nickname" preference, then on submit trims
 * the text, rejects an empty result with a toast, and hands the rest to
 * PersonInfoPresenter.updateNickname. onCreate must bind views with ButterKnife before initData
 * and initTitle run, because both touch the bound fields.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.PersonInfoPresenter;
import com.renbenix.elecvehicle.ui.mine.view.PersonInfoView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ClickListener;

/**
 * Screen for editing the nickname. Submitting passes the text to PersonInfoPresenter, and
 * onSubmitSuccess finishes the screen.
 */
public class SetNickNameActivity extends BaseMVPActivity implements PersonInfoView {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in initData, so it is null until onCreate has reached that call.
     */
    private PersonInfoPresenter presenter;

    private void initData() {
        // Showing the stored nickname lets the user edit it rather than retype it.
        String nickname = PrefHelper.getString("nickname");
        etNickName.setText(nickname);
        presenter = new PersonInfoPresenter(this);
    }

    private void initTitle() {
        mTitle.setText("设置昵称");
        // The back button closes the screen without sending anything.
        mButtonLeft.setOnClickListener(new ClickListener() {
            @Override
            public void handleClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onSubmitSuccess() {
        // Leaving the screen is the only reaction to a successful update.
        finish();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        ButterKnife.bind(this);
        initData();
        initTitle();
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Repeated quick taps on submit are dropped so the same update is not sent twice.
        if (ClickUtils.isFastClick(R.id.btn_submit)) {
            return;
        }
        // Trimming means input of only spaces, such as "   ", becomes "" and is rejected below.
        String nickname = etNickName.getText().toString().trim();
        if (nickname.equals("")) {
            toast("昵称不能为空");
            return;
        }
        // No local state changes here; the screen stays open until onSubmitSuccess is called.
        presenter.updateNickname(nickname);
    }
}
