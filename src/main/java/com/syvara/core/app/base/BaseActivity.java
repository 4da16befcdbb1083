package com.syvara.core.app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvara.core.app.manager.AppManager;

/**
 * Activity 基类：设置布局后依次调用 initView、initData、onViewCreated、adjustLayoutWidth。
 */
public abstract class BaseActivity extends AppCompatActivity {

    //Activity的上下文
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        initData(savedInstanceState);
        onViewCreated();
        adjustLayoutWidth();
    }

    /**
     * 布局文件的Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 视图创建完成
     */
    protected void onViewCreated() {
    }

    /**
     * 调整布局宽度，弹窗样式的页面在此设置根布局宽度
     */
    protected void adjustLayoutWidth() {
    }
}
