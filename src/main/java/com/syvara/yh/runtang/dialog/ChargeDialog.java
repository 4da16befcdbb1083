/*
 * Shows one charge record in a dialog and lets the user share it as an image. Each constructor
 * calls initView, which inflates the layout and binds the views and click listeners, so setData
 * can be called any time after construction to fill the five text fields. When the share button is
 * tapped, the ll_item container is turned into a bitmap holding whatever setData last wrote, and
 * that bitmap goes to WxShare. Tapping the close area dismisses the dialog.
 */
package com.syvara.yh.runtang.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvara.core.app.dialog.AbsDialog;
import com.syvara.core.utils.DateUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.base.web.requst.ShareWechatRec;
import com.syvara.yh.runtang.share.WxShare;
import com.syvara.yh.runtang.util.ScreenShotsUtils;

public class ChargeDialog extends AbsDialog {

    private RelativeLayout rl_close;
    private TextView tv_share_wx;

    private OnClickButtonListener mOnClickButtonListener;

    public interface OnClickButtonListener {
        void onClickButtonLeft();

        void onClickButtonRight();
    }

    private TextView tv_fymc, tv_je, tv_fkr, tv_sksj, tv_skfs; //费用名称，金额，客户名称，收款时间，收款方式
    private LinearLayout ll_item;
    /**
     * Context passed to WxShare when the share button is tapped; only the public constructor
     * assigns it.
     */
    private Context activity;

    public ChargeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    protected ChargeDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setCancelable(true);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_charge);
        rl_close = findViewById(R.id.rl_close);
        ll_item = findViewById(R.id.ll_item);
        tv_share_wx = findViewById(R.id.tv_share_wx);
        tv_fymc = findViewById(R.id.tv_fymc);
        tv_je = findViewById(R.id.tv_je);
        tv_fkr = findViewById(R.id.tv_fkr);
        tv_sksj = findViewById(R.id.tv_sksj);
        tv_skfs = findViewById(R.id.tv_skfs);
        addListener();
    }

    public void setData(ShareWechatRec.ShareDataBean data) {
        tv_fymc.setText(data.getFeeName());
        // The amount is concatenated with the yuan suffix, so a total of 150 displays as 150元.
        tv_je.setText(data.getTotalAmount() + "元");
        tv_fkr.setText(data.getCustomerName());
        // createTime goes through DateUtils.longTime2Time, so the text shown is whatever format
        // that helper produces.
        tv_sksj.setText(DateUtils.longTime2Time(data.getCreateTime()));
        tv_skfs.setText(data.getPaymentMethod());
    }

    private void addListener() {
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image is built from ll_item at tap time, so it reflects the text the latest
                // setData call wrote; ScreenShotsUtils renders and compresses it before WxShare
                // receives it.
                Bitmap bitmap = ScreenShotsUtils.compressImage(ScreenShotsUtils.getLinearLayoutBitmap(ll_item));
                new WxShare(activity).shareImage(bitmap, false);
            }
        });
    }
}
