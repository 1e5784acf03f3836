/*
 * Bridges JPush SDK callbacks into the app. The registration id and alias results are saved
 * through SessionPrefs. Arrived and opened notifications are rebroadcast inside the app's own
 * package as a "com.zenvotec.elec.PUSH_MESSAGE" intent carrying action, message and title extras,
 * plus alert for opened ones. Tag and alias results are told apart by the sequence numbers
 * PushUtils sends. Only the set-tags result (sequence 6) reaches app code directly: it answers the
 * static callback list, which callers fill with addCallBack before calling PushUtils.setJpushTags,
 * and the list is emptied after each such result.
 */
package com.zenvotec.enterprisevehicle.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import java.util.ArrayList;

/**
 * Receives JPush SDK callbacks and relays notification events inside the app as a
 * "com.zenvotec.elec.PUSH_MESSAGE" broadcast. YXPushMessageReceiver subclasses decode that broadcast
 * by its "action" extra.
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyJPushMessageReceiver";

    /**
     * Static, so one list serves every instance and caller. It holds callbacks waiting for the
     * next set-tags result. Entries are added by addCallBack and all removed once a sequence 6
     * result is handled, so a registration is answered by at most one result. Null entries are
     * allowed and skipped.
     */
    private static final ArrayList<YXProtocolCallback<BaseAckBean>> mCallBackArray = new ArrayList<>();

    /**
     * Register before calling PushUtils.setJpushTags. The callback gets the outcome of the next
     * sequence 6 result, whichever call started it.
     */
    public static void addCallBack(YXProtocolCallback<BaseAckBean> callBack){
        mCallBackArray.add(callBack);
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it change which
     * callbacks onTagOperatorResult will answer.
     */
    public static ArrayList<YXProtocolCallback<BaseAckBean>> getCallBacks(){
        return mCallBackArray;
    }

    public String getName() {
        return MyJPushMessageReceiver.class.getSimpleName();
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        // Persists the id JPush reports for this device through SessionPrefs.
        SessionPrefs.setRegistrationId(registrationId);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);

        // Stays 0 if the package lookup throws, which sends the intent down the else branch
        // without the flag.
        int target = 0;
        try {
            target = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Both branches send the same action string, extras and target package. They differ only
        // in adding the flag below when the app targets API 26 or higher.
        if (target >= 26) {
            Intent intent = new Intent("com.zenvotec.elec.PUSH_MESSAGE");
            intent.putExtra("action", "NotifyMessageArrived");
            // The notification extras string is passed unchanged as "message".
            // YXPushMessageReceiver reads it back with getStringExtra.
            intent.putExtra("message", notificationMessage.notificationExtras);
            intent.putExtra("title", notificationMessage.notificationTitle);
            // Restricting the broadcast to this package keeps it away from receivers in other
            // apps.
            intent.setPackage(context.getPackageName());
            // 0x01000000 (hidden FLAG_RECEIVER_INCLUDE_BACKGROUND): lets the broadcast reach manifest receivers on 8.0+
            intent.addFlags(16777216);
            context.sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("action", "NotifyMessageArrived");
            intent.putExtra("message", notificationMessage.notificationExtras);
            intent.putExtra("title", notificationMessage.notificationTitle);
            intent.setAction("com.zenvotec.elec.PUSH_MESSAGE");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }


    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);

        // Same target lookup as in onNotifyMessageArrived. A failed lookup falls back to 0 and the
        // unflagged branch.
        int target = 0;
        try {
            target = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (target >= 26) {
            Intent intent = new Intent("com.zenvotec.elec.PUSH_MESSAGE");
            intent.putExtra("action", "NotifyMessageOpened");
            intent.putExtra("message", notificationMessage.notificationExtras);
            intent.putExtra("title", notificationMessage.notificationTitle);
            // Opened notifications also carry the notification body as "alert", which the arrived
            // relay leaves out.
            intent.putExtra("alert", notificationMessage.notificationContent);
            intent.setPackage(context.getPackageName());
            // 0x01000000 (hidden FLAG_RECEIVER_INCLUDE_BACKGROUND): lets the broadcast reach manifest receivers on 8.0+
            intent.addFlags(16777216);
            context.sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("action", "NotifyMessageOpened");
            intent.putExtra("message", notificationMessage.notificationExtras);
            intent.putExtra("title", notificationMessage.notificationTitle);
            intent.putExtra("alert", notificationMessage.notificationContent);
            intent.setAction("com.zenvotec.elec.PUSH_MESSAGE");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
        SessionPrefs.isUserLogin();
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Sequence numbers match those PushUtils passes: 1 addJpushTags, 2 addJpushTag, 3
        // clearJpushTag, 4 deleteJpushTag, 5 getJpushTags, 6 setJpushTags. Any other sequence goes
        // straight to the super call.
        switch (jPushMessage.getSequence()) {
            case 1:
                //增加Tags
                if (jPushMessage.getErrorCode() == 0) {
                    Log.d(TAG, "增加Tags成功" + jPushMessage.getTags());
                } else {
                    Log.d(TAG, "增加Tags失败" + jPushMessage.getErrorCode());
                }
                break;

            case 2:
                //增加Tag
                if (jPushMessage.getErrorCode() == 0) {
                    Log.d(TAG, "增加Tag成功" + jPushMessage.getTags());
                } else {
                    Log.d(TAG, "增加Tag失败" + jPushMessage.getErrorCode());
                }
                break;

            case 3:
                //删除所有Tag
                if (jPushMessage.getErrorCode() == 0) {
                    Log.d(TAG, "删除所有Tag成功");
                } else {
                    Log.d(TAG, "删除所有Tag失败" + jPushMessage.getErrorCode());
                }
                break;

            case 4:
                //删除Tag
                if (jPushMessage.getErrorCode() == 0) {
                    Log.d(TAG, "删除Tag成功");
                } else {
                    Log.d(TAG, "删除Tag失败" + jPushMessage.getErrorCode());
                }
                break;

            case 5:
                //获取所有Tag
                if (jPushMessage.getErrorCode() == 0) {
                    Log.d(TAG, "获取所有Tag成功，Tags：" + jPushMessage.getTags().toString());
                } else {
                    Log.d(TAG, "获取所有Tag失败" + jPushMessage.getErrorCode());
                }
                break;

            case 6:
                //设置Tag
                if (jPushMessage.getErrorCode() == 0) {
                    Log.d(TAG, "设置Tag成功" + jPushMessage.getTags());
                    // Each non-null callback gets its own new BaseAckBean. It has rc 0 on success.
                    // In the failure loop below, rc is 1 and errMsg is the failure text followed
                    // by the SDK error code.
                    for (int i=0; i<mCallBackArray.size(); i++){
                        YXProtocolCallback<BaseAckBean> callback = mCallBackArray.get(i);
                        if (callback != null){
                            BaseAckBean bean = new BaseAckBean();
                            bean.setRc(0);
                            callback.onResponse(bean);
                        }
                    }
                } else {
                    Log.d(TAG, "设置Tag失败" + jPushMessage.getErrorCode());
                    for (int i=0; i<mCallBackArray.size(); i++){
                        YXProtocolCallback<BaseAckBean> callback = mCallBackArray.get(i);
                        if (callback != null){
                            BaseAckBean bean = new BaseAckBean();
                            bean.setRc(1);
                            bean.setErrMsg("设置Tag失败" + jPushMessage.getErrorCode());
                            callback.onResponse(bean);
                        }
                    }
                }
                // Cleared after either outcome, so a caller that wants the next set-tags result
                // has to call addCallBack again first.
                mCallBackArray.clear();
                break;
        }
        // Reached for every sequence, handled or not.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Alias sequences match PushUtils: 1 setJPushAlias, 7 getJpushAlias, 8 deleteAlias.
        switch (jPushMessage.getSequence()) {
            case 1:
                //设置别名
                if (jPushMessage.getErrorCode() == 0) {
                    Log.d(TAG, "设置alias成功" + jPushMessage.getAlias());
                    // The stored alias follows the SDK result. It is the returned alias on
                    // success, and an empty string after a failed set or a successful delete.
                    SessionPrefs.setAlias(jPushMessage.getAlias());
                } else {
                    Log.d(TAG, "设置alias失败" + jPushMessage.getErrorCode());
                    int error = jPushMessage.getErrorCode();
                    SessionPrefs.setAlias("");
                }
                break;
            case 7:
                //获取别名
                if (jPushMessage.getErrorCode() == 0) {
                    Log.d(TAG, "获取alias成功，alias：" + jPushMessage.getAlias());
                } else {
                    Log.d(TAG, "获取alias失败" + jPushMessage.getErrorCode());
                }
                break;
            case 8:
                //删除别名
                if (jPushMessage.getErrorCode() == 0) {
                    Log.d(TAG, "删除alias成功，alias：" + jPushMessage.getAlias());
                    SessionPrefs.setAlias("");
                } else {
                    Log.d(TAG, "删除alias失败" + jPushMessage.getErrorCode());
                }
                break;

        }
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

}
