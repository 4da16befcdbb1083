/*
 * Binds the view_tab_item resource, a ConstraintLayout root with an ImageView, a TextView and a
 * marker View, to typed fields; bind finds the three children by ID and exposes the root both
 * through getRoot and as viewTabView.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ViewTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the bound element can be any widget type.
   */
  @NonNull
  public final View vPoint;

  /**
   * Same object as rootView, taken from the cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout viewTabView;

  private ViewTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull View vPoint, @NonNull ConstraintLayout viewTabView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.vPoint = vPoint;
    this.viewTabView = viewTabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but kept detached, and it is what bind receives.
    View root = inflater.inflate(R.layout.view_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses camel-case IDs ivIcon and tvTitle alongside the underscored v_point; the
      // R constant names must match them exactly.
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after ivIcon and tvTitle were found; if v_point is absent, the message names
      // it.
      id = R.id.v_point;
      View vPoint = rootView.findViewById(id);
      if (vPoint == null) {
        break missingId;
      }

      // Throws ClassCastException here, after all lookups, when the root is not a
      // ConstraintLayout.
      ConstraintLayout viewTabView = (ConstraintLayout) rootView;

      return new ViewTabItemBinding((ConstraintLayout) rootView, ivIcon, tvTitle, vPoint,
          viewTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
