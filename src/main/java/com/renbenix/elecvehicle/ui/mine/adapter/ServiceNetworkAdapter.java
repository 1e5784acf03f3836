/*
 * List adapter for service networks that shows each network's name, address, rating, score, open
 * status and straight-line distance from the phone. For each row, getView reads the phone's stored
 * position from preferences, converts the network's coordinates, measures the distance with
 * AMapUtils and formats it. The phone area of each row gets a DialClickListener, which reads this
 * adapter's activity and networks fields directly. setNetworks swaps in a new list and refreshes.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.GeoPoint;
import app.util.CoordinateConverter;
import app.util.NumberUtils;
import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.activity.ServiceNetworkActivity;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;
import com.yx.framework.views.HalfRatingBar;

import java.util.ArrayList;

public class ServiceNetworkAdapter extends BaseAdapter {

    /**
     * Package-private so DialClickListener can reach the activity and the list; the list is the
     * one passed in.
     */
    ServiceNetworkActivity activity;
    ArrayList<ServiceNetworksForm> networks;

    public ServiceNetworkAdapter(ServiceNetworkActivity activity, ArrayList<ServiceNetworksForm> list) {
        this.activity = activity;
        this.networks = list;
    }
    @Override
    public int getCount() {
        return networks.size();
    }

    @Override
    public Object getItem(int position) {
        // Both the item and its id are simply the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Preferences hold the position as integers scaled by 1,000,000, so 39904200 becomes
        // 39.9042 degrees; a missing value reads as 0, which places the phone at latitude 0,
        // longitude 0.
        int glat = PrefHelper.getInt("gpslat", 0);
        int glon = PrefHelper.getInt("gpslon", 0);

        // The phone's position is stored in the map's coordinates already; the network's lat/lon
        // (in degrees) pass through the converter so that the distance compares like coordinates.
        GeoPoint G = new GeoPoint(glat/1000000.0 , glon/1000000.0);
        GeoPoint G1 = CoordinateConverter.convert(networks.get(position).getLat() , networks.get(position).getLon());

        // Straight-line distance in meters between the phone and the converted network point;
        // NumberUtils.formatDistance turns it into the displayed text.
        float s = AMapUtils.calculateLineDistance(new LatLng(G.getLatitude() , G.getLongitude()), new LatLng(G1.getLatitude() , G1.getLongitude()));
        //网点营业状态
        byte isService = networks.get(position).getIsService();

        View v= LayoutInflater.from(activity).inflate(R.layout.item_service_network,null);
        TextView isSerview = (TextView) v.findViewById(R.id.tv_isService);
        TextView addrText = (TextView) v.findViewById(R.id.tv_addr);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
        TextView disText = (TextView) v.findViewById(R.id.tv_distance);
        HalfRatingBar halfRatingBar=(HalfRatingBar)v.findViewById(R.id.ratingBar);
        LinearLayout telLayout=(LinearLayout)v.findViewById(R.id.line_tel);
        LinearLayout unitLayout =(LinearLayout) v.findViewById(R.id.line_addr);
        TextView score=(TextView)v.findViewById(R.id.tv_score);

        addrText.setText(networks.get(position).getAddress());
        tv_name.setText(networks.get(position).getName());

        halfRatingBar.setStar((float)networks.get(position).getGrade());

        disText.setText(NumberUtils.formatDistance(s));
        score.setText(networks.get(position).getGrade()+"");
        // Only a value of 0 shows the resting label; any other value shows the open label.
        if (isService == 0) {
            isSerview.setText("（休息中）");
        } else {
            isSerview.setText("（营业中）");
        }
        // A new listener for each row binds that row's position for the dial action.
        telLayout.setOnClickListener(new DialClickListener(this , position));

        return v;
    }

    public void setNetworks(ArrayList<ServiceNetworksForm> networks) {
        this.networks = networks;
        notifyDataSetChanged();
    }
}
