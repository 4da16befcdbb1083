package com.syvara.core.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.core.R;
import com.syvara.core.utils.ToastUtils;

/**
 * 封装两个按钮弹窗
 */
public class InputDialog extends AbsDialog {
        
    private TextView tv_title;
    private EditText edt_dialog_input;
    private TextView tv_btnLeft;
    private TextView tv_btnRight;
    //监听接口
    private OnClickButtonListener mOnClickButtonListener;

    public InputDialog(Context context) {
        super(context);
        initView();
    }
        
    protected InputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // This constructor always makes the dialog non-cancelable, overriding the cancelable
        // argument.
        setCancelable(false);
        initView();
    }
        
    private void initView() {
        setContentView(R.layout.dialog_input);
        tv_title = findViewById(R.id.tv_dialog_title);
        edt_dialog_input = findViewById(R.id.edt_dialog_input);
        tv_btnLeft = findViewById(R.id.tv_dialog_left_button);
        tv_btnRight = findViewById(R.id.tv_dialog_right_button);
        addListener();
    }
    /**
     * 通知监听的回调
     */
    private void addListener() {
        //取消
        tv_btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, neither button does anything, not even close the dialog.
                if(mOnClickButtonListener != null){
                    // The dialog is dismissed before the callback, so the listener may open
                    // another dialog without this one still showing.
                    dismiss();
                    mOnClickButtonListener.onClickButtonLeft();

                }
            }
        });
        //确定
        tv_btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickButtonListener != null){
                    // Blank or whitespace-only input keeps the dialog open and only shows a toast;
                    // the listener gets the trimmed text.
                    if (TextUtils.isEmpty(edt_dialog_input.getText().toString().trim())) {
                        ToastUtils.showToast(getContext(), "请输入内容");
                        return;
                    }
                    dismiss();

                    mOnClickButtonListener.onClickButtonRight(edt_dialog_input.getText().toString().trim());
                }
            }
        });
        
    }

    public InputDialog setTitle(String title){
        // A null or empty title hides the title view instead of showing a blank line.
        if(TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
            return this;
        }
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }
    
    @Override
    public void setTitle(int resId) {
        // -1 is the sentinel that hides the title; any other id is shown as text.
        if(-1 == resId){
            tv_title.setVisibility(View.GONE);
            return;
        }
        tv_title.setText(resId);
        tv_title.setVisibility(View.VISIBLE);
    }

    private SpannableStringBuilder getSpannableString(String content, String clickTxt, final SpannableStringListener listener){
        SpannableStringBuilder spannableString  = new SpannableStringBuilder(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.itemClick();
            }
        }, content.lastIndexOf(clickTxt), content.lastIndexOf(clickTxt)+clickTxt.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    public InputDialog setButtonText(String leftBtnText, String rightBtnText){
        tv_btnLeft.setText(leftBtnText);
        tv_btnRight.setText(rightBtnText);
        return this;
    }
    public InputDialog setButtonTextColor(int leftBtnTextColor, int rightBtnTextColor){
        tv_btnLeft.setTextColor(leftBtnTextColor);
        tv_btnRight.setTextColor(rightBtnTextColor);
        return this;
    }
    /**
     * 设置按钮文字描述 资源类型
     * @param leftBtnTextId
     * @param rightBtnTextId
     * @return
     */
    public InputDialog setButtonText(int leftBtnTextId, int rightBtnTextId){
        tv_btnLeft.setText(leftBtnTextId);
        tv_btnRight.setText(rightBtnTextId);
        return this;
    }

    /**
     * 设置按钮点击监听
     * @param onClickButtonListener
     * @return
     */
    public InputDialog setOnClickButtonListener(OnClickButtonListener onClickButtonListener){
        mOnClickButtonListener = onClickButtonListener;
        return this;
    }

    public interface SpannableStringListener {
        void itemClick();
    }
        
    public interface OnClickButtonListener {
        void onClickButtonLeft();

        void onClickButtonRight(String text);
    }
    
}
