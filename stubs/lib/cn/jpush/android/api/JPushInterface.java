package cn.jpush.android.api;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Stand-in for the JPush client SDK (a push service). It keeps this install's registration id,
 * alias and tags, and hands the app's JPushMessageReceiver (found in the manifest) its callbacks
 * on the main thread, as the service does. deliverNotification / openNotification bring a push
 * to that receiver as if it had come from the service.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static String registrationId;
    private static String alias;
    private static final Set<String> tags = new HashSet<>();
    private static boolean stopped;

    interface Call {
        void run(JPushMessageReceiver receiver, Context context);
    }

    /**
     * Does nothing here, while the JPush SDK turns its debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        // The id is made here, as 18 hex characters of a random UUID, and is kept for the life of
        // the process, while the SDK gets it from its server.
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        }
        final String id = registrationId;
        post(context, (r, c) -> {
            r.onRegister(c, id);
            r.onConnected(c, true);
        });
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        // Only sets a flag that deliverNotification reads, while the SDK stops its push service.
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setAlias(Context context, int sequence, String value) {
        alias = value;
        aliasResult(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        aliasResult(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        aliasResult(context, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> values) {
        tags.clear();
        tags.addAll(values);
        tagResult(context, sequence);
    }

    public static void addTags(Context context, int sequence, Set<String> values) {
        tags.addAll(values);
        tagResult(context, sequence);
    }

    public static void deleteTags(Context context, int sequence, Set<String> values) {
        tags.removeAll(values);
        tagResult(context, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
        tagResult(context, sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        tagResult(context, sequence);
    }

    /** A push from the service arrives; nothing arrives while push is stopped. */
    public static void deliverNotification(Context context, NotificationMessage message) {
        if (!stopped) {
            post(context, (r, c) -> r.onNotifyMessageArrived(c, message));
        }
    }

    /** The user taps a delivered notification. */
    public static void openNotification(Context context, NotificationMessage message) {
        post(context, (r, c) -> r.onNotifyMessageOpened(c, message));
    }

    /** The alias and tags the service holds for this install. */
    public static String currentAlias() {
        return alias;
    }

    public static Set<String> currentTags() {
        return new HashSet<>(tags);
    }

    private static void aliasResult(Context context, int sequence) {
        // Every operation reports error code 0 at once, while in the SDK the answer comes later
        // from the server and can carry an error code.
        final JPushMessage message = new JPushMessage(sequence, 0, alias, new HashSet<>(tags));
        post(context, (r, c) -> r.onAliasOperatorResult(c, message));
    }

    private static void tagResult(Context context, int sequence) {
        final JPushMessage message = new JPushMessage(sequence, 0, alias, new HashSet<>(tags));
        post(context, (r, c) -> r.onTagOperatorResult(c, message));
    }

    private static void post(Context context, Call call) {
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS);
                if (info.receivers == null) {
                    return;
                }
                // Each callback builds a new receiver by reflection from the receivers declared in
                // the manifest, rather than sending a broadcast.
                for (ActivityInfo receiver : info.receivers) {
                    Class<?> type = Class.forName(receiver.name);
                    if (JPushMessageReceiver.class.isAssignableFrom(type)) {
                        call.run((JPushMessageReceiver) type.getDeclaredConstructor().newInstance(), app);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "no receiver for the push callback", e);
            }
        });
    }
}
