/*
 * Binds the black common toolbar layout, whose FrameLayout root holds a title bar, back and
 * setting icons, a setting label and a title label. The inflate overloads produce the view tree
 * and rely on bind, which checks the five children in declaration order. It returns a binding only
 * when all five are present; otherwise the first missing id is reported in a NullPointerException.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class CommonToolbarBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout llTitleLight;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final ImageView mSettingIv;

  @NonNull
  public final TextView mSettingTv;

  @NonNull
  public final TextView mTitleTv;

  private CommonToolbarBlackBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout llTitleLight, @NonNull ImageView mBackIv,
      @NonNull ImageView mSettingIv, @NonNull TextView mSettingTv, @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.llTitleLight = llTitleLight;
    this.mBackIv = mBackIv;
    this.mSettingIv = mSettingIv;
    this.mSettingTv = mSettingTv;
    this.mTitleTv = mTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_toolbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBlackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this and later views are all missing, the error names this one, because lookups run top
      // to bottom.
      id = R.id.ll_title_light;
      RelativeLayout llTitleLight = rootView.findViewById(id);
      if (llTitleLight == null) {
        break missingId;
      }

      id = R.id.mBackIv;
      ImageView mBackIv = rootView.findViewById(id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.mSettingIv;
      ImageView mSettingIv = rootView.findViewById(id);
      if (mSettingIv == null) {
        break missingId;
      }

      id = R.id.mSettingTv;
      TextView mSettingTv = rootView.findViewById(id);
      if (mSettingTv == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = rootView.findViewById(id);
      if (mTitleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast expects a FrameLayout at the
      // top of the layout.
      return new CommonToolbarBlackBinding((FrameLayout) rootView, llTitleLight, mBackIv,
          mSettingIv, mSettingTv, mTitleTv);
    }
    // Only reached through break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
