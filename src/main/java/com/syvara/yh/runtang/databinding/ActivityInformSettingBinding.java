/*
 * View binding for the activity_inform_setting layout, exposing its root LinearLayout plus the
 * llNavigation LinearLayout, a MaterialToolbar and the tvState TextView. inflate builds the view
 * tree and passes it to bind. bind resolves the three children in declaration order and fails fast
 * with a NullPointerException carrying the resource name of the first ID it cannot find.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityInformSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvState;

  private ActivityInformSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNavigation, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llNavigation = llNavigation;
    this.toolbar = toolbar;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout parameters
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inform_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_navigation;
      LinearLayout llNavigation = rootView.findViewById(id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException if the layout root is another type.
      return new ActivityInformSettingBinding((LinearLayout) rootView, llNavigation, toolbar,
          tvState);
    }
    // id still holds the last ID assigned before the break; for example, it is R.id.toolbar if
    // only the toolbar is absent, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
