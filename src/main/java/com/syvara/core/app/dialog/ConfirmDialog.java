package com.syvara.core.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 封装两个按钮的确认弹窗：标题（为空时隐藏）、内容、左右按钮。
 * 点击任一按钮先关闭弹窗，再回调监听。
 */
public class ConfirmDialog extends AbsDialog {

    private final TextView tv_title;
    private final TextView tv_content;
    private final TextView tv_btnLeft;
    private final TextView tv_btnRight;
    //监听接口
    private OnClickButtonListener mOnClickButtonListener;

    public ConfirmDialog(Context context) {
        super(context, true);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setMinimumWidth(dp(270));

        tv_title = text(context, 17, Color.BLACK);
        tv_content = text(context, 15, Color.DKGRAY);
        root.addView(tv_title);
        root.addView(tv_content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tv_btnLeft = text(context, 16, Color.GRAY);
        tv_btnRight = text(context, 16, Color.parseColor("#1E88E5"));
        buttons.addView(tv_btnLeft, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tv_btnRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);

        tv_btnLeft.setOnClickListener(v -> {
            dismiss();
            if (mOnClickButtonListener != null) {
                mOnClickButtonListener.onClickButtonLeft();
            }
        });
        tv_btnRight.setOnClickListener(v -> {
            dismiss();
            if (mOnClickButtonListener != null) {
                mOnClickButtonListener.onClickButtonRight();
            }
        });
    }

    public ConfirmDialog setDialogData(String title, String content, String leftBtnText, String rightBtnText) {
        // An empty title hides the title view instead of showing a blank line.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_btnLeft.setText(leftBtnText);
        tv_btnRight.setText(rightBtnText);
        return this;
    }

    public ConfirmDialog setOnClickButtonListener(OnClickButtonListener onClickButtonListener) {
        mOnClickButtonListener = onClickButtonListener;
        return this;
    }

    private TextView text(Context context, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(16), dp(14), dp(16), dp(14));
        return textView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public interface OnClickButtonListener {
        void onClickButtonLeft();

        void onClickButtonRight();
    }
}
