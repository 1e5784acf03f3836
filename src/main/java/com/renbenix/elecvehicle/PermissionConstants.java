/*
 * Holds the custom permission name used for JPush message delivery.
 */
package com.renbenix.elecvehicle;

public final class PermissionConstants {

    public static final class JPushPermission {
        public static final String JPUSH_MESSAGE = "com.renbenix.elecvehicle.permission.JPUSH_MESSAGE";
    }
}
