/*
 * List adapter over FormVehUserInfo rows. Each row shows the user's name and bind date. The info
 * area opens ShareUserEditClickListener and the button opens ShareUserRemoveClickListener, and
 * both read the package fields activity and users directly. The adapter never deletes a row
 * itself: removal goes through removeUser to a listener, which receives the row position and
 * decides what to do.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehUserInfo;

import java.util.List;

/**
 * App shares of a vehicle: a tap on a row edits the share, the button removes it.
 */
public class ShareUserAdapter extends BaseAdapter {
    /**
     * Receives the position of a row whose removal was requested. The caller must update the list
     * and call setItems or notifyDataSetChanged itself.
     */
    public interface OnItemRemoveListener {
        void onRemove2(int position);
    }

    Activity activity;
    List<FormVehUserInfo> users;
    private OnItemRemoveListener removeListener;

    public ShareUserAdapter(Activity activity, List<FormVehUserInfo> users, OnItemRemoveListener removeListener) {
        this.activity = activity;
        this.users = users;
        this.removeListener = removeListener;
    }

    /**
     * Overridable hook. Here it forwards to the listener given to the constructor, so it throws
     * NullPointerException if that listener was null.
     */
    void removeUser(int position) {
        removeListener.onRemove2(position);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so no old listener
        // or text carries over between rows.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_vehicle_share_app_item, null);
        LinearLayout llyt_info = (LinearLayout) view.findViewById(R.id.llyt_info);
        TextView tv_user = (TextView) view.findViewById(R.id.tv_user);
        TextView tv_timestamp = (TextView) view.findViewById(R.id.tv_timestamp);
        tv_user.setText(users.get(position).getName());
        // The bind date is shown after a fixed label prefix, as returned by getBindDate with no
        // formatting.
        tv_timestamp.setText("绑定时间:" + users.get(position).getBindDate());
        Button btn_remove = (Button) view.findViewById(R.id.btn_remove);
        // Both listeners capture the position at bind time and later read users.get(position). If
        // the list shrinks before a click, that index can point at a different user or go out of
        // range.
        btn_remove.setOnClickListener(new ShareUserRemoveClickListener(this, position));
        llyt_info.setOnClickListener(new ShareUserEditClickListener(this, position));
        return view;
    }

    /**
     * The adapter keeps this list reference itself, not a copy, so addItem later mutates the
     * caller's list.
     */
    public void setItems(List<FormVehUserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void addItem(FormVehUserInfo user) {
        // The current list must support add, or this call throws UnsupportedOperationException.
        users.add(user);
        notifyDataSetChanged();
    }
}
