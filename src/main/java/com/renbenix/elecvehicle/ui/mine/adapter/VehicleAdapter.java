/*
 * Swipe list adapter for the user's vehicles. createView inflates a row and bindView fills it with
 * a current-vehicle marker, online and loss tags, the name and details, an owner-dependent date
 * line, and the unbind action through UnbindClickListener. The last row also shows an add-vehicle
 * area that opens the Bluetooth screen through BluetoothClickListener. The activity, vehicles and
 * controller fields are package-private because those listener classes read them directly.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehUserInfo;
import com.renbenix.elecvehicle.litepal.FormVehicle;
import com.renbenix.elecvehicle.litepal.VehicleUserInfoDao;
import com.renbenix.elecvehicle.ui.mine.presenter.VehicleListPresenter;
import com.yx.framework.views.zlistview.BaseSwipeAdapter;
import com.yx.framework.views.zlistview.ZSwipeItem;

import java.util.ArrayList;

import org.json.JSONException;

public class VehicleAdapter extends BaseSwipeAdapter {

    Activity activity;
    ArrayList<FormVehicle> vehicles;
    /**
     * The presenter on which the unbind confirmation calls deleteVehicle.
     */
    VehicleListPresenter controller;

    public VehicleAdapter(Activity activity, ArrayList<FormVehicle> list , VehicleListPresenter ctrl) {
        this.activity = activity;
        this.vehicles = list;
        controller = ctrl;
    }

    @Override
    public int getCount() {
        return vehicles.size();
    }

    @Override
    public View createView(int position, ViewGroup parent) {
        return activity.getLayoutInflater().inflate(R.layout.vehicle_listview_item, parent, false);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        // Id of the ZSwipeItem inside each row; bindView looks up the same id to hand the item to
        // the unbind listener.
        return R.id.swipe_item;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(int position, View v) throws JSONException {
        ZSwipeItem item = (ZSwipeItem)v.findViewById(R.id.swipe_item);
        LinearLayout addlayout = (LinearLayout)v.findViewById(R.id.line_add_veh);
        LinearLayout unbindV= (LinearLayout) v.findViewById(R.id.ll);
        LinearLayout bg= (LinearLayout) v.findViewById(R.id.layout);
        LinearLayout llyt=(LinearLayout) v.findViewById(R.id.llyt);

        TextView nameText = (TextView)v.findViewById(R.id.text_text);

        TextView brandText = (TextView)v.findViewById(R.id.tv_brand);


        TextView lpnText = (TextView)v.findViewById(R.id.tv_lpn);

        TextView vehTypeText = (TextView)v.findViewById(R.id.tv_vehType);

        TextView devicecodeText = (TextView)v.findViewById(R.id.tv_device_code);

        TextView acceptText = (TextView)v.findViewById(R.id.tv_bind_date);
        TextView bindVehicle = (TextView)v.findViewById(R.id.text_swipe);
        TextView shareCarText = (TextView) v.findViewById(R.id.btn_share_veh);
        TextView onlineText = (TextView) v.findViewById(R.id.text_onine);
        TextView losetext = (TextView) v.findViewById(R.id.text_lose);
        TextView presentView = (TextView) v.findViewById(R.id.tv_present_Veh);
        // Hidden first, then shown only when this vehicle's vid equals the stored vid preference
        // (default 0L), so only the current vehicle carries the marker.
        presentView.setVisibility(View.GONE);
        FormVehicle vehicle = vehicles.get(position);
        if (vehicles.get(position).getVid() == PrefHelper.getLong("vid", 0L)) {
            presentView.setVisibility(View.VISIBLE);
        }


        // An online value of 0 shows the offline label on grey; any other value counts as online
        // and shows green.
        switch(vehicles.get(position).getOnline()) {
            case 0:
                onlineText.setText("离线");
                onlineText.setBackgroundResource(R.drawable.shape_button_corner_gray);
                break;
            default :
                onlineText.setText("在线");
                onlineText.setBackgroundResource(R.drawable.shape_button_corner_green);
                break;
        }

        // Rows with isOwner exactly 1 hide the share label; any other value shows it.
        if (1== vehicle.getIsOwner())
            shareCarText.setVisibility(View.GONE);
        else
            shareCarText.setVisibility(View.VISIBLE);

        // The loss tag appears only when operLoss is exactly 1.
        if (1==vehicle.getOperLoss())
            losetext.setVisibility(View.VISIBLE);
        else
            losetext.setVisibility(View.GONE);

        nameText.setText(vehicle.getVehName());

        // Both branches use the same label text; only the background differs, yellow for isOwner 0
        // and pink for anything else.
        if (0==vehicle.getIsOwner()) {
            bindVehicle.setText("取消绑定");
            bindVehicle.setBackgroundResource(R.drawable.button_yellow_bg);
        }
        else {
            bindVehicle.setText("取消绑定");
            bindVehicle.setBackgroundResource(R.drawable.button_pink_bg);
        }

        // A new listener on every bind captures this row's swipe item, vehicle, label and
        // position.
        unbindV.setOnClickListener(new UnbindClickListener(this, item, vehicle, bindVehicle, position));

        lpnText.setText("车 牌 号: "+vehicle.getLpn());
        brandText.setText("车辆品牌: "+vehicle.getBrand());
       vehTypeText.setText("车辆型号: "+vehicle.getVehType());
       devicecodeText.setText("设备编码: "+vehicle.getDno());
       // Owner rows take the first 10 characters of the bind date; a shorter bind date is shown
       // whole and a missing one as empty. The non-owner fallback checks length first.
       if (1==vehicle.getIsOwner())
            acceptText.setText("绑定日期: " + (vehicle.getBindDate() == null ? "" : vehicle.getBindDate().length() > 10 ? vehicle.getBindDate().substring(0, 10) : vehicle.getBindDate()));
       else {
            // For non-owners, the authorization record for the stored user mobile on this vehicle
            // decides the line: a null or empty expiry date reads as unlimited, otherwise that
            // date is shown.
            String mobile = PrefHelper.getString("usermobile");
            FormVehUserInfo fui = VehicleUserInfoDao.getInstance().findUserByMobile(vehicle.getVid(), mobile);
            if (fui != null) {
                if (null==fui.getExpireDate() || 0==fui.getExpireDate().length())
                    acceptText.setText("授权到期日期: 不限期");
                else
                    acceptText.setText("授权到期日期: " + fui.getExpireDate());
            } else {
                if(vehicle.getBindDate().length()>10) {
                    acceptText.setText("授权日期: " + vehicle.getBindDate().substring(0,10));
                }else
                    acceptText.setText("授权日期: " + vehicle.getBindDate());
            }
        }


        // Only the last row shows the add area, so an empty list shows none.
        if (position == vehicles.size() - 1) {
            addlayout.setVisibility(View.VISIBLE);
            addlayout.setOnClickListener(new BluetoothClickListener(this));
        } else {
            addlayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position.
        return position;
    }

}
