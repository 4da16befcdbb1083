/*
 * Gives typed access to the layout_filter layout: a ConstraintLayout root holding a FlexboxLayout
 * and a group-title TextView. Callers inflate it, optionally attaching it to a parent, or bind an
 * existing view. Either way, bind looks up both children by id and fails fast if one is absent.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final TextView textGroupTitle;

  private LayoutFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull TextView textGroupTitle) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.textGroupTitle = textGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, so a null parent
    // works when attachToParent is false, while true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = rootView.findViewById(id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.text_group_title;
      TextView textGroupTitle = rootView.findViewById(id);
      if (textGroupTitle == null) {
        break missingId;
      }

      return new LayoutFilterBinding((ConstraintLayout) rootView, flexLayout, textGroupTitle);
    }
    // id still holds the last id tried. For example, a view with flex_layout but no
    // text_group_title reports the resource name of text_group_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
