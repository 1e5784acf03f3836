/*
 * Handles messages posted to the location fragment, acting only on messages that carry a
 * GetLastPosAckBean. A result code of -1 or -2 forces a logout: it clears the push alias and login
 * flags, stops Bluetooth scanning, connection and service, clears the stored addresses, then shows
 * a dialog whose cancel button goes to LoginExpiredDialogListener. Any other code redraws the
 * vehicle on the map. Messages that arrive after the fragment is detached are ignored.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.os.Handler;
import android.os.Message;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.BluetoothService;
import com.renbenix.elecvehicle.ui.MainTabFragementActivity;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.yx.framework.views.MessageDialog;

import app.util.PrefHelper;

class LocationHandler extends Handler {
    final LocationNewFragment fragment;

    LocationHandler(LocationNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Returns early once the fragment is no longer added, because the steps below use
        // fragment.activity and getActivity().
        if (!fragment.isAdded()) {
            return;
        }
        Object obj = message.obj;
        if (obj instanceof GetLastPosAckBean) {
            GetLastPosAckBean last = (GetLastPosAckBean) obj;
            // -1: logged in elsewhere, -2: login expired; log out and ask the user to sign in again
            if (last.getRc() == -1 || last.getRc() == -2) {
                // Only the tab at index 1 performs the logout, so a -1 or -2 that arrives while
                // another tab is showing is dropped. The cast requires the host to be a
                // MainTabFragementActivity.
                if (((MainTabFragementActivity) fragment.activity).getCurrentIndex() != 1) {
                    return;
                }
                PushUtils.deleteAlias();
                PrefHelper.putBoolean("user_login", false);
                SessionPrefs.setUserLogin(false);
                YXBluetoothManager.stopScan();
                YXBluetoothManager.disconnectBluetoothGatt();
                BluetoothService.getInstance().stop();
                YXBluetoothManager.stopBLEBackgroundService(fragment.getActivity());
                YXBluetoothManager.setBleMacByVid("");
                PrefHelper.putString("auto_bt_addr", "");
                String msg = last.getRc() == -1 ? "您的帐号已在其它地方登录，您被强制退出" : "登录过期，请重新登录";
                MessageDialog dlg = new MessageDialog(fragment.activity, new LoginExpiredDialogListener(this), msg);
                dlg.show();
                // The button label is set after show(), so the dialog is already visible when its
                // cancel text changes to the confirm string.
                dlg.setCancelText(fragment.activity.getResources().getString(R.string.confirm));
            } else {
                // Every other result code, errors included, refreshes the marker, then the car
                // panel, then moves the camera in mode 0.
                fragment.refreshVehicleMarker();
                fragment.updateCarPanel();
                fragment.moveCameraByMode(0);
            }
        }
    }
}
