/*
 * Wraps the layout_title resource, whose root view is itself a MaterialToolbar, in a binding that
 * exposes that toolbar; inflate creates the view and defers to bind.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  /**
   * Same object as rootView: the layout's root is the toolbar, so no child lookup is needed.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutTitleBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Checked by hand because bind makes no findViewById call that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException when the passed view is not a MaterialToolbar.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    return new LayoutTitleBinding((MaterialToolbar) rootView, toolbar);
  }
}
