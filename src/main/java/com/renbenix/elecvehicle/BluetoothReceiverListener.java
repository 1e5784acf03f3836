/*
 * Handles data the YX Bluetooth manager receives from the vehicle and applies it to the shared
 * BluetoothService. A type-17 controller ack with result 1 copies lock, position, online and power
 * values into lastVehCon and sends it with what 0 to every non-null registered handler. Generic
 * acks first notify commandHandler, then are acted on only while awaitingResponse is set, which
 * they clear. For disarm (type 1) and start (type 2) acks, result 1 or 3 counts as success, and a
 * type-7 success detaches the receive listener.
 */
package com.renbenix.elecvehicle;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.crash.Logger;

import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

class BluetoothReceiverListener implements OnYXBTReceiverListener {

    final BluetoothService conditionTimer;

    BluetoothReceiverListener(BluetoothService conditionTimer)
    {
        this.conditionTimer = conditionTimer;
    }


    @Override
    public void onYXReceiveControllerData(YXBluetoothStateType type, YXBTControlerAck ack)
    {
        if(ack == null || type != YXBluetoothStateType.SUCCESS)
            return;
        Log.v("VehConditionTimer", "control data receive:" + ack.toString());
        // The else pairs with the result check, so only type-17 acks with another result log a
        // failure; other ack types fall through with no action.
        if(ack.getType() == 17)
            if(ack.getResult() == 1)
            {
                conditionTimer.lockState = ack.getLock();
                conditionTimer.lastVehCon.setLockState((byte)conditionTimer.lockState);
                conditionTimer.lastVehCon.setPosState((byte)ack.getPosstate());
                conditionTimer.lastVehCon.setOnline((byte)ack.getOnline());
                conditionTimer.lastVehCon.setVehState((byte)ack.getPower());
                for(int i = 0; i < BluetoothService.listeners.size(); i++)
                {
                    Handler h = BluetoothService.listeners.get(i);
                    if(h != null)
                    {
                        Message msg = new Message();
                        msg.what = 0;
                        // Every handler receives the same lastVehCon instance, so any later change
                        // to it is visible to messages already queued.
                        msg.obj = conditionTimer.lastVehCon;
                        h.sendMessage(msg);
                    }
                }

            } else
            {
                Log.v("VehConditionTimer", "\u67E5\u8BE2\u5931\u8D25");
            }
    }

    @Override
    public void onYXReceiveVehData(YXBluetoothStateType yxbluetoothstatetype, YXBTVehStateAck yxbtvehstateack)
    {
    }

    @Override
    public void onYXReceiveData(YXBluetoothStateType type, YXBTBaseAck ack)
    {
        // commandHandler is notified on every callback, before the null and state checks, so it
        // also hears failed or unrequested replies.
        if(BluetoothService.commandHandler != null)
        {
            Message msg = new Message();
            msg.what = 0;
            BluetoothService.commandHandler.sendMessage(msg);
        }
        if(ack != null && type == YXBluetoothStateType.SUCCESS)
        {
            // Replies that arrive with no command pending are dropped, and clearing the flag means
            // only the first reply after a command is processed.
            if(!conditionTimer.awaitingResponse)
                return;
            conditionTimer.awaitingResponse = false;
            Log.v("VehConditionTimer", "data receive:" + ack.toString());
            switch(ack.getType())
            {
                case 1:
                    switch(ack.getResult())
                    {
                        case 1:
                        case 3:
                            Logger.logVerbose2("VehConditionTimer", "解防成功");
                            conditionTimer.mainHandler.post(new DisarmDoneToast(this));
                            // Both disarm outcomes restart the periodic timer; only success shows
                            // the toast on mainHandler and sets connectionState to 1.
                            conditionTimer.startPeriodicTimer();
                            conditionTimer.connectionState = 1;
                            break;
                        default:
                            Logger.logVerbose2("VehConditionTimer", "解防失败");
                            conditionTimer.startPeriodicTimer();
                            break;
                    }
                    break;

                case 2:
                    switch(ack.getResult())
                    {
                        case 1:
                        case 3:
                            Logger.logVerbose2("VehConditionTimer", "启动成功");
                            // A successful start cancels the periodic timer instead of restarting
                            // it, sets connectionState to 2 and notifies startHandler; a failed
                            // start restarts the timer.
                            if(conditionTimer.periodicTimer != null)
                                conditionTimer.periodicTimer.cancel();
                            conditionTimer.mainHandler.post(new StartDoneToast(this));
                            conditionTimer.connectionState = 2;
                            if(BluetoothService.startHandler != null)
                            {
                                Message msg = new Message();
                                msg.what = 0;
                                BluetoothService.startHandler.sendMessage(msg);
                            }
                            break;

                        default:
                            Logger.logVerbose2("VehConditionTimer", "启动失败");
                            conditionTimer.startPeriodicTimer();
                            break;
                    }
                    break;
                case 7:
                    switch(ack.getResult())
                    {
                        case 1:
                        case 3:
                            // Only results 1 and 3 remove the service's receiveListener from the
                            // manager; any other type-7 result changes nothing.
                            YXBluetoothManager.removeReceiveListener(conditionTimer.receiveListener);
                            break;
                    }
                    break;
            }

        }
    }
}
