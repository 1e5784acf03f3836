package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.PersonInfoPresenter;
import com.renbenix.elecvehicle.ui.mine.view.PersonInfoView;
import com.jzxiang.pickerview.b_2;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * Lets the user pick a birthday and submit it through the presenter. The picker reports its choice
 * through a.
 */
public class SetBirthdayActivity extends BaseMVPActivity implements PersonInfoView, com.jzxiang.pickerview.d.a_2 {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private PersonInfoPresenter presenter;
    private b_2 datePicker;
    private long birthdayMillis;
    /**
     * Never null after initData. An empty string means no birthday is chosen and blocks submit.
     */
    private String birthday = "";

    private void initData() {
        birthday = PrefHelper.getString("birthday");
        if (birthday == null) {
            birthday = "";
        }
        presenter = new PersonInfoPresenter(this);

        tvBirthday.setText(birthday);
    }

    private void initView() {
        // initView must follow initData, which fills birthday.
        birthdayMillis = TimeUtils.parseDate(birthday);

        mTitle.setText("设置生日");
        mButtonLeft.setOnClickListener(new SetBirthdayBackClickListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @OnClick({R.id.rl_birthday, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_birthday:
                // Each view id has its own fast-click guard, so one button does not block the
                // other.
                if (ClickUtils.isFastClick(R.id.rl_birthday)) {
                    return;
                }
                // The picker is rebuilt on every open so it starts from the current
                // birthdayMillis.
                showDatePicker();
                datePicker.a(getSupportFragmentManager(), "all");
                break;
            case R.id.btn_submit:
                if (ClickUtils.isFastClick(R.id.btn_submit)) {
                    return;
                }
                // Submit is refused until a birthday has been stored or picked.
                if (birthday == null || birthday.equals("")) {
                    toast("请选择生日");
                    return;
                }
                presenter.updateBirthday(birthday);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void showDatePicker() {
        datePicker = new b_2.a_2()
                .a(this)
                .a("取消")
                .f("确定")
                .g("请选择生日")
                .h("年")
                .e("月")
                .a(false)
                .a(birthdayMillis)
                .a(getResources().getColor(R.color.button_text_blue_color))
                .a(com.jzxiang.pickerview.c.a_2.YEAR_MONTH_DAY)
                .c(getResources().getColor(R.color.timetimepicker_default_text_color))
                .d(getResources().getColor(R.color.button_text_blue_color))
                .e(12)
                .b(System.currentTimeMillis())
                .c(-TimeUtils.millisBetween("1940-01-01 00:00:00",
                        "1970-01-01 00:00:00"))

                .a();
    }

    @Override
    public void a(b_2 timePickerView, long millseconds) {
        // Only the first 10 characters are kept, the date part when the text starts with one such
        // as 1990-05-12. Shorter text is kept whole.
        birthday = TimeUtils.formatDateTime(millseconds);
        if (birthday.length() >= 10) {
            birthday = birthday.substring(0, 10);
        }
        tvBirthday.setText(birthday);
        // Kept so the next picker opens on this date.
        birthdayMillis = millseconds;

    }

    @Override
    public void onSubmitSuccess() {
       finish();
    }
}
