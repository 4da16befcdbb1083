/*
 * Binds the view_isone resource, a LinearLayout with two Buttons and two TextViews, to typed
 * fields; inflate builds the tree, and bind requires all four children and reports the first
 * absent one by resource name.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ViewIsoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNot;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvNr;

  @NonNull
  public final TextView tvTitle;

  private ViewIsoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNot,
      @NonNull Button btnYes, @NonNull TextView tvNr, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNot = btnNot;
    this.btnYes = btnYes;
    this.tvNr = tvNr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIsoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIsoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value the inflated root instead of parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.view_isone, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIsoneBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each successful lookup falls through to the next, and any null result jumps
    // past the return to the error path.
    missingId: {
      id = R.id.btn_not;
      Button btnNot = rootView.findViewById(id);
      if (btnNot == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_nr;
      TextView tvNr = rootView.findViewById(id);
      if (tvNr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ViewIsoneBinding((LinearLayout) rootView, btnNot, btnYes, tvNr, tvTitle);
    }
    // Failures are reported as NullPointerException with the resource name, for example naming
    // tv_nr when both buttons were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
