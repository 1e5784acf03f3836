/*
 * Adds a new vehicle share or edits an existing one. The form collects a name, an 11-digit mobile,
 * three right switches (control, trace, real-time location) and either a long-term or a dated
 * expiry. The TYPE extra picks add (0) or edit (1), STATE picks which buttons show when editing,
 * and VID and POSITION identify the vehicle and the list row. Each button validates the form and
 * calls VehicleSharePresenter.submitShare with an operation code. The onOptionSelected callback
 * builds the updated record and a copy of the old one, sets a matching result and finishes. The
 * contacts search and the date picker feed the form through onActivityResult and onDateSet.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.ui.mine.presenter.VehicleSharePresenter;
import com.renbenix.elecvehicle.ui.mine.view.VehicleShareEditView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.SwitchView;

public class VehicleShareActivity extends BaseMVPActivity implements VehicleShareEditView, OnDateSetListener {
    /**
     * Read from the VID extra, defaulting to 0.
     */
    private long vehicleId;
    /**
     * 0 adds a share; 1 edits the record passed as USERINFO.
     */
    private int type;
    /**
     * When editing, 0 shows the shield and change buttons and 1 shows a single submit button
     * labelled for enabling.
     */
    private int state;

    @BindView(R.id.llyt_edit_state)
    LinearLayout llytEditState;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.btn_shield)
    Button btnShield;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.btn_phone_book)
    Button mBtnPhoneBook;
    @BindView(R.id.et_mobile)
    EditText mMobileEditView;
    @BindView(R.id.et_name)
    EditText mNameEditView;
    @BindView(R.id.switchview_control)
    SwitchView mControlSwitchView;
    @BindView(R.id.switchview_trace)
    SwitchView mTraceSwitchView;

    @BindView(R.id.switchview_location)
    SwitchView mLocationSwitchView;


    @BindView(R.id.tv_set_time)
    TextView mTvSetTiem;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private VehicleSharePresenter sharePresenter;
    /**
     * Rights are 1 when granted and 0 otherwise. initViews sets their starting values, and they
     * are compared with userInfo before submitting.
     */
    int realLocRight;
    /**
     * The share being edited, or a new record with state 0 when adding. onOptionSelected
     * overwrites it with the form values.
     */
    private FormVehUserInfo userInfo;
    private TimePickerDialog timePicker;
    /**
     * Picker start time in epoch milliseconds, taken from expireDate when the picker opens and
     * from the chosen date afterwards.
     */
    private long selectedTimeMillis;
    /**
     * Date shown beside the dated option; it is sent only when longTerm is false.
     */
    String expireDate;
    int controlRight;
    int traceRight;
    /**
     * When true, an empty expiry string is sent instead of expireDate.
     */
    boolean longTerm = true;
    /**
     * Row index from the POSITION extra, returned with results 2 to 4.
     */
    private int position;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 100 is the request code of the contacts search. 101 is the result that carries a
            // picked contact's number and name into the form.
            if (requestCode == 100 && resultCode == 101) {
                String tel = data.getStringExtra("PHONE_BOOK_KEY_TEL");
                String name = data.getStringExtra("PHONE_BOOK_KEY_NAME");
                mMobileEditView.setText(tel);
                mNameEditView.setText(name);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_vehicle_share);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("TYPE", 0);
        state = getIntent().getIntExtra("STATE", 0);
        position = getIntent().getIntExtra("POSITION", 0);
        if (type == 1) {
            //分享修改
            mBtnPhoneBook.setVisibility(View.GONE);
            userInfo = (FormVehUserInfo) getIntent().getSerializableExtra("USERINFO");
            // An edited share with no expiry is shown as long-term, with today's date prefilled
            // for the dated option.
            if(userInfo.getExpireDate()==null||userInfo.getExpireDate().length()==0||userInfo.getExpireDate().length()==0){
                longTerm = true;
                expireDate = TimeUtils.getCurrentDate();
            }else{
                longTerm = false;
                expireDate = userInfo.getExpireDate();
            }
            if (state == 0) {
                llytEditState.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
            } else if (state == 1) {
                llytEditState.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText("启用");
            }
        } else {
            userInfo = new FormVehUserInfo();
            userInfo.setState(0);
            expireDate = TimeUtils.getCurrentDate();
            llytEditState.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setText("提交");
        }
        mTvSetTiem.setText(expireDate);
        vehicleId = getIntent().getLongExtra("VID", 0);
        initViews();
        sharePresenter = new VehicleSharePresenter(this);
    }

    /**
     * Returns true when the form is rejected, after toasting the first rule that fails: empty
     * name, empty mobile, or a mobile that is not 11 characters long.
     */
    private boolean checkInput() {
        String name = mNameEditView.getText().toString().trim();
        String mobile = mMobileEditView.getText().toString().trim();
        if (name.length() == 0) {
            toast("给您的共享人起个名称吧");
            return true;
        }

        if (mobile.length() == 0) {
            toast("请填写共享人手机号码");
            return true;
        }
        if (mobile.length() != 11) {
            toast("请填写11位手机号码");
            return true;
        }
        return false;
    }

    @OnClick(R.id.btn_change)
    public void onBtnChangeClicked() {
        if (checkInput()) {
            return;
        }

        String name = mNameEditView.getText().toString().trim();
        String mobile = mMobileEditView.getText().toString().trim();
        String expireDate1;
        if(longTerm){
            expireDate1 = "";
        }else{
            expireDate1 = expireDate;
        }
        // Unchanged values are sent blank: an unchanged name becomes an empty string, and
        // unchanged rights all become -1.
        if(name.equals(userInfo.getName())){
            name = "";
        }
        // For example, stored rights 1,0,1 and switches 1,0,1 send -1,-1,-1, while flipping any
        // one switch sends all three current values.
        if(realLocRight==userInfo.getRealLocRight()
                &&controlRight==userInfo.getControlRight()
                &&traceRight==userInfo.getTraceRight()){
            // The change button sends operation 3.
            sharePresenter.submitShare(3, vehicleId, -1,-1,-1, name, mobile, expireDate1);
        }else{
            sharePresenter.submitShare(3, vehicleId,
                    controlRight, traceRight,realLocRight, name, mobile, expireDate1);
        }

    }

    @OnClick(R.id.btn_shield)
    public void onBtnShieldClicked() {
        if (checkInput()) {
            return;
        }

        String name = mNameEditView.getText().toString().trim();
        String mobile = mMobileEditView.getText().toString().trim();
        String expireDate1;
        if(longTerm){
            expireDate1 = "";
        }else{
            expireDate1 = expireDate;
        }
        // Same blanking of unchanged name and rights as onBtnChangeClicked, but with operation 1.
        if(name.equals(userInfo.getName())){
            name = "";
        }
        if(realLocRight==userInfo.getRealLocRight()
                &&controlRight==userInfo.getControlRight()
                &&traceRight==userInfo.getTraceRight()){
            sharePresenter.submitShare(1, vehicleId, -1,-1,-1, name, mobile, expireDate1);
        }else{
            sharePresenter.submitShare(1, vehicleId,
                    controlRight, traceRight,realLocRight, name, mobile, expireDate1);
        }
    }

    private void initViews() {
        mTitle.setText("车辆共享");
        mButtonLeft.setOnClickListener(new VehicleShareFinishListener(this));
        mControlSwitchView.setOnStateChangedListener(new VehicleShareSwitchListener(this));
        mTraceSwitchView.setOnStateChangedListener(new VehicleShareTraceSwitchListener(this));
        mLocationSwitchView.setOnStateChangedListener(new VehicleShareLocationSwitchListener(this));
        // A new share starts with all three rights granted.
        if (type == 0) {
            //分享添加
            mControlSwitchView.setOpened(true);
            mTraceSwitchView.setOpened(true);
            mLocationSwitchView.setOpened(true);
            controlRight = 1;
            traceRight = 1;
            realLocRight = 1;
        } else {
            //分享修改
            if (userInfo != null) {
                mMobileEditView.setText(userInfo.getMobile());
                mNameEditView.setText(userInfo.getName());
                // The mobile is locked when editing; only the name, rights and expiry can change.
                mMobileEditView.setEnabled(false);
                // A right not granted in the stored record keeps its field default of 0.
                if (userInfo.getControlRight() == 1) {
                    mControlSwitchView.setOpened(true);
                    controlRight = 1;
                } else {
                    mControlSwitchView.setOpened(false);
                }
                if (userInfo.getTraceRight() == 1) {
                    mTraceSwitchView.setOpened(true);
                    traceRight = 1;
                } else {
                    mTraceSwitchView.setOpened(false);
                }
                if (userInfo.getRealLocRight() == 1) {
                    mLocationSwitchView.setOpened(true);
                    realLocRight = 1;
                } else {
                    mLocationSwitchView.setOpened(false);
                }
            }
        }
        RadioButton radio_long = (RadioButton) findViewById(R.id.radio_long_time);
        RadioButton radio_set = (RadioButton) findViewById(R.id.radio_set_time);
        if(longTerm){
            radio_long.setChecked(true);
            radio_set.setChecked(false);
        }else{
            radio_long.setChecked(false);
            radio_set.setChecked(true);
            mTvSetTiem.setVisibility(View.VISIBLE);
            mTvSetTiem.setText(expireDate);
        }
        // The listeners are attached after the initial setChecked calls, so setting the starting
        // state does not trigger them.
        radio_long.setOnCheckedChangeListener(new VehicleShareCheckedListener(this));
        radio_set.setOnCheckedChangeListener(new ShareSwitchListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 is the contacts permission request. Once granted, the search opens just as phoneBook
        // opens it when the permission is already held.
        if (requestCode == 201 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, PhoneBookSearchActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_phone_book)
    public void phoneBook() {

        //判断动态权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS
        ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 201);
        } else {//有读取手机联系人权限
            Intent intent = new Intent(this, PhoneBookSearchActivity.class);
            startActivityForResult(intent, 100);
        }

    }

    @OnClick(R.id.tv_set_time)
    public void setTime() {
        if (ClickUtils.isDoubleClick(R.id.tv_set_time)) {
            return;
        }
        // The picker opens at the expiry date currently shown.
        selectedTimeMillis = TimeUtils.parseDateToMillis(expireDate);
        showTimePicker();
        // showTimePicker builds a new dialog on each tap, so the current expiry and today's
        // minimum are read again every time.
        timePicker.show(getSupportFragmentManager(), "all");
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String name = mNameEditView.getText().toString().trim();
        String mobile = mMobileEditView.getText().toString().trim();
        // Repeats checkInput's three rules inline.
        if (name.length() == 0) {
            toast("给您的共享人起个名称吧");
            return;
        }

        if (mobile.length() == 0) {
            toast("请填写共享人手机号码");
            return;
        }
        if (mobile.length() != 11) {
            toast("请填写11位手机号码");
            return;
        }
        String expireDate1;
        if(longTerm){
            expireDate1 = "";
        }else{
            expireDate1 = expireDate;
        }

        // Adding sends operation 0 with the rights as set. Editing a state-1 share sends operation
        // 4 and blanks unchanged values like the edit buttons do. Any other case sends nothing.
        if (type == 0) {
            sharePresenter.submitShare(0, vehicleId, controlRight,traceRight,realLocRight, name, mobile, expireDate1);
        } else if (state == 1) {
            if(name.equals(userInfo.getName())){
                name = "";
            }
            if(realLocRight==userInfo.getRealLocRight()
                    &&controlRight==userInfo.getControlRight()
                    &&traceRight==userInfo.getTraceRight()){
                sharePresenter.submitShare(4, vehicleId, -1,-1,-1, name, mobile, expireDate1);
            }else{
                sharePresenter.submitShare(4, vehicleId, controlRight,traceRight,realLocRight, name, mobile, expireDate1);
            }

        }
    }

    @Override
    public void onOptionSelected(int selectedOption) {
        // Snapshot of the stored values taken before userInfo is overwritten with the form; it is
        // returned as realuserinfo for options 1, 3 and 4.
        FormVehUserInfo realUserInfo = new FormVehUserInfo();
        realUserInfo.setName(userInfo.getName());
        realUserInfo.setControlRight(userInfo.getControlRight());
        realUserInfo.setRealLocRight(userInfo.getRealLocRight());
        realUserInfo.setTraceRight(userInfo.getTraceRight());
        realUserInfo.setMobile(userInfo.getMobile());
        realUserInfo.setIsOwner(0);
        realUserInfo.setState(userInfo.getState());
        realUserInfo.setVid(vehicleId);
        realUserInfo.setType(0);
        realUserInfo.setExpireDate(userInfo.getExpireDate());
        realUserInfo.setState(userInfo.getState());
        realUserInfo.setBindDate(userInfo.getBindDate());
        userInfo.setName(mNameEditView.getText().toString().trim());
        userInfo.setControlRight(controlRight);
        userInfo.setRealLocRight(realLocRight);
        userInfo.setTraceRight(traceRight);
        userInfo.setMobile(mMobileEditView.getText().toString().trim());
        userInfo.setIsOwner(0);
        userInfo.setState(userInfo.getState());
        userInfo.setVid(vehicleId);
        userInfo.setType(0);
        String expireDate1;
        if(longTerm){
            expireDate1 = "";
        }else{
            expireDate1 = expireDate;
        }
        userInfo.setExpireDate(expireDate1);
        // Option 0 returns code 1 with a fresh bind date. Options 1, 3 and 4 return codes 2, 3 and
        // 4 with the snapshot and row position, and only option 1 sets state 1. Any other option
        // updates userInfo but leaves the screen open.
        if(selectedOption == 0){
            userInfo.setState(0);
            userInfo.setBindDate(TimeUtils.getCurrentTime());
            Intent it = new Intent();
            it.putExtra("userinfo", userInfo);
            setResult(1, it);
            finish();
        }else if(selectedOption == 1){
            userInfo.setState(1);
            userInfo.setBindDate(userInfo.getBindDate());
            Intent it = new Intent();
            it.putExtra("userinfo", userInfo);
            it.putExtra("realuserinfo", realUserInfo);
            it.putExtra("POSITION", position);
            setResult(2, it);
            finish();
        }else if(selectedOption == 3){
            userInfo.setState(0);
            userInfo.setBindDate(userInfo.getBindDate());
            Intent it = new Intent();
            it.putExtra("userinfo", userInfo);
            it.putExtra("realuserinfo", realUserInfo);
            it.putExtra("POSITION", position);
            setResult(3, it);
            finish();
        }else if(selectedOption == 4){
            userInfo.setState(0);
            userInfo.setBindDate(userInfo.getBindDate());
            Intent it = new Intent();
            it.putExtra("userinfo", userInfo);
            it.putExtra("realuserinfo", realUserInfo);
            it.putExtra("POSITION", position);
            setResult(4, it);
            finish();
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    private void showTimePicker() {
        // The range runs from now to two years ahead. The long literals matter because one year in
        // milliseconds, 31,536,000,000, exceeds the int maximum.
        timePicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setCurrentMillseconds(selectedTimeMillis)
                .setThemeColor(getResources().getColor(R.color.button_text_blue_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.button_text_blue_color))
                .setWheelItemTextSize(12)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000 * 2L)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePicker, long millis) {
        expireDate = TimeUtils.formatDate(millis);
        // Keeps the first ten characters for both the label and the value sent. A shorter string
        // is stored as it is, and the label is not updated.
        if (expireDate.length() >= 10) {
            mTvSetTiem.setText(expireDate.substring(0, 10));
            expireDate = expireDate.substring(0, 10);
        }
        selectedTimeMillis = millis;
    }

    /**
     * Empty, so cancelling keeps the previous expiry.
     */
    public void onPickerCancelled() {

    }
}
