package cn.jpush.android.api;

/**
 * Stand-in (JPush SDK): a notification pushed to this install.
 */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
