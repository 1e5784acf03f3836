/*
 * Shows break-rule records grouped by day: each row gives the clock time, the break type and the
 * address. A row that starts a new calendar day also shows a date header with the weekday. rules
 * stays null until setRules is called, and getCount treats null as empty. Grouping compares each
 * record's first ten characters with the previous record's, so records must arrive already ordered
 * by time, with date-first timestamps.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.zenvotec.commonvehicle.responsebean.AddrBean;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;

import java.util.ArrayList;

public class BreakRuleAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BreakRuleForm> rules;

    public BreakRuleAdapter(Context context) {
        this.context = context;
    }

    public void clearRules() {
        if (rules != null) {
            // Empties the very list passed to setRules, which the caller still holds.
            rules.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The argument is not used; the method only triggers a redraw.
     */
    public void updateAddresses(ArrayList<AddrBean> addreses) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (rules != null) {
            return rules.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getView is only called for positions below getCount, so rules is non-null here.
        String time = rules.get(position).getTime();
        String faultType = rules.get(position).getBreakType();

        View view = LayoutInflater.from(context).inflate(R.layout.violation_list_item, null);
        TextView faultTypeTv = (TextView) view.findViewById(R.id.tv_faultType);
        TextView address = (TextView) view.findViewById(R.id.tv_addr);
        TextView timeTv = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_data = (TextView) view.findViewById(R.id.tv_data);
        TextView tv_wide_line = (TextView) view.findViewById(R.id.tv_wide_line);

        //时间比较：同一天不显示，不同天显示
        if (position == 0 || !time.substring(0, 10).equals(rules.get(position - 1).getTime().substring(0, 10))) {
            // Reached for the first row, or when the date part (characters 0 to 9) differs from
            // the previous row's. For example, if rows 2 and 3 share a date, row 3's header stays
            // hidden. A time shorter than 10 characters throws.
            tv_data.setVisibility(View.VISIBLE);
            tv_data.setText(time.substring(0, 10) + " " + TimeUtils.getWeekDay(time));
            // The wide separator appears only above headers after the first, so there is no
            // divider at the top of the list.
            if (position == 0) {
            } else {
                tv_wide_line.setVisibility(View.VISIBLE);
            }
        }

        // Characters 11 to 18 are the clock time, which needs a yyyy-MM-dd HH:mm:ss layout of at
        // least 19 characters.
        timeTv.setText(time.substring(11, 19));
        faultTypeTv.setText(faultType);

        address.setText(rules.get(position).getAddress());

        return view;
    }

    public void setRules(ArrayList<BreakRuleForm> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

}
