/*
 * Handles the reply to a vehicle-condition request for the shared BluetoothService. A reply with
 * rc 0 and a non-null LastVehCon replaces the service's lastVehCon and sends it with what 0 to
 * every non-null registered handler. The lock and vehicle states are then copied into the
 * service's fields. Other replies are ignored, and failures only log the exception message.
 */
package com.renbenix.elecvehicle;

import android.os.Handler;
import android.os.Message;

import app.crash.Logger;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;

class VehConditionCallback implements YXProtocolCallback<GetVehConditionAckBean> {

    final BluetoothService conditionTimer;

    VehConditionCallback(BluetoothService conditionTimer)
    {
        this.conditionTimer = conditionTimer;
    }

    @Override
    public void onResponse(final GetVehConditionAckBean obj)
    {
        if(obj == null)
            return;
        if(obj.getRc() == 0)
        {
            LastVehCon lastVehCon = obj.getLastVehCon();
            if(lastVehCon == null)
                return;
            conditionTimer.lastVehCon = lastVehCon;
            for(int i = 0; i < BluetoothService.listeners.size(); i++)
            {
                final Handler h = BluetoothService.listeners.get(i);
                if(h != null)
                {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = lastVehCon;
                    h.sendMessage(msg);
                }
            }
            // lockState and vehState are set only after the broadcast, and a null LastVehCon
            // returns early, leaving every service field unchanged.
            conditionTimer.lockState = lastVehCon.getLockState();
            conditionTimer.vehState = lastVehCon.getVehState();
        }
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        if(throwable != null)
            Logger.logVerbose2("getVehCondition", throwable.getMessage());
    }
}
