/*
 * Edits the user's real name. initData creates the presenter and prefills the field from the
 * stored realname, and initView sets the title and a back listener that hides the keyboard. Submit
 * trims the input, rejects an empty result and sends the trimmed name to the presenter, which
 * calls onSubmitSuccess to close the screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

public class SetNameActivity extends BaseMVPActivity implements PersonInfoView {
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    private PersonInfoPresenter presenter;

    private void initData() {

        presenter = new PersonInfoPresenter(this);
        String realname = PrefHelper.getString("realname");
        etRealName.setText(realname);

    }

    private void initView() {
        mTitle.setText("设置真实姓名");
        mButtonLeft.setOnClickListener(new HideKeyboardBackListener(this));
    }


    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_name);
        ButterKnife.bind(this);

        // initData runs before initView, and both need the fields that ButterKnife.bind has just
        // filled.
        initData();
        initView();

    }


    @Override
    public void onSubmitSuccess() {
       finish();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Taps that come too quickly on the submit button are dropped before any validation.
        if (ClickUtils.isFastClick(R.id.btn_submit)) {
            return;
        }
        // Whitespace-only input counts as empty: "   " trims to "" and shows the toast.
        if (etRealName.getText().toString().trim().equals("")) {
            toast("真实姓名不能为空");
            return;
        }
        // Sends the same trimmed value that passed the check.
        presenter.updateName(etRealName.getText().toString().trim());
    }
}
