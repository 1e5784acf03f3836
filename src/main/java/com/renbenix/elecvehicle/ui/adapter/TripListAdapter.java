/*
 * Binds TripDataBean rows for a longer trip list, with holders cached in view tags. setTrips swaps
 * the list and redraws, and getCount treats a null list as empty. Each row shows the hh:mm range,
 * the start and end addresses, mileage, driving time and average speed, and only the first row
 * shows a date header. A missing address triggers one AnalysisCallback request per bean, guarded
 * by the bean's flags.
 */
package com.renbenix.elecvehicle.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.NumberUtils;
import app.util.TimeUtils;

import com.renbenix.elecvehicle.R;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;

import java.util.ArrayList;

public class TripListAdapter extends BaseAdapter {

    private ArrayList<TripDataBean> trips;
    private Activity activity;
    private AnalysisCallback callback;

    public interface AnalysisCallback {
        void requestStartAnalysis(int position);

        void requestEndAnalysis(int position);
    }

    public TripListAdapter(Activity activity, ArrayList<TripDataBean> trips, AnalysisCallback callback) {
        this.trips = trips;
        this.activity = activity;
        this.callback = callback;
    }

    public void setTrips(ArrayList<TripDataBean> trips) {
        this.trips = trips;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Replacing null with an empty list lets getCount report 0 and keeps later calls off a
        // null list until setTrips supplies data.
        if (trips == null) {
            trips = new ArrayList<>();
            return 0;
        } else {
            return trips.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TripListViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the layout's root layout params are not applied.
            view = activity.getLayoutInflater().inflate(R.layout.more_trip_listitem, null);

            holder = new TripListViewHolder();
            holder.dateText = view.findViewById(R.id.tv_date);
            holder.timeText = view.findViewById(R.id.tv_time);
            holder.startText = view.findViewById(R.id.tv_start);
            holder.endText = view.findViewById(R.id.tv_end);
            holder.mileText = view.findViewById(R.id.tv_mile);
            holder.durationText = view.findViewById(R.id.tv_betweentime);
            holder.speedText = view.findViewById(R.id.tv_speed);
            holder.itemLayout = view.findViewById(R.id.llyt);

            view.setTag(holder);
        } else {
            holder = (TripListViewHolder) view.getTag();
        }


        TripDataBean data = trips.get(position);
        // Takes characters 11 to 15 (HH:mm) of each time with no length check.
        holder.timeText.setText(data.getStartTime().substring(11, 16) + " - " + data.getEndTime().substring(11, 16));
        if (data.getStartAddress() != null && data.getStartAddress().length() != 0) {
            holder.startText.setText(data.getStartAddress());
        } else {
            if (!data.isSetStartAnalysis()) {
                // The flag is set before the callback so that the same bean asks at most once.
                // Here a missing start address calls requestEndAnalysis.
                data.setSetStartAnalysis(true);

                callback.requestEndAnalysis(position);
            } else {
                holder.startText.setText("");
            }
        }

        if (data.getEndAddress() != null && data.getEndAddress().length() != 0) {
            holder.endText.setText(data.getEndAddress());
        } else {
            if (!data.isSetEndAnalysis()) {
                data.setSetEndAnalysis(true);
                // A missing end address calls requestStartAnalysis, again at most once per bean
                // because of the flag.
                callback.requestStartAnalysis(position);
            } else {
                holder.endText.setText("");
            }
        }

        holder.mileText.setText(NumberUtils.divideScaled(NumberUtils.parseDoubleOrDefault(data.getMile(), 0.0),
                1.0, 1) + "km");
        // Indexes 0 to 2 of the split list are joined as "a:b:c".
        ArrayList<String> duration = TimeUtils.splitDuration(data.getDrivingTime());
        holder.durationText.setText(duration.get(0) + ":" + duration.get(1)
                + ":" + duration.get(2));
        holder.speedText.setText(NumberUtils.divideScaled(NumberUtils.parseDoubleOrDefault(data.getAvgSpeed(), 0.0), 1.0, 1) + "km/h");

        // Only the first row shows a date, even when later rows fall on other days.
        if (position == 0) {
            holder.dateText.setVisibility(View.VISIBLE);
            // The first 10 characters are the date part, followed by the label from
            // TimeUtils.getDayLabel.
            if (data.getStartTime().length() >= 10) {
                holder.dateText.setText(data.getStartTime().substring(0, 10) + " " + TimeUtils.getDayLabel(data.getStartTime()));
            }
        } else {
            holder.dateText.setVisibility(View.GONE);
        }
        return view;
    }

    class TripListViewHolder {
        TextView dateText, timeText, startText, endText, mileText, durationText, speedText;
        LinearLayout itemLayout;
    }

}
