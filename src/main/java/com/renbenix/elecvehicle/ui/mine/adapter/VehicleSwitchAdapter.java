/*
 * List adapter that shows each vehicle's plate number next to a switch. Each switch gets its own
 * SwitchStateListener, which requires a stored home address before changing the switch. getCount
 * and getView read the list given to the constructor.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.yx.framework.views.SwitchView;

import java.util.ArrayList;

public class VehicleSwitchAdapter extends BaseAdapter {
    /**
     * Package-private so SwitchStateListener can use it to show toasts and start activities.
     */
    Activity activity;
    private ArrayList<FormVehicle> vehicles = new ArrayList<FormVehicle>();

    public VehicleSwitchAdapter(Activity a, ArrayList<FormVehicle> vs) {
        this.activity = a;
        this.vehicles = vs;
    }
    @Override
    public int getCount() {
        return this.vehicles.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on each call, so every row gets a new switch and a new listener.
        View v = activity.getLayoutInflater().inflate(R.layout.lpn_notice_setting_item, null);
        TextView lpnView = (TextView) v.findViewById(R.id.tv_lpn);
        FormVehicle vehicle = vehicles.get(i);
        SwitchView switchView = (SwitchView) v.findViewById(R.id.st_lpn);
        lpnView.setText(vehicle.getLpn());
        // The listener holds this row's switch, so a state change only sets that switch.
        switchView.setOnStateChangedListener(new SwitchStateListener(this, switchView));
        return v;
    }

    public interface StateChangedListener{
        public void onStateChanged(boolean selected);
    }

    private StateChangedListener listener;
}
