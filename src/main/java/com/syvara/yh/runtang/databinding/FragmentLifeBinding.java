/*
 * Binds the fragment_life layout: a ScrollView root with an ImageView, an included header, a
 * ScrollIndicatorView and a ViewPager. The header is found by id as a plain View and passed to
 * LayoutLifeHeaderBinding.bind, so the lifeHeader field is a nested binding, not a view. Lookups
 * run in field order, and the first absent id stops binding with an exception that names it.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syvara.yh.runtang.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class FragmentLifeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivShoppingCar;

  /**
   * Nested binding for the view found at life_header; the header's own views are reached through
   * this object.
   */
  @NonNull
  public final LayoutLifeHeaderBinding lifeHeader;

  @NonNull
  public final ScrollIndicatorView scrollIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLifeBinding(@NonNull ScrollView rootView, @NonNull ImageView ivShoppingCar,
      @NonNull LayoutLifeHeaderBinding lifeHeader,
      @NonNull ScrollIndicatorView scrollIndicatorView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivShoppingCar = ivShoppingCar;
    this.lifeHeader = lifeHeader;
    this.scrollIndicatorView = scrollIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_shopping_car;
      ImageView ivShoppingCar = (ImageView) rootView.findViewById(id);
      if (ivShoppingCar == null) {
        break missingId;
      }

      id = R.id.life_header;
      // Fetched as a plain View with no cast; whatever type it must have is left to
      // LayoutLifeHeaderBinding.bind.
      View lifeHeader = rootView.findViewById(id);
      if (lifeHeader == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives null. It also
      // runs before the remaining lookups, so it is called even when a later view turns out to be
      // missing.
      LayoutLifeHeaderBinding binding_lifeHeader = LayoutLifeHeaderBinding.bind(lifeHeader);

      id = R.id.scroll_indicator_view;
      ScrollIndicatorView scrollIndicatorView = (ScrollIndicatorView) rootView.findViewById(id);
      if (scrollIndicatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLifeBinding((ScrollView) rootView, ivShoppingCar, binding_lifeHeader,
          scrollIndicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
