package com.syvara.core.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

import android.app.Dialog;

/**
 * 弹窗基类：无标题、透明背景，内容由子类 setContentView 设置。
 */
public abstract class AbsDialog extends Dialog {

    public AbsDialog(@NonNull Context context) {
        super(context);
        initWindow();
    }

    public AbsDialog(@NonNull Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        initWindow();
    }

    protected AbsDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow();
    }

    private void initWindow() {
        // Must run before a subclass calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
