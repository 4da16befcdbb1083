/*
 * Binds the upgrade_apk_dialog_layout resource, a ConstraintLayout with an image, a progress bar,
 * four TextViews and a plain background View, to typed fields. inflate creates the tree and passes
 * its root to bind, which resolves seven children by ID in a fixed order and stops at the first
 * one missing. The root is exposed twice, through getRoot and through the root field.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class UpgradeApkDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ProgressBar pb;

  /**
   * Same object as rootView, set from the cast root in bind rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvUpdateNo;

  @NonNull
  public final TextView tvUpdateYes;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vDialogBg;

  private UpgradeApkDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFire, @NonNull ProgressBar pb, @NonNull ConstraintLayout root,
      @NonNull TextView tvNewVersion, @NonNull TextView tvSpeed, @NonNull TextView tvUpdateNo,
      @NonNull TextView tvUpdateYes, @NonNull View vDialogBg) {
    this.rootView = rootView;
    this.ivFire = ivFire;
    this.pb = pb;
    this.root = root;
    this.tvNewVersion = tvNewVersion;
    this.tvSpeed = tvSpeed;
    this.tvUpdateNo = tvUpdateNo;
    this.tvUpdateYes = tvUpdateYes;
    this.vDialogBg = vDialogBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeApkDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeApkDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so the root itself comes back for
    // bind.
    View root = inflater.inflate(R.layout.upgrade_apk_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeApkDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID under test; after a break it holds the first of the seven that findViewById
    // did not return.
    int id;
    missingId: {
      id = R.id.iv_fire;
      ImageView ivFire = rootView.findViewById(id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-ConstraintLayout root throws ClassCastException
      // only after iv_fire and pb were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_update_no;
      TextView tvUpdateNo = rootView.findViewById(id);
      if (tvUpdateNo == null) {
        break missingId;
      }

      id = R.id.tv_update_yes;
      TextView tvUpdateYes = rootView.findViewById(id);
      if (tvUpdateYes == null) {
        break missingId;
      }

      // Last required child; for example, if only v_dialog_bg is absent, six lookups succeed and
      // the message names v_dialog_bg.
      id = R.id.v_dialog_bg;
      View vDialogBg = rootView.findViewById(id);
      if (vDialogBg == null) {
        break missingId;
      }

      return new UpgradeApkDialogLayoutBinding((ConstraintLayout) rootView, ivFire, pb,
          root, tvNewVersion, tvSpeed, tvUpdateNo, tvUpdateYes, vDialogBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
