package com.syvara.core.app.base;

/**
 * model基类的父接口
 */
public interface IModel {
    /**
     * 当ViewModel被清理销毁时调用
     */
    void onCleared();


}
