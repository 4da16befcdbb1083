/*
 * Holds typed references to the children of an item_contract layout rooted at a ConstraintLayout:
 * a barrier, a divider, and twelve text views, several of them named in key and value pairs. The
 * inflate overloads create the layout and hand its root to bind, which can also be called on a
 * root inflated elsewhere. bind resolves all fourteen children in a fixed order. It either builds
 * the binding with every reference present or throws naming the first id it could not find. The
 * object stores only these references and keeps no other state.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ItemContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking the barrier reports R.id.barrier even when other
   * children are also missing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textCancelLease;

  @NonNull
  public final TextView textChangeLease;

  @NonNull
  public final TextView textContractLeaseKey;

  @NonNull
  public final TextView textContractLeaseValue;

  @NonNull
  public final TextView textContractNoKey;

  @NonNull
  public final TextView textContractNoValue;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textFeeKey;

  @NonNull
  public final TextView textFeeValue;

  @NonNull
  public final TextView textRenewLease;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ItemContractBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull TextView textCancelLease, @NonNull TextView textChangeLease,
      @NonNull TextView textContractLeaseKey, @NonNull TextView textContractLeaseValue,
      @NonNull TextView textContractNoKey, @NonNull TextView textContractNoValue,
      @NonNull TextView textDownload, @NonNull TextView textFeeKey, @NonNull TextView textFeeValue,
      @NonNull TextView textRenewLease, @NonNull TextView textStatus, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.textCancelLease = textCancelLease;
    this.textChangeLease = textChangeLease;
    this.textContractLeaseKey = textContractLeaseKey;
    this.textContractLeaseValue = textContractLeaseValue;
    this.textContractNoKey = textContractNoKey;
    this.textContractNoValue = textContractNoValue;
    this.textDownload = textDownload;
    this.textFeeKey = textFeeKey;
    this.textFeeValue = textFeeValue;
    this.textRenewLease = textRenewLease;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachToParent is false here. Attaching,
    // when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_contract, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException; only the
      // inflater call above accepts a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. The
    // code after the block then reports exactly that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.barrier;
      // findViewById returns its generic type, so a view of the wrong class under this id fails
      // with ClassCastException at this assignment rather than being reported as missing.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_cancel_lease;
      TextView textCancelLease = rootView.findViewById(id);
      if (textCancelLease == null) {
        break missingId;
      }

      id = R.id.text_change_lease;
      TextView textChangeLease = rootView.findViewById(id);
      if (textChangeLease == null) {
        break missingId;
      }

      id = R.id.text_contract_lease_key;
      TextView textContractLeaseKey = rootView.findViewById(id);
      if (textContractLeaseKey == null) {
        break missingId;
      }

      id = R.id.text_contract_lease_value;
      TextView textContractLeaseValue = rootView.findViewById(id);
      if (textContractLeaseValue == null) {
        break missingId;
      }

      id = R.id.text_contract_no_key;
      TextView textContractNoKey = rootView.findViewById(id);
      if (textContractNoKey == null) {
        break missingId;
      }

      id = R.id.text_contract_no_value;
      TextView textContractNoValue = rootView.findViewById(id);
      if (textContractNoValue == null) {
        break missingId;
      }

      id = R.id.text_download;
      TextView textDownload = rootView.findViewById(id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.text_fee_key;
      TextView textFeeKey = rootView.findViewById(id);
      if (textFeeKey == null) {
        break missingId;
      }

      id = R.id.text_fee_value;
      TextView textFeeValue = rootView.findViewById(id);
      if (textFeeValue == null) {
        break missingId;
      }

      id = R.id.text_renew_lease;
      TextView textRenewLease = rootView.findViewById(id);
      if (textRenewLease == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast then fails if the layout root
      // is not a ConstraintLayout.
      return new ItemContractBinding((ConstraintLayout) rootView, barrier, divider, textCancelLease,
          textChangeLease, textContractLeaseKey, textContractLeaseValue, textContractNoKey,
          textContractNoValue, textDownload, textFeeKey, textFeeValue, textRenewLease, textStatus,
          textTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // exception is a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
