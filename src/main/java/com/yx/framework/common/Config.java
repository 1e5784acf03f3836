/*
 * Holds process-wide static flags for debug and simulator mode, plus a screen-orientation enum.
 */
package com.yx.framework.common;

/**
 * 程序配置文件
 */
public class Config
{
    public static boolean mIsDebug = true;
    static  public boolean mIsSimulator = false;

    /**
     * 屏幕类型
     */
    public static enum ScreenType
    {
        SCREEN_PORTRAIT, SCREEN_LANDSCAPE
    }
}
