/*
 * Binds the fragment_merchant layout, a LinearLayout root holding two FrameLayouts found by id:
 * fl_category_container and fl_commodity_container. bind checks the category frame first, so if
 * both are missing only that id is reported. Both inflate overloads end in bind, and a returned
 * binding always has both frames.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class FragmentMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCategoryContainer;

  @NonNull
  public final FrameLayout flCommodityContainer;

  private FragmentMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCategoryContainer, @NonNull FrameLayout flCommodityContainer) {
    this.rootView = rootView;
    this.flCategoryContainer = flCategoryContainer;
    this.flCommodityContainer = flCommodityContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields matching layout params without attaching; addView below attaches
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_category_container;
      FrameLayout flCategoryContainer = (FrameLayout) rootView.findViewById(id);
      if (flCategoryContainer == null) {
        break missingId;
      }

      id = R.id.fl_commodity_container;
      FrameLayout flCommodityContainer = (FrameLayout) rootView.findViewById(id);
      if (flCommodityContainer == null) {
        break missingId;
      }

      // Reached only when both frames were found. The root cast then requires a LinearLayout and
      // throws ClassCastException otherwise.
      return new FragmentMerchantBinding((LinearLayout) rootView, flCategoryContainer,
          flCommodityContainer);
    }
    // Turns the numeric id from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
