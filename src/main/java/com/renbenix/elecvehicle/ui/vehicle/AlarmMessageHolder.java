/*
 * Renders one FormMessage into a banner page, picking a weather card or an alarm/notice card by
 * message type. initView caches the child views and must run before updateUI. updateUI fills
 * either the weather layout or the alarm layout and hides the other. getAlarmText maps type codes
 * to fixed text or to the message title; it feeds the type label and, for types outside 301–306,
 * the alarm detail line.
 */
package com.renbenix.elecvehicle.ui.vehicle;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PrefHelper;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormMessage;
import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 车辆消息
 */
public class AlarmMessageHolder extends Holder<FormMessage> {
    private TextView titleText;
    private TextView timeText;
    private TextView typeText;
    private TextView noticeText;
    private ImageView iconView;
    private TextView temperatureText;

    private RelativeLayout alarmLayout;
    private LinearLayout weatherLayout;
    private TextView timeBeforeText;
    private TextView alarmInfoText;

    public AlarmMessageHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUI(FormMessage data) {
        // Both cards show the raw timestamp; the alarm card also shows the elapsed time computed
        // from it.
        timeText.setText(data.getTimestamp());

        //天气预报
        if (data.getType() == -100) {
            // When the message is null, typeText keeps whatever text it held before.
            if (data.getMsg() != null)
                typeText.setText(data.getMsg().trim());
            // Prefixed with the stored district, so a district X and the title 小雨 give X-小雨.
            titleText.setText(PrefHelper.getString("district")+"-"+data.getTitle());
            noticeText.setText(data.getAlert());
            // Drops the degree sign so only the number shows: 25℃ becomes 25. extra must not be
            // null here.
            temperatureText.setText(  data.getExtra().replace("℃", ""));

            noticeText.setVisibility(View.VISIBLE);
            temperatureText.setVisibility(View.VISIBLE);
            weatherLayout.setVisibility(View.VISIBLE);
            alarmLayout.setVisibility(View.GONE);
            // The first match wins, so the order matters: 小雨转晴 shows rain, 晴转多云 is caught before
            // the plain 云 and 晴 tests, and 暴风雪 shows wind because 风 is tested before 雪. A title
            // with no keyword gets the overcast icon.
            if (data.getTitle().contains("雨")) {
                iconView.setImageResource(R.drawable.icon_weather_rain);
            } else if (data.getTitle().contains("晴转阴") || data.getTitle().contains("阴转晴")) {
                iconView.setImageResource(R.drawable.icon_weather_cloudy);
            } else if (data.getTitle().contains("晴转多云")) {
                iconView.setImageResource(R.drawable.icon_weather_clear_cloudy);
            } else if (data.getTitle().contains("风")) {
                iconView.setImageResource(R.drawable.icon_weather_wind);
            } else if (data.getTitle().contains("云")) {
                iconView.setImageResource(R.drawable.icon_weather_clear_overcast);
            } else if (data.getTitle().contains("晴")) {
                iconView.setImageResource(R.drawable.icon_weather_sunny);
            } else if (data.getTitle().contains("雪")) {
                iconView.setImageResource(R.drawable.icon_weather_snow);
            } else if (data.getTitle().contains("雾霾")) {
                iconView.setImageResource(R.drawable.icon_weather_smog);
            } else if (data.getTitle().contains("冰雹")) {
                iconView.setImageResource(R.drawable.icon_weather_hail);
            } else {
                iconView.setImageResource(R.drawable.icon_weather_overcast);
            }
        } else {//消息提醒,报警信息
            // Elapsed time from the message timestamp to now, formatted and shown with the suffix
            // 前 (ago).
            String interval = TimeUtils.formatTimeDiff(TimeUtils.getTimeDiff(data.getTimestamp(), TimeUtils.getNowTime()));
            typeText.setText(getAlarmText(data.getType(), data.getTitle()));
            timeBeforeText.setText(interval + "前");
            noticeText.setVisibility(View.GONE);
            weatherLayout.setVisibility(View.GONE);
            alarmLayout.setVisibility(View.VISIBLE);

            // Types 301–306 get fixed detail sentences here. getAlarmText returns an empty string
            // for these types, so typeText is empty while alarmInfoText carries the text.
            int type = data.getType();
            if (type == 301) {
                //相当于逆行
                alarmInfoText.setText("车辆逆向行驶");
            } else if (type == 302) {
                alarmInfoText.setText("车辆驶入机动车道");
            } else if (type == 303) {
                alarmInfoText.setText("车辆在路口未减速");
            } else if (type == 304) {
                alarmInfoText.setText("车辆违规驶入桥隧");
            } else if (type == 305) {
                alarmInfoText.setText("车辆违规停放");
            } else if (type == 306) {
                alarmInfoText.setText("车辆驶入禁行区");
            } else {
                alarmInfoText.setText(getAlarmText(data.getType(), data.getTitle()));
            }
            // Type 601 is traffic information and gets its own icon; every other non-weather type
            // uses the alarm icon.
            if (type == 601) {
                //交通资讯
                iconView.setImageResource(R.drawable.icon_traffic_infomation);
            } else {
                iconView.setImageResource(R.drawable.icon_banner_alarm);
            }

        }
    }


    /**
     * Returns an empty string for any type not listed. The title fallbacks differ: 201 needs a
     * non-empty title, while 205 and 206 reject only null or the literal text null, so an empty
     * title stays empty. 601 shortens titles longer than 8 characters, so a 10-character title
     * becomes its first 8 characters plus ...
     */
    private String getAlarmText(int type, String title) {
        String areaName = "";
        if (type == 101) {
            areaName = "您的车辆可能被盗";
        } else if (type == 102) {
            areaName = "车辆发生异常震动";
        } else if (type == 103) {
            areaName = "电池被移除,请知悉";
        } else if (type == 201) {
            if (title != null && title.length() > 0)
                areaName = title;
            else
                areaName = "车辆疑似故障,请确认";
        } else if (type == 202) {
            areaName = "车辆疑似碰撞,请确认";
        } else if (type == 205) {
            if (title != null && !title.equals("null"))
                areaName = title;
            else
                areaName = "限速提醒,请查看";
        } else if (type == 206) {
            if (title != null && !title.equals("null"))
                areaName = title;
            else
                areaName = "禁行提醒,请查看";
        } else if (type == 601) {
            if (title != null && !title.isEmpty()) {
                if (title.length() > 8) {
                    areaName = title.substring(0, 8) + "...";
                } else
                    areaName = title;
            } else
                areaName = "交通资讯";
        } else if (type == 403) {
            areaName = "车辆倒伏提醒";
        }

        return areaName;
    }


    /**
     * Looks up each child view once; the fields stay null until this runs, so updateUI depends on
     * it having been called first.
     */
    @Override
    protected void initView(View itemView) {
        this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
        this.timeText = (TextView) itemView.findViewById(R.id.tv_time);
        this.typeText = (TextView) itemView.findViewById(R.id.tv_type);
        this.noticeText = (TextView) itemView.findViewById(R.id.tv_notice);

        this.iconView = (ImageView) itemView.findViewById(R.id.imageView);
        this.temperatureText = (TextView) itemView.findViewById(R.id.tv_current_temperature);

        this.alarmLayout = (RelativeLayout) itemView.findViewById(R.id.rela_alarm);
        this.weatherLayout = (LinearLayout) itemView.findViewById(R.id.line_weather);
        this.timeBeforeText = (TextView) itemView.findViewById(R.id.tv_time_beform);
        this.alarmInfoText = (TextView) itemView.findViewById(R.id.tv_alarm_info);

    }


}
