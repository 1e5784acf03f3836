/*
 * Lets the user pick a start and end time, defaulting to midnight today through now, and checks
 * that start is before end and the range does not exceed one day. A query asks
 * TrackHistoryLoaderPresenter for a small page; showTrackHistory opens TraceReplyActivity with
 * type 1 and the chosen times only when points exist, and that activity fetches the full track
 * itself. One TimePickerDialog callback serves both fields, with pickingStart choosing which one
 * it updates.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.presenter.TrackHistoryLoaderPresenter;
import com.renbenix.elecvehicle.ui.tracks.view.TrackHistoryView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.ClickUtils;
import app.util.PrefHelper;
import app.util.TimeUtils;

public class TraceSelectTimeActivity extends BaseMVPActivity implements OnDateSetListener, TrackHistoryView {

    @BindView(R.id.title_content_text)
    TextView mTitleText;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    private TimePickerDialog timePicker;
    private long startMillis;
    private long endMillis;
    /**
     * Set by the field clicked last so onDateSet knows which time to change.
     */
    private boolean pickingStart;

    private String startTime;
    private String endTime;

    private TrackHistoryLoaderPresenter presenter;

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    private void initTitle() {
        mTitleText.setText("轨迹回放时间选择");
    }


    private void initTimeViews() {
        mTvStartTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvStartTime.getPaint().setAntiAlias(true);
        mTvEndTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvEndTime.getPaint().setAntiAlias(true);

        // Range defaults to midnight today through the current time.
        startTime = TimeUtils.getToday() + " 00:00:00";
        endTime = TimeUtils.getNow();

        mTvStartTime.setText(startTime);
        mTvEndTime.setText(TimeUtils.getNow());
    }

    /**
     * A new picker is built on every click, opening at the given time and capped at the current
     * moment.
     */
    private void showTimePicker(long time) {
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
                .setCurrentMillseconds(time)
                .setThemeColor(getResources().getColor(R.color.second_color))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.second_color))
                .setWheelItemTextSize(12)
                .setMaxMillseconds(System.currentTimeMillis())
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog dialog, long millseconds) {
        if (pickingStart) {
            startTime = TimeUtils.formatMillis(millseconds);
            startMillis = millseconds;
            mTvStartTime.setText(startTime);
            // Choosing a start resets the end to 23:59:59 of the same day, e.g. start 08:30 makes
            // the end 23:59:59 that day.
            endTime = startTime.substring(0, 10) + " 23:59:59";
            mTvEndTime.setText(endTime);
        } else {
            endTime = TimeUtils.formatMillis(millseconds);
            endMillis = millseconds;
            mTvEndTime.setText(endTime);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_select_time);
        ButterKnife.bind(this);
        initTitle();
        initTimeViews();

        presenter = new TrackHistoryLoaderPresenter(this);
    }

    @OnClick(R.id.tv_end_time)
    void onEndTimeClickListener() {
        if (ClickUtils.isFastClick(R.id.tv_end_time)) return;
        pickingStart = false;
        // The current end text is parsed so the picker opens at it.
        endMillis = TimeUtils.toMillis(endTime);
        showTimePicker(endMillis);
        timePicker.show(getSupportFragmentManager(), "all");
    }

    @OnClick(R.id.button_left)
    void onLeftClickListener() {
        finish();
    }

    @OnClick(R.id.button_query)
    void onQueryClickListener() {
        if (ClickUtils.isFastClick(R.id.button_query)) return;
        // Equal start and end times are rejected as well as reversed ones.
        if (!TimeUtils.isBefore(startTime, endTime)) {
            toast("开始时间不能晚于或等于结束时间");
            return;
        }

        if (TimeUtils.exceedsDays(startTime, endTime,1)) {
            toast("时间间隔不能超过一天");
            return;
        }
        // Asks for only 20 points to check that data exists; the replay page loads the full track.
        presenter.loadHistoryTracks(PrefHelper.getLong("vid", 0L), startTime, endTime, 0, 20);
    }

    @OnClick(R.id.tv_start_time)
    void onStartTimeClickListener() {
        if (ClickUtils.isFastClick(R.id.tv_start_time)) return;
        pickingStart = true;
        // The current start text is parsed so the picker opens at it.
        startMillis = TimeUtils.toMillis(startTime);
        showTimePicker(startMillis);
        timePicker.show(getSupportFragmentManager(), "all");  //显示时间选择器
    }

    @Override
    public void showTrackHistory(GetHistoryTracksBean results) {
        // Type 1 tells TraceReplyActivity to derive duration from GPS times and show dashes for
        // speed and mileage.
        if (results.getItemList().size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("extraStartTime", startTime);
            intent.putExtra("extraEndTime", endTime);
            intent.putExtra("extraStartAddress", "");
            intent.putExtra("extraEndAddress", "");
            intent.putExtra("type", 1);
            intent.setClass(this, TraceReplyActivity.class);
            startActivity(intent);
        } else
            toast("没有轨迹点数据");
    }
}
