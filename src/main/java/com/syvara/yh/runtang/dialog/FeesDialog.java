/*
 * Shows a fee payment receipt in a dialog: the address, one inflated row per payment-detail item,
 * the amount due and amount received, then payer, payee, time and payment method. The constructors
 * bind the views once through initView. setData fills the views and rebuilds the detail rows from
 * scratch each time it runs. The share click renders ll_item into a bitmap and passes it to
 * WxShare, and the close area dismisses the dialog.
 */
package com.syvara.yh.runtang.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvara.core.app.dialog.AbsDialog;
import com.syvara.core.utils.DateUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.base.web.requst.ShareWechatRec;
import com.syvara.yh.runtang.share.WxShare;
import com.syvara.yh.runtang.util.ScreenShotsUtils;

import java.util.ArrayList;
import java.util.List;

public class FeesDialog extends AbsDialog {

    private RelativeLayout rl_close;
    private TextView tv_share_wx;

    private OnClickButtonListener mOnClickButtonListener;

    public interface OnClickButtonListener {
        void onClickButtonLeft();

        void onClickButtonRight();
    }

    /**
     * Used to inflate the detail rows and to build WxShare; only the public constructor assigns
     * it.
     */
    private Context activity;
    private ScrollView scrollView;
    private LinearLayout ll_item;
    private TextView tv_address; //房屋住址
    private LinearLayout ll_payment_detail, ll_fkr;//ll_fkr：付款人为空时，隐藏
    private TextView tv_ysje, tv_ssje; //费用合计，实收金额
    private TextView tv_fkr, tv_skr, tv_sksj, tv_skfs; //付款人，收款人，收款时间，收款方式
    private List<ShareWechatRec.ShareDataBean.PaymentDetailBean> dataList = new ArrayList<>();

    public FeesDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    protected FeesDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setCancelable(true);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_fees);
        rl_close = findViewById(R.id.rl_close);
        scrollView = findViewById(R.id.scrollView);
        ll_item = findViewById(R.id.ll_item);
        tv_address = findViewById(R.id.tv_address);
        ll_payment_detail = findViewById(R.id.ll_payment_detail);
        tv_ysje = findViewById(R.id.tv_ysje);
        tv_ssje = findViewById(R.id.tv_ssje);
        ll_fkr = findViewById(R.id.ll_fkr);
        tv_fkr = findViewById(R.id.tv_fkr);
        tv_skr = findViewById(R.id.tv_skr);
        tv_sksj = findViewById(R.id.tv_sksj);
        tv_skfs = findViewById(R.id.tv_skfs);
        tv_share_wx = findViewById(R.id.tv_share_wx);
        addListener();
    }

    public void setData(ShareWechatRec.ShareDataBean data) {
        tv_address.setText(data.getAddress());
        // Clearing first keeps repeated setData calls from stacking old rows above the new ones.
        ll_payment_detail.removeAllViews();
        // A null detail list leaves the section empty instead of failing, and the totals and
        // payment fields below are still filled.
        if (data.getPaymentDetail() != null) {
            for (ShareWechatRec.ShareDataBean.PaymentDetailBean item : data.getPaymentDetail()) {
                // Inflated with a null parent, so the row's root layout attributes from XML are
                // not applied; addView then gives it the container's default layout params.
                View childView = LayoutInflater.from(activity).inflate(R.layout.dialog_fees_item, null);
                TextView tv_fymc = childView.findViewById(R.id.tv_fymc);
                TextView tv_fysj = childView.findViewById(R.id.tv_fysj);
                LinearLayout ll_dj = childView.findViewById(R.id.ll_dj);
                TextView tv_dj = childView.findViewById(R.id.tv_dj);
                LinearLayout ll_je = childView.findViewById(R.id.ll_je);
                TextView tv_je = childView.findViewById(R.id.tv_je);
                tv_fymc.setText(item.getCostName());
                tv_fysj.setText(item.getCostTime());
                // The unit-price row shows only for a nonzero price: a price of 80 becomes 80元/月
                // (per month), while 0 hides the row entirely.
                if (String.valueOf(item.getPrice()).equals("") || String.valueOf(item.getPrice()).equals("null") || item.getPrice() == 0) {
                    ll_dj.setVisibility(View.GONE);
                } else {
                    ll_dj.setVisibility(View.VISIBLE);
                    tv_dj.setText(item.getPrice() + "元/月");
                }
                // The line amount follows the same rule: 0 hides the row, and 240 is shown as
                // 240元.
                if (item.getAmount() == 0) {
                    ll_je.setVisibility(View.GONE);
                } else {
                    ll_je.setVisibility(View.VISIBLE);
                    tv_je.setText(item.getAmount() + "元");
                }
                ll_payment_detail.addView(childView);
            }
        }
        // The amount due (orderAmount) and amount received (payAmount) come straight from the
        // bean; nothing is summed from the detail rows above.
        tv_ysje.setText(data.getOrderAmount() + "元");
        tv_ssje.setText(data.getPayAmount() + "元");
        // TextUtils.isEmpty treats a null payer and an empty string alike.
        if (TextUtils.isEmpty(data.getPayer())) {
            ll_fkr.setVisibility(View.GONE);
        } else {
            ll_fkr.setVisibility(View.VISIBLE);
            tv_fkr.setText(data.getPayer());
        }
        tv_skr.setText(data.getPayee());
        // This dialog formats the bean's time field, whereas the single-charge dialog formats
        // createTime.
        tv_sksj.setText(DateUtils.longTime2Time(data.getTime()));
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
                // The capture is taken at tap time, so it includes the detail rows most recently
                // added by setData.
                Bitmap bitmap = ScreenShotsUtils.compressImage(ScreenShotsUtils.getLinearLayoutBitmap(ll_item));
                new WxShare(activity).shareImage(bitmap, false);
            }
        });
    }
}
