/*
 * Handles the reply to a last-position request for the shared BluetoothService. With rc 0 and
 * positive coordinates it converts the position, stores it in preferences as integer micro-degrees
 * together with the GPS time, and sends the bean with what 0 to every non-null registered handler.
 * Every rc 0 reply also syncs the saved auth token. An rc of -1 or -2 stops the check timer and
 * forwards the bean to the same handlers, while other codes and failures are ignored.
 */
package com.renbenix.elecvehicle;

import android.os.Handler;
import android.os.Message;

import app.model.GeoPoint;
import app.util.CoordinateConverter;
import app.util.PrefHelper;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

class LastPosCallback implements YXProtocolCallback<GetLastPosAckBean> {

    final BluetoothService conditionTimer;

    LastPosCallback(BluetoothService conditionTimer)
    {
        this.conditionTimer = conditionTimer;
    }

    @Override
    public void onResponse(final GetLastPosAckBean obj)
    {
        if(obj == null)
            return;
        if(obj.getRc() == 0)
        {
            double lat = obj.getLat();
            double lon = obj.getLon();
            // Both coordinates must be above zero, so a 0,0 fix or any southern or western
            // position is not stored or broadcast.
            if(lat > 0.0D && lon > 0.0D)
            {
                GeoPoint gcoord = CoordinateConverter.convert(lat, lon);
                // Scaling by 1e6 and casting truncates: a converted latitude of 31.2345678 is
                // stored as 31234567.
                PrefHelper.putInt("vehicle_lat", (int)(gcoord.getLatitude() * 1000000D));
                PrefHelper.putInt("vehicle_lon", (int)(gcoord.getLongitude() * 1000000D));
                PrefHelper.putString("vehicle_last_time", obj.getGpsTime());
                for(int i = 0; i < BluetoothService.listeners.size(); i++)
                {
                    Handler h = BluetoothService.listeners.get(i);
                    if(h != null)
                    {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = obj;
                        h.sendMessage(msg);
                    }
                }

            }
            // The token sync runs on every rc 0 reply, even when the position was skipped.
            if(!SessionPrefs.getAuthToken().equals(PrefHelper.getString("authtoken")))
                PrefHelper.putString("authtoken", SessionPrefs.getAuthToken());
        } else
        if(obj.getRc() == -1 || obj.getRc() == -2)
        {
            conditionTimer.stopCheckTimer();
            for(int i = 0; i < BluetoothService.listeners.size(); i++)
            {
                Handler h = BluetoothService.listeners.get(i);
                if(h != null)
                {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = obj;
                    h.sendMessage(msg);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable)
    {
    }
}
