package com.yx.framework.common;

/**
 * 框架管理服务类基类
 */
public abstract class BasePresenter
{

    /**
     * Presenter停止
     */
    public abstract void stop();


    /**
     * 当onDestroy时调用停止
     */
    public abstract void onDestroy();

}
