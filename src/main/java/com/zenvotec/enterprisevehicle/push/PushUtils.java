/*
 * Static wrappers that issue JPush tag and alias requests, each using the Context from the
 * PushRegistrar singleton and a fixed sequence number. The SDK reports each result later to
 * MyJPushMessageReceiver, which tells operations apart by that number, so every number here must
 * stay in step with the switch cases there. Several wrappers first require a non-empty
 * Build.MANUFACTURER and otherwise do nothing.
 */
package com.zenvotec.enterprisevehicle.push;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.request.PushRegistrar;

import java.util.HashSet;
import java.util.Set;

public class PushUtils {

    private static final String TAG = "PushUtils";

    public static void setJPushAlias(String userId) {
        Log.i("MyJPushMessageReceiver", "alias is "+userId);
        Context ctx = PushRegistrar.getInstance().getContext();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {
            Log.e("manufacturer", "initView: " + manufacturer.toLowerCase());
            // When push has been stopped, this call only resumes it. No alias is set on that call.
            if (JPushInterface.isPushStopped(ctx)) {
                JPushInterface.resumePush(ctx);
            } else {
                // The sequence 1 result arrives in onAliasOperatorResult, which saves the alias
                // through SessionPrefs on success or stores an empty string on failure.
                JPushInterface.setAlias(ctx, 1, userId);
            }

        }
    }

    /**
     * 停止推送服务
     *
     * @param context
     */
    public static void stopJpush(Activity context) {
        JPushInterface.stopPush(context);
    }


    /**
     * 设置推送的Tags
     *
     * @param appTags
     */
    public static void setJpushTags(Set<String> appTags) {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {
            Log.e("manufacturer", "initView: " + manufacturer.toLowerCase());
            Context mCtx = PushRegistrar.getInstance().getContext();
            // Sequence 6 is the only result that answers the callbacks registered through
            // MyJPushMessageReceiver.addCallBack, and handling it empties that list.
            JPushInterface.setTags(mCtx, 6, appTags);
        }
    }

    /*
    获取推送的别名
     */
    public static void getJpushAlias() {
        Context mCtx = PushRegistrar.getInstance().getContext();
        // Sequence 7; the receiver only logs the alias it gets back.
        JPushInterface.getAlias(mCtx, 7);
    }

    /*
    删除推送的别名
     */
    public static void deleteAlias() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {
            Log.e("manufacturer", "initView: " + manufacturer.toLowerCase());
            if (SessionPrefs.getLoginRegistrationId().length() > 0) {
                String alias = "app_user" + SessionPrefs.getUserId() + "_" + SessionPrefs.getLoginRegistrationId();
            } else {
                String alias = "app_user" + SessionPrefs.getUserId();
            }
            Context mCtx = PushRegistrar.getInstance().getContext();
            // Sequence 8; on success the receiver stores an empty alias through SessionPrefs.
            JPushInterface.deleteAlias(mCtx, 8);
        }
    }

    /**
     * 添加推送的Tag
     *
     * @param tags
     */
    public static void addJpushTags(Set<String> tags) {
        Context mCtx = PushRegistrar.getInstance().getContext();
        // Sequence 1 in onTagOperatorResult. Unlike addJpushTag, this call has no manufacturer
        // check.
        JPushInterface.addTags(mCtx, 1, tags);
    }

    /**
     * 获取推送的Tags
     *
     */
    public static void getJpushTags() {
        Context mCtx = PushRegistrar.getInstance().getContext();
        // Sequence 5; the receiver only logs the returned tags.
        JPushInterface.getAllTags(mCtx, 5);
    }

    /**
     * 添加推送的Tag
     *
     * @param tag
     */
    public static void addJpushTag(String tag) {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {
            Log.e("manufacturer", "initView: " + manufacturer.toLowerCase());
            // The single tag is wrapped in a one-element set to suit the SDK's set-based tag call.
            // Sequence 2 marks the result.
            Set<String> tags = new HashSet<>();
            tags.add(tag);
            Context mCtx = PushRegistrar.getInstance().getContext();
            JPushInterface.addTags(mCtx, 2, tags);
        }
    }

    /**
     * 清除推送的Tag
     */
    public static void clearJpushTag() {
        Context mCtx = PushRegistrar.getInstance().getContext();
        // Sequence 3; removes every tag, and the receiver only logs the outcome.
        JPushInterface.cleanTags(mCtx, 3);
    }

    /**
     * 删除推送的Tag
     *
     * @param tag
     */
    public static void deleteJpushTag(String tag) {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {
            Log.e("manufacturer", "initView: " + manufacturer.toLowerCase());
            Set<String> tags = new HashSet<>();
            tags.add(tag);
            Context mCtx = PushRegistrar.getInstance().getContext();
            // Sequence 4; the receiver only logs the outcome.
            JPushInterface.deleteTags(mCtx, 4, tags);
        }
    }
}
