/*
 * Feeds a swipe list of users sharing a vehicle. Each row shows a name and mobile number, with a
 * delete action and a hide/unhide toggle behind the swipe. SwipeListAdapter calls createItemView
 * to inflate a row and bindItemView to fill it. Binding attaches DeleteClickListener and
 * HideToggleClickListener, which reach back through activity and callback here to open dialogs and
 * send share-user operations to VehicleSettingsPresenter. users holds the caller's list; setUsers
 * replaces it and addUser appends to it.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.ui.mine.presenter.VehicleSettingsPresenter;
import com.yx.framework.views.zlistview.SwipeListAdapter;
import com.yx.framework.views.zlistview.ZSwipeItem;

import java.util.ArrayList;

import org.json.JSONException;

public class VehicleInfoAdapter extends SwipeListAdapter {
    public VehicleInfoAdapter(FragmentActivity activity, ArrayList<FormVehUserInfo> users, VehicleSettingsPresenter callback) {
        this.activity = activity;
        this.users = users;
        this.callback = callback;
    }

    /**
     * Package-private because the click listeners read activity and callback directly.
     */
    FragmentActivity activity;
    private ArrayList<FormVehUserInfo> users;
    VehicleSettingsPresenter callback;

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, while getItem returns null, so row data must come from users.
        return position;
    }

    public void addUser(FormVehUserInfo user) {
        // contains uses FormVehUserInfo.equals to detect a duplicate. A new user is appended at
        // the end, and the redraw happens only when something was actually added.
        if (!users.contains(user)) {
            users.add(user);
            notifyDataSetChanged();
        }
    }

    public void setUsers(ArrayList<FormVehUserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        // Inflating against parent with attachToRoot false applies the parent's layout params.
        return activity.getLayoutInflater().inflate(R.layout.vehicle_info_list_item, parent, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItemView(int position, View view) throws JSONException {
        ZSwipeItem swipeItem = (ZSwipeItem) view.findViewById(R.id.swipe_item);
        LinearLayout layout_del = (LinearLayout) view.findViewById(R.id.layout_del);
        LinearLayout layout_hide = (LinearLayout) view.findViewById(R.id.layout_hide);
        RelativeLayout layout_item = (RelativeLayout) view.findViewById(R.id.layout_item);
        TextView text_name = (TextView) view.findViewById(R.id.text_name);
        TextView text_tel = (TextView) view.findViewById(R.id.text_tel);
        TextView text_hide = (TextView) view.findViewById(R.id.text_hide);
        final FormVehUserInfo user = users.get(position);
        text_name.setText(user.getName());
        text_tel.setText(user.getMobile());
        // State 0 shows the label "屏蔽" with the normal name colour, and state 1 shows "开启" with a
        // grey name. Any other state leaves the label and colour untouched.
        if (user.getState() == 0) {
            text_hide.setText("屏蔽");
            text_name.setTextColor(activity.getResources().getColor(R.color.text_color));
        } else if (user.getState() == 1) {
            text_hide.setText("开启");
            text_name.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
        }
        // New listeners are attached on every bind and capture this row's user object, so each
        // action targets the user that was bound here.
        layout_del.setOnClickListener(new DeleteClickListener(this, swipeItem, user));
        layout_hide.setOnClickListener(new HideToggleClickListener(this, swipeItem, user));
        layout_item.setBackground(activity.getResources().getDrawable(R.drawable.selector_list_item_bg));
    }

    @Override
    public int getSwipeLayoutId(int position) {
        // Every row uses the same child id to tell SwipeListAdapter which view is the swipe
        // container.
        return R.id.swipe_item;
    }
}
