/*
 * Binds the charge dialog layout, exposing a close area, a scroll view, three linear containers
 * and six text views as final fields. Callers either inflate the dialog_charge layout through one
 * of the two overloads or pass an existing tree straight to bind. bind walks the eleven ids in a
 * fixed order and builds the binding only after all resolve. The first miss short-circuits to a
 * NullPointerException carrying that view's resource name.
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

public final class DialogChargeBinding implements ViewBinding {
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
  public final TextView tvFkr;

  @NonNull
  public final TextView tvFymc;

  @NonNull
  public final TextView tvJe;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvSkfs;

  @NonNull
  public final TextView tvSksj;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogChargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFkr,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llPaymentDetail,
      @NonNull RelativeLayout rlClose, @NonNull ScrollView scrollView, @NonNull TextView tvFkr,
      @NonNull TextView tvFymc, @NonNull TextView tvJe, @NonNull TextView tvShareWx,
      @NonNull TextView tvSkfs, @NonNull TextView tvSksj) {
    this.rootView = rootView;
    this.llFkr = llFkr;
    this.llItem = llItem;
    this.llPaymentDetail = llPaymentDetail;
    this.rlClose = rlClose;
    this.scrollView = scrollView;
    this.tvFkr = tvFkr;
    this.tvFymc = tvFymc;
    this.tvJe = tvJe;
    this.tvShareWx = tvShareWx;
    this.tvSkfs = tvSkfs;
    this.tvSksj = tvSksj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent forced to false so that attachment, when requested, goes
    // through addView. A true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id set to that lookup's value.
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

      // Looked up from the dialog root, so a scroll view anywhere beneath it satisfies this step,
      // not only a direct child.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_fkr;
      TextView tvFkr = rootView.findViewById(id);
      if (tvFkr == null) {
        break missingId;
      }

      id = R.id.tv_fymc;
      TextView tvFymc = rootView.findViewById(id);
      if (tvFymc == null) {
        break missingId;
      }

      id = R.id.tv_je;
      TextView tvJe = rootView.findViewById(id);
      if (tvJe == null) {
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

      id = R.id.tv_sksj;
      TextView tvSksj = rootView.findViewById(id);
      if (tvSksj == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; it is stored only as rootView and not bound by any
      // id.
      return new DialogChargeBinding((LinearLayout) rootView, llFkr, llItem, llPaymentDetail,
          rlClose, scrollView, tvFkr, tvFymc, tvJe, tvShareWx, tvSkfs, tvSksj);
    }
    // Converts the retained numeric id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
