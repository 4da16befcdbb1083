/*
 * Binds the fees dialog layout to typed fields: three linear containers, a close area, a scroll
 * view and eight text views. It shares its first five ids with the charge dialog binding but
 * resolves a different set of text views and inflates a different layout. bind checks the thirteen
 * ids in order and constructs the binding only when every lookup succeeds. Otherwise it stops at
 * the first absent view and throws a NullPointerException naming it.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class DialogFeesBinding implements ViewBinding {
  /**
   * Top view of the inflated tree and the value getRoot returns; it is not matched by any id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFkr;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPaymentDetail;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFkr;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvSkfs;

  @NonNull
  public final TextView tvSkr;

  @NonNull
  public final TextView tvSksj;

  @NonNull
  public final TextView tvSsje;

  @NonNull
  public final TextView tvYsje;

  /**
   * Arguments follow the order in which bind resolves them, after the root; only bind calls this
   * private constructor.
   */
  private DialogFeesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFkr,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llPaymentDetail,
      @NonNull RelativeLayout rlClose, @NonNull ScrollView scrollView, @NonNull TextView tvAddress,
      @NonNull TextView tvFkr, @NonNull TextView tvShareWx, @NonNull TextView tvSkfs,
      @NonNull TextView tvSkr, @NonNull TextView tvSksj, @NonNull TextView tvSsje,
      @NonNull TextView tvYsje) {
    this.rootView = rootView;
    this.llFkr = llFkr;
    this.llItem = llItem;
    this.llPaymentDetail = llPaymentDetail;
    this.rlClose = rlClose;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvFkr = tvFkr;
    this.tvShareWx = tvShareWx;
    this.tvSkfs = tvSkfs;
    this.tvSkr = tvSkr;
    this.tvSksj = tvSksj;
    this.tvSsje = tvSsje;
    this.tvYsje = tvYsje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; callers that need it in a container must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent but never attaches. The flag is honoured by the
    // addView call below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeesBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break id names the first missing view.
    // For example, if tv_skr and tv_ysje are both absent, tv_skr is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.ll_fkr;
      LinearLayout llFkr = rootView.findViewById(id);
      if (llFkr == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_payment_detail;
      LinearLayout llPaymentDetail = rootView.findViewById(id);
      if (llPaymentDetail == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_fkr;
      TextView tvFkr = rootView.findViewById(id);
      if (tvFkr == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tv_skfs;
      TextView tvSkfs = rootView.findViewById(id);
      if (tvSkfs == null) {
        break missingId;
      }

      id = R.id.tv_skr;
      TextView tvSkr = rootView.findViewById(id);
      if (tvSkr == null) {
        break missingId;
      }

      id = R.id.tv_sksj;
      TextView tvSksj = rootView.findViewById(id);
      if (tvSksj == null) {
        break missingId;
      }

      id = R.id.tv_ssje;
      TextView tvSsje = rootView.findViewById(id);
      if (tvSsje == null) {
        break missingId;
      }

      id = R.id.tv_ysje;
      TextView tvYsje = rootView.findViewById(id);
      if (tvYsje == null) {
        break missingId;
      }

      // Casting the root is the last step, so a wrong root type throws ClassCastException only
      // after all thirteen children were found.
      return new DialogFeesBinding((LinearLayout) rootView, llFkr, llItem, llPaymentDetail, rlClose,
          scrollView, tvAddress, tvFkr, tvShareWx, tvSkfs, tvSkr, tvSksj, tvSsje, tvYsje);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
