package com.syvara.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvara.core.app.dialog.ConfirmDialog;

/**
 * 弹窗工具：全局唯一的加载弹窗，以及通用确认弹窗。
 */
public class DialogUtils {

    private static Dialog mLoadingDialog;

    /**
     * 显示可取消的加载弹窗
     *
     * @param hint 提示文字，为空时只显示进度圈
     */
    public static void showLoadingDialog(Context context, String hint) {
        show(context, hint, true);
    }

    /**
     * 显示加载弹窗
     *
     * @param cancelable 是否可被返回键取消
     */
    public static void showLoad(Activity activity, String hint, boolean cancelable) {
        show(activity, hint, cancelable);
    }

    /**
     * 隐藏加载弹窗，未显示时不做任何事
     */
    public static void hideLoadingDialog() {
        Dialog dialog = mLoadingDialog;
        mLoadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // The window may already be gone with its activity.
                e.printStackTrace();
            }
        }
    }

    /**
     * 通用确认弹窗，activity 为空或已结束时不显示
     */
    public static void showCommonDialog(Activity activity, String title, String content, String leftBtnText,
                                        String rightBtnText, ConfirmDialog.OnClickButtonListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new ConfirmDialog(activity)
                .setDialogData(title, content, leftBtnText, rightBtnText)
                .setOnClickButtonListener(listener)
                .show();
    }

    private static void show(Context context, String hint, boolean cancelable) {
        // Only one loading dialog exists at a time; a new one replaces the old.
        hideLoadingDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(padding / 2f);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        TextView tvHint = new TextView(context);
        tvHint.setTextColor(Color.WHITE);
        tvHint.setText(hint);
        tvHint.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        root.addView(tvHint);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        mLoadingDialog = dialog;
        dialog.show();
    }
}
