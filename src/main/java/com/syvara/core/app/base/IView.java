package com.syvara.core.app.base;

/**
 * 视图状态回调接口
 */
public interface IView {
    /**
     * 显示负载状态
     *
     * @param hint String 加载时提示信息
     */
    void showLoading(String hint);

    /**
     * 隐藏负载状态
     */
    void hideLoading();

    /**
     * 显示错误状态
     */
    void stateError();

    /**
     * 显示无网络状态
     */
    void stateNoNetWork();

    /**
     * 显示空数据状态
     */
    void stateEmpty();

    /**
     * 显示加载中状态
     */
    void stateLoading();


    /**
     * 显示主要内容状态
     */
    void stateMain();
}
