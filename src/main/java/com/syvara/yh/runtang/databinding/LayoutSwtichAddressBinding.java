/*
 * Binds the layout_swtich_address layout by holding only its ConstraintLayout root, since no child
 * views are exposed; inflate builds the view and bind wraps it after a null check.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class LayoutSwtichAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutSwtichAddressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwtichAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwtichAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_swtich_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwtichAddressBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null argument fail with a NullPointerException naming
    // rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, the cast is the only requirement: a root that is not a
    // ConstraintLayout throws ClassCastException.
    return new LayoutSwtichAddressBinding((ConstraintLayout) rootView);
  }
}
