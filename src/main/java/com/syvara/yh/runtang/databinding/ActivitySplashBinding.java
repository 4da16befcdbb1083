/*
 * Wraps the splash layout so callers reach its button and root without repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up the one child by id,
 * casts the root, and returns a binding whose fields never change afterwards. If the child is
 * absent, it throws a NullPointerException naming the missing id.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  /**
   * Same object as rootView, since bind takes it from the root rather than searching by id.
   */
  @NonNull
  public final ConstraintLayout clSplashRoot;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ConstraintLayout clSplashRoot) {
    this.rootView = rootView;
    this.btn = btn;
    this.clSplashRoot = clSplashRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        // id still holds the value just searched, so the code after the block can report which
        // view was missing.
        break missingId;
      }

      ConstraintLayout clSplashRoot = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, btn, clSplashRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
