package com.yx.framework.common;

import io.reactivex.disposables.Disposable;

/**
 * 界面层基类，主要处理加载，错误层
 */
public interface BaseView
{

    /**
     * The implementations shown hide the countdown dialog if one exists; with none created, the
     * call does nothing.
     */
    void dismissLoadingDialog();

    /**
     * 展示加载框
     *
     * @param disposableRequest 获取到的disposable
     * @param msg 加载框显示内容
     */
    void showLoadingDialog(Disposable disposableRequest, String msg);

    /**
     * 展示网络错误信息
     * @param s 错误信息
     */
    void showNetError(String s);


    /**
     * 显示加载框
     * @param text 显示加载框信息
     */
    void showTextDialog(String text);

    /**
     * 轻信息弹窗
     * @param msg 弹窗内容
     */
    void toast(int msg);

    /**
     * 轻信息弹窗
     * @param msg 弹窗内容
     */
    void toast(String msg);

    /**
     * 加载框，用于获取时弹出
     * @param msg 加载框内容
     */
    void showLoadingDialog(String msg);
}
