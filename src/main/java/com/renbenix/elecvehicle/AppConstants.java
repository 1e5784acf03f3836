/*
 * Holds an app-wide int constant whose value is zero.
 */
package com.renbenix.elecvehicle;

/**
 * App常量列表
 */

public class AppConstants {

    public static final int ZERO = 0;

}
