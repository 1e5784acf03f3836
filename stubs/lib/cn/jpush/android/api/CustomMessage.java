package cn.jpush.android.api;

/**
 * Stand-in (JPush SDK): a custom (in-app) message; the app only logs it.
 */
public class CustomMessage {
}
