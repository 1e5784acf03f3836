/*
 * Lets the user choose a birthday and submit it. onCreate runs initData, which reads the stored
 * birthday and creates the presenter, and then initView, which parses that birthday into the
 * picker's start time. Each tap on the row builds a fresh picker; onDateSet writes the choice into
 * birthday and birthdayMillis, submit validates birthday and sends it to the presenter, and
 * onSubmitSuccess closes the screen.
 */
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
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * Lets the user pick a birthday and submit it through the presenter. The picker reports its choice
 * through onDateSet.
 */
public class SetBirthdayActivity extends BaseMVPActivity implements PersonInfoView, OnDateSetListener {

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
    private TimePickerDialog datePicker;
    /**
     * Start position for the next picker; updated on every pick so that reopening the picker shows
     * the last choice.
     */
    private long birthdayMillis;
    /**
     * An empty string means no date is known yet, and submit refuses to send it.
     */
    private String birthday = "";

    private void initData() {
        birthday = PrefHelper.getString("birthday");
        // A missing preference is normalised to an empty string so the text view and the submit
        // check never see null.
        if (birthday == null) {
            birthday = "";
        }
        presenter = new PersonInfoPresenter(this);

        tvBirthday.setText(birthday);
    }

    private void initView() {
        // Depends on initData having run first, since it parses the birthday loaded there.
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
                // isFastClick is keyed by view id, so the row and the submit button are debounced
                // separately.
                if (ClickUtils.isFastClick(R.id.rl_birthday)) {
                    return;
                }
                // The dialog is rebuilt on every tap so that it opens at the current
                // birthdayMillis.
                showDatePicker();
                datePicker.show(getSupportFragmentManager(), "all");
                break;
            case R.id.btn_submit:
                if (ClickUtils.isFastClick(R.id.btn_submit)) {
                    return;
                }
                // With no stored date and no pick, a toast is shown and the presenter is not
                // called.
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
        // The upper bound is the current time, so future dates cannot be chosen; the lower bound
        // is the negated span from 1940-01-01 to the epoch, which is 1940-01-01 itself in epoch
        // milliseconds, excluding earlier years.
        datePicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择生日")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(false)
                .setCurrentMillseconds(birthdayMillis)
                .setThemeColor(getResources().getColor(R.color.button_text_blue_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.button_text_blue_color))
                .setWheelItemTextSize(12)
                .setMaxMillseconds(System.currentTimeMillis())
                .setMinMillseconds(-TimeUtils.millisBetween("1940-01-01 00:00:00",
                        "1970-01-01 00:00:00"))

                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        birthday = TimeUtils.formatDateTime(millseconds);
        // Keeps only the first ten characters; for example, "1990-05-17 08:00:00" becomes
        // "1990-05-17". A shorter result is kept whole.
        if (birthday.length() >= 10) {
            birthday = birthday.substring(0, 10);
        }
        tvBirthday.setText(birthday);
        // Stored so the next picker opens on this date.
        birthdayMillis = millseconds;

    }

    @Override
    public void onSubmitSuccess() {
       // The presenter calls this after a successful update, and the screen closes.
       finish();
    }
}
