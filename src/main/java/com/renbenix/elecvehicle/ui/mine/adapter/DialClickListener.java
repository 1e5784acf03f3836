/*
 * Click handler for a service network row's phone area. It reads the network at its stored
 * position from the adapter, then shows a toast when the phone number is null or empty, or
 * otherwise opens the dialer with that number.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;

class DialClickListener implements View.OnClickListener {
    final ServiceNetworkAdapter owner;
    final int position;
    DialClickListener(ServiceNetworkAdapter o, int p) {
        owner = o;
        position = p;
    }
    @Override
    public void onClick(View view) {
        if (owner.networks.get(position).getTel()==null||owner.networks.get(position).getTel().equals("")){
            owner.activity.toast("该网点暂无电话号码信息");
        }else {


            // ACTION_DIAL only fills in the dialer and places no call; the number is appended
            // after the tel: scheme.
            Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+owner.networks.get(position).getTel()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.activity.startActivity(intent);
        }
    }
}
