/*
 * Applies last-vehicle results to the main fragment by the type of the message object: a vehicle
 * state is stored and the view refreshed, while a position reply may log the user out.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.os.Handler;
import android.os.Message;

import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;

class LastVehicleHandler extends Handler {
    final MainFragment fragment;

    LastVehicleHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj instanceof LastVehCon) {
            fragment.lastVehCon = (LastVehCon) msg.obj;
            fragment.refreshVehicleView();
        } else if (msg.obj instanceof GetLastPosAckBean) {
            GetLastPosAckBean getLastPosAckBean = (GetLastPosAckBean) msg.obj;
            // Only codes -1 and -2 lead to logout, and only while the host reports tab index 0;
            // other codes, object types and a null obj do nothing.
            if (getLastPosAckBean.getRc() == -1 || getLastPosAckBean.getRc() == -2) {
                if (((MainTabFragementActivity) fragment.activity).getCurrentIndex() != 0) {
                    return;
                }
                fragment.unbindAccountAndLogout(getLastPosAckBean.getRc());
            }
        }
    }
}
