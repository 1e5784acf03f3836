/*
 * Handles push notifications. Each arriving notification is parsed, stored as a FormMessage, and
 * may trigger a vibration plus an alarm broadcast or a forced-learning screen. Each opened
 * notification is parsed again and routed by its type to a detail or web page. The title argument
 * holds a JSON object with an int type and a msg field that is itself a JSON string of parameters.
 * A JSONException is caught and printed, so a malformed payload drops that notification without
 * crashing the receiver.
 */
package com.renbenix.elecvehicle;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.bean.LocationMessage;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.litepal.FormMessage;
import com.renbenix.elecvehicle.litepal.MessageDao;
import com.renbenix.elecvehicle.ui.main.activity.ForceLearningDialogActivity;
import com.renbenix.elecvehicle.ui.mine.activity.InfoMessageDetailActivity;
import com.renbenix.elecvehicle.ui.mine.activity.MessageDetailActivity;
import com.renbenix.elecvehicle.ui.mine.activity.WebUrlActivity;
import com.zenvotec.enterprisevehicle.push.YXPushMessageReceiver;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends YXPushMessageReceiver {
    private static final String TAG = "MessageReceiver";
    private MediaPlayer mediaPlayer;


    @Override
    public void YXOnNotifyMessageArrived(Context context, String title, String message) {
        super.YXOnNotifyMessageArrived(context, title, message);
        Log.v(TAG, "YXOnNotifyMessageArrived" + "收到" + title);

        try {
            handleMessage(context, title, message);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses title as the outer JSON and its msg string as the inner parameters, then copies the
     * parameters into a FormMessage with the stored userid. The record is saved before any type
     * dispatch, and the message argument becomes its title.
     */
    private void handleMessage(Context context, String title, String message) throws JSONException {
        JSONObject json = new JSONObject(title);
        Log.e(TAG, json + "");

        // optInt gives 0 when type is missing, and 0 falls inside the alarm range checked below.
        int type = json.optInt("type");
        String timestamp;
        String lpn;
        long vid;
        double lat;
        double lon;
        String paramsJsonStr = json.optString("msg");
        // A missing msg becomes "", and new JSONObject("") throws JSONException, so nothing is
        // saved or dispatched.
        JSONObject paramsJson = new JSONObject(paramsJsonStr);
        String msg = paramsJson.optString("msg");
        timestamp = paramsJson.optString("timestamp");

        lpn = paramsJson.optString("lpn");
        // For missing fields, optLong gives 0 and optDouble gives NaN, and these defaults are
        // stored as they are.
        vid = paramsJson.optLong("vid");
        lat = paramsJson.optDouble("lat");
        lon = paramsJson.optDouble("lon");
        FormMessage formMessage = new FormMessage();

        formMessage.setType(type);
        formMessage.setExtra(paramsJsonStr);
        formMessage.setMsg(msg);
        formMessage.setTimestamp(timestamp);
        formMessage.setLpn(lpn);
        formMessage.setVid(vid);
        // uid is the stored userid, or 0 when none is stored.
        formMessage.setUid(PrefHelper.getLong("userid", 0L));
        formMessage.setLon(lon);
        formMessage.setLat(lat);


        formMessage.setTitle(message);


        // Saving comes before the type checks, so every message that parses is stored whatever its
        // type.
        saveMessage(formMessage);

        Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的Type: " + type);
        String alarmMsg = json.optString("msg");

        // Types up to 306, plus 403 and 601, count as alarms. For example, 305 vibrates for 1000
        // ms and broadcasts RECEIVE_ALARM_RECEIVER, but only while user_login is true.
        if (type <= 306 || type == 601 || type == 403) {
            //在用户登录后，接收车辆告警报警信息，需要进行的处理
            if (PrefHelper.getBoolean("user_login")) {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (null != vibrator) {
                    vibrator.vibrate(1000);
                }
                Intent intent = new Intent("RECEIVE_ALARM_RECEIVER");
                context.sendBroadcast(intent);
            }
        }
        // Type 701 opens the forced-learning dialog whether or not a user is logged in.
        if (type == 701) {

            Intent intent = new Intent(context, ForceLearningDialogActivity.class);
            // NEW_TASK is required to start an activity from a receiver's non-activity context.
            // CLEAR_TOP clears activities above an existing instance of the target.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);//转强制学车
        }
    }

    @Override
    public void YXOnNotifyMessageOpened(Context context, String title, String msg, String message) {
        super.YXOnNotifyMessageOpened(context, title, msg, message);
        Log.v(TAG, "YXOnNotifyMessageOpened" + "查看" + title);
        try {
            JSONObject json = new JSONObject(title);
            int type = json.optInt("type");

            String paramsJsonStr = json.optString("msg");
            JSONObject paramsJson = new JSONObject(paramsJsonStr);
            if (type == 601) {
                String string = paramsJson.optString("msg");
                String timestamp = paramsJson.optString("timestamp");
                Intent intent = new Intent(context, InfoMessageDetailActivity.class);
                intent.putExtra("KEY_MESSAGE_TIMESTAMP", timestamp);

                // KEY_MESSAGE_TYPE carries the msg argument, not the numeric type.
                intent.putExtra("KEY_MESSAGE_TYPE", msg);
                intent.putExtra("KEY_MESSAGE_DETAIL", string);
                // getLong throws when id is missing or not numeric, and the catch below then drops
                // the open.
                intent.putExtra("KEY_MESSAGE_ID", paramsJson.getLong("id"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

            } else if (type == 602) {
                String url = paramsJson.optString("url");
                // An empty or missing url means a plain text notice.
                if (url.isEmpty()) {//是否为url通知
                    String string = paramsJson.optString("msg");
                    String timestamp = paramsJson.optString("timestamp");
                    Intent intent = new Intent(context, InfoMessageDetailActivity.class);
                    intent.putExtra("KEY_MESSAGE_TIMESTAMP", timestamp);
                    intent.putExtra("KEY_MESSAGE_TYPE", msg);
                    intent.putExtra("KEY_MESSAGE_DETAIL", string);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, WebUrlActivity.class);
                    String timestamp = paramsJson.optString("timestamp");
                    intent.putExtra("title", msg);
                    intent.putExtra("url", url);
                    intent.putExtra("KEY_MESSAGE_TIMESTAMP", timestamp);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            } else {
                // Types 701 and those above 800 open nothing when tapped.
                if (type == 701) {
                    return;
                }
                if (type > 800) {
                    return;
                }
                // Builds a one-entry location list from the parameters' lat, lon and timestamp for
                // MessageDetailActivity.
                SystemMessege message1 = new SystemMessege();
                message1.setType(type);
                message1.setLpn(paramsJson.optString("lpn"));
                message1.setVid(paramsJson.optLong("vid"));
                message1.setTitle(msg);
                ArrayList<LocationMessage> list = new ArrayList<>();
                LocationMessage locationMessage = new LocationMessage();
                locationMessage.setLat(paramsJson.optDouble("lat"));
                locationMessage.setLon(paramsJson.optDouble("lon"));
                locationMessage.setTimestamp(paramsJson.optString("timestamp"));

                list.add(locationMessage);
                message1.setLocationMessages(list);

                Intent intent = new Intent(context, MessageDetailActivity.class);
                // SystemMessege travels as an intent extra, so it must be Parcelable or
                // Serializable.
                intent.putExtra("PAGE_MESSAGE", message1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void saveMessage(FormMessage formMessage) {
        MessageDao.getInstance().saveMessage(formMessage);
    }

    /**
     * Plays the raw alarm sound once, and only in normal ringer mode; silent or vibrate mode plays
     * nothing.
     */
    private void playAlarm(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            try {
                mediaPlayer = new MediaPlayer();
                AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.alarm);
                try {
                    mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                    file.close();

                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        mediaPlayer.setLooping(false);
                    }
                } catch (IOException e) {
                    // An IO error leaves mediaPlayer null, so stopAlarm finds nothing to stop.
                    mediaPlayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops and releases a playing player, then clears the field so that the next playAlarm
     * creates a new one.
     */
    private void stopAlarm() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

}
