/*
 * Lists the users bound to a vehicle, each row showing the name, the bind date and a remove
 * button. A click on the button goes to RemoveUserClickListener, which reads activity and users
 * from this adapter to build a confirmation MessageDialog.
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

import java.util.ArrayList;
import java.util.List;

public class BoundUserAdapter extends BaseAdapter {
    public interface RemoveListener {
        void onRemove3(int position);
    }

    Activity activity;
    RemoveListener removeListener;
    /**
     * The constructor and setUsers assign the caller's list reference, not a copy, so the caller's
     * changes appear after notifyDataSetChanged.
     */
    List<FormVehUserInfo> users = new ArrayList<FormVehUserInfo>();

    public BoundUserAdapter(Activity activity, List<FormVehUserInfo> users, RemoveListener removeListener) {
        this.activity = activity;
        this.removeListener = removeListener;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every row, so code that needs a row's
        // data must index users directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is never reused.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_vehicle_share_app_item, null);
        LinearLayout llyt_info = (LinearLayout) view.findViewById(R.id.llyt_info);
        TextView tv_user = (TextView) view.findViewById(R.id.tv_user);
        TextView tv_timestamp = (TextView) view.findViewById(R.id.tv_timestamp);
        tv_user.setText(users.get(position).getName());
        tv_timestamp.setText("绑定时间:" + users.get(position).getBindDate());

        Button btn_remove = (Button) view.findViewById(R.id.btn_remove);
        // The listener captures only the position and looks up users.get(position) when clicked.
        // That index must still be valid in the list at click time.
        btn_remove.setOnClickListener(new RemoveUserClickListener(this, position));
        llyt_info.setClickable(false);
        return view;
    }


    /**
     * Swaps in the new list reference and asks the attached list view to redraw.
     */
    public void setUsers(List<FormVehUserInfo> vehicles) {
        this.users = vehicles;
        notifyDataSetChanged();
    }
}
