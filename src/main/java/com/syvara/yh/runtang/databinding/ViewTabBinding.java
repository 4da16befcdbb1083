/*
 * Binds the view_tab resource, a FrameLayout root holding a lock ImageView and a LinearLayout, to
 * typed fields; bind resolves the two children by ID and reuses the root as a third field.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ViewTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout tabLl;

  /**
   * Refers to the same FrameLayout as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final FrameLayout viewTabView;

  private ViewTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLock,
      @NonNull LinearLayout tabLl, @NonNull FrameLayout viewTabView) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tabLl = tabLl;
    this.viewTabView = viewTabView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the inflater returns this layout's root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_lock is checked before tab_ll, so when both are absent the message names iv_lock.
      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tab_ll;
      LinearLayout tabLl = rootView.findViewById(id);
      if (tabLl == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root of another type then throws
      // ClassCastException.
      FrameLayout viewTabView = (FrameLayout) rootView;

      return new ViewTabBinding((FrameLayout) rootView, ivLock, tabLl, viewTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
