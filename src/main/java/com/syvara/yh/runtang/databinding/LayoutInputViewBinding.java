/*
 * Binds the layout_input_view layout, a ConstraintLayout holding a divider, a text field, a
 * password-state image and an icon image. inflate creates the view tree and hands it to bind. bind
 * looks up the four children in a fixed order and stops at the first absent one. The resulting
 * object only holds references and keeps no other state.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class LayoutInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView icPasswordState;

  @NonNull
  public final ImageView ivIcon;

  private LayoutInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText etContent, @NonNull ImageView icPasswordState,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.etContent = etContent;
    this.icPasswordState = icPasswordState;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The ids are checked in this order, so when several are absent only the first of them here
      // is named in the exception: divider before et_content, and so on.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ic_password_state;
      ImageView icPasswordState = rootView.findViewById(id);
      if (icPasswordState == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new LayoutInputViewBinding((ConstraintLayout) rootView, divider, etContent,
          icPasswordState, ivIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
