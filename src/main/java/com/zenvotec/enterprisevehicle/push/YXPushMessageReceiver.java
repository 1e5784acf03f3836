/*
 * Decodes the in-app relay sent by MyJPushMessageReceiver. onReceive reads the "action" extra and
 * routes NotifyMessageArrived to the arrived hook with message and title. It routes
 * NotifyMessageOpened to the opened hook with message, title and alert.
 */
package com.zenvotec.enterprisevehicle.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Base class for receivers of the "com.zenvotec.elec.PUSH_MESSAGE" relay. Subclasses override the two
 * YXOn hooks, whose default versions only log.
 */
public abstract class YXPushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "YXPushMessageReceiver";

    public void YXOnNotifyMessageArrived(Context context, String message, String title){
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    public void YXOnNotifyMessageOpened(Context context, String message, String title, String alert){
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        Log.e(TAG, "receive notify " + action);

        // Intents without an action extra are ignored. Any action other than the two below also
        // ends without a hook call.
        if (action == null)
            return;

        if (action.equals("NotifyMessageArrived")) {
            String title = intent.getStringExtra("title");
            // Holds the notification extras string put there by the sender. It is null if the
            // extra is absent.
            String message = intent.getStringExtra("message");
            YXOnNotifyMessageArrived(context, message, title);
            Log.v(TAG, "receive notify " + message);
        } else if (action.equals("NotifyMessageOpened")) {
            //process when user click a notification
            String message = intent.getStringExtra("message");
            String title = intent.getStringExtra("title");
            // Only opened relays carry alert, which is the notification body text.
            String alert = intent.getStringExtra("alert");
            Log.v(TAG, "receive notify " + message);
            YXOnNotifyMessageOpened(context, message, title, alert);
        }
    }
}
