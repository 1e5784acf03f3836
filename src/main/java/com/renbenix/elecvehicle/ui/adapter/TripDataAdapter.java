/*
 * Binds TripDataBean rows in a trip list, with holders cached in view tags. Mileage and average
 * speed go through NumberUtils with one decimal place and a unit suffix, driving time is split
 * into three parts joined by colons, and the date and hh:mm range come from fixed substrings of
 * times shaped like "yyyy-MM-dd HH:mm". When a start or end address is null or empty, the
 * AnalysisCallback is asked once per bean to resolve it by position, and the bean keeps a flag so
 * that redraws do not ask again. The date header is hidden when a row falls on the same day as the
 * row above it.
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
import com.zenvotec.enterprisevehicle.responsebean.TripDataItem;

import java.util.ArrayList;
import java.util.List;

public class TripDataAdapter extends BaseAdapter {

    private List<TripDataBean> trips;
    private Activity activity;
    private AnalysisCallback callback;

    /**
     * Implemented by the screen hosting the list; each method gets the row position whose start or
     * end address is missing.
     */
    public interface AnalysisCallback {
        void requestStartAnalysis2(int position);

        void requestEndAnalysis2(int position);
    }

    public TripDataAdapter(Activity activity, List<TripDataBean> trips, AnalysisCallback callback) {
        this.trips = trips;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // Unlike the other adapters here, trips is read without a null check.
        return trips.size();
    }

    @Override
    public Object getItem(int position) {
        // Item and id are both just the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TripViewHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.page_trip_listview_item, parent, false);

            holder = new TripViewHolder();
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
            holder = (TripViewHolder) view.getTag();
        }

        TripDataBean data = trips.get(position);
        // The mileage string is parsed with a 0.0 fallback, divided by 1.0 and scaled to one
        // decimal place, then suffixed with "km".
        holder.mileText.setText(NumberUtils.divideScaled(NumberUtils.parseDoubleOrDefault(data.getMile(), 0.0),
                1.0, 1) + "km");
        // Indexes 0 to 2 of the split list become the hours, minutes and seconds shown as "a:b:c".
        ArrayList<String> duration = TimeUtils.splitDuration(data.getDrivingTime());
        holder.durationText.setText(duration.get(0) + ":" + duration.get(1)
                + ":" + duration.get(2));
        holder.speedText.setText(NumberUtils.divideScaled(NumberUtils.parseDoubleOrDefault(data.getAvgSpeed(), 0.0), 1.0, 1) + "km/h");
        // The first 10 characters are the date part; a shorter time leaves whatever date text the
        // recycled row had.
        if (data.getStartTime().length() >= 10) {
            holder.dateText.setText(data.getStartTime().substring(0, 10) + " " + TimeUtils.getDayLabel(data.getStartTime()));
        }
        if (data.getStartTime().length() >= 16 && data.getEndTime().length() >= 16) {
            // Characters 11 to 15 are the HH:mm of each time; both times must be at least 16
            // characters long.
            holder.timeText.setText(data.getStartTime().substring(11, 16) + " - " + data.getEndTime().substring(11, 16));
        }
        if (data.getStartAddress() != null && data.getStartAddress().length() != 0) {
            holder.startText.setText(data.getStartAddress());
        } else {
            if (!data.isSetStartAnalysis()) {
                // The flag is set before the callback so that the same bean never triggers a
                // second request, even if the list redraws before the address arrives.
                data.setSetStartAnalysis(true);

                callback.requestStartAnalysis2(position);
            } else {
                // The flag is already set and the address is still empty, so the recycled row's
                // old text is cleared.
                holder.startText.setText("");
            }
        }

        if (data.getEndAddress() != null && data.getEndAddress().length() != 0) {
            holder.endText.setText(data.getEndAddress());
        } else {
            if (!data.isSetEndAnalysis()) {
                data.setSetEndAnalysis(true);
                callback.requestEndAnalysis2(position);
            } else {
                holder.endText.setText("");
            }
        }

        if (position == 0) {
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            // The previous row is read as a TripDataItem, which only needs getStartTime here.
            TripDataItem last = trips.get(position - 1);
            if (data.getStartTime().length() >= 11 && last.getStartTime().length() >= 11) {
                // Compares the date plus the separator; e.g. two trips that share the same
                // "yyyy-MM-dd " prefix show the date only on the first. If either time is shorter
                // than 11 characters, visibility is left as the recycled row had it.
                if (data.getStartTime().substring(0, 11).equals(last.getStartTime().substring(0, 11))) {
                    holder.dateText.setVisibility(View.GONE);
                } else {
                    holder.dateText.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    class TripViewHolder {
        TextView dateText, timeText, startText, endText, mileText, durationText, speedText;
        LinearLayout itemLayout;
    }

}
