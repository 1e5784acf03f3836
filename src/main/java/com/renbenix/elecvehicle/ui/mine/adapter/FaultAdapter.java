/*
 * Lists fault records with fault type, time of day and description. A date-and-weekday header
 * appears on the first row and wherever the day changes from the previous row. The list comes only
 * from the constructor and is read at draw time. Timestamps are treated as date-first: characters
 * 0 to 9 are compared as the day, and everything from index 11 on is shown as the time.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;

import java.util.ArrayList;

/**
 * 描述: 故障列表
 */
public class FaultAdapter extends BaseAdapter {
    private Context context;
    /**
     * The initial empty list is overwritten by the constructor argument, so a null argument makes
     * getCount throw.
     */
    private ArrayList<FaultInquiryForm> faults = new ArrayList<FaultInquiryForm>();

    public FaultAdapter(Context context, ArrayList<FaultInquiryForm> faults) {
        this.faults = faults;
        this.context = context;
    }

    @Override
    public int getCount() {
        return faults.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the fault record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String faultType = faults.get(position).getFaultType();
        String time = faults.get(position).getTime();
        String desc = faults.get(position).getDesc();
        // A missing description is shown as an empty string after the label, not as "null".
        if (faults.get(position).getDesc() == null) {
            desc = "";
        }

        View view = LayoutInflater.from(context).inflate(R.layout.fault_item, null);

        TextView faultTypeTv = (TextView) view.findViewById(R.id.tv_faultType);
        TextView timeTv = (TextView) view.findViewById(R.id.tv_time);
        TextView descTV = (TextView) view.findViewById(R.id.tv_desc);
        TextView tv_data = (TextView) view.findViewById(R.id.tv_data);

        LinearLayout rl_item = (LinearLayout) view.findViewById(R.id.rl_item);
        TextView tv_wide_line = (TextView) view.findViewById(R.id.tv_wide_line);

        faultTypeTv.setText(faultType);
        // substring(11) drops the date and its separator, so a yyyy-MM-dd HH:mm:ss value shows as
        // HH:mm:ss. A time shorter than 11 characters throws.
        timeTv.setText(time.substring(11));
        descTV.setText("故障描述：" + desc);


        //时间比较：同一天不显示，不同天显示

        if (position == 0 || !time.substring(0, 10).equals(faults.get(position - 1).getTime().substring(0, 10))) {
            // Reached for the first row, or when characters 0 to 9 differ from the previous
            // fault's time; rows on the same day keep the header hidden.
            tv_data.setVisibility(View.VISIBLE);
            tv_data.setText(time.substring(0, 10) + " " + TimeUtils.getWeekDay(time));
            // The wide separator appears only above headers after the first, never at the top of
            // the list.
            if (position == 0) {
            } else {
                tv_wide_line.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

}
