/*
 * Binds the fragment_house layout: a ConstraintLayout root with six required children reached by
 * id. Each id has a fixed type as written here: app_bar_layout is read as a CoordinatorLayout and
 * coordinator as an AppBarLayout. The views in the layout must have those types, or the casts
 * throw ClassCastException. bind checks each lookup for null in field order and throws on the
 * first miss, naming that id.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syvara.yh.runtang.R;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class FragmentHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout appBarLayout;

  @NonNull
  public final CardView bannerContainer;

  @NonNull
  public final AppBarLayout coordinator;

  @NonNull
  public final ScrollIndicatorView scrollIndicatorView;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout appBarLayout, @NonNull CardView bannerContainer,
      @NonNull AppBarLayout coordinator, @NonNull ScrollIndicatorView scrollIndicatorView,
      @NonNull TextView textMore, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerContainer = bannerContainer;
    this.coordinator = coordinator;
    this.scrollIndicatorView = scrollIndicatorView;
    this.textMore = textMore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Whether the view joins it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving through a break carries the missing view's
    // id to the code after the block.
    missingId: {
      id = R.id.app_bar_layout;
      CoordinatorLayout appBarLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      CardView bannerContainer = (CardView) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      AppBarLayout coordinator = (AppBarLayout) rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // scroll_indicator_view is also bound by FragmentAlbumBinding. Lookups search only within
      // rootView, so reusing the name across layouts does not mix their views.
      id = R.id.scroll_indicator_view;
      ScrollIndicatorView scrollIndicatorView = (ScrollIndicatorView) rootView.findViewById(id);
      if (scrollIndicatorView == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = (TextView) rootView.findViewById(id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All six children are non-null by now. Only the root cast can still fail, with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHouseBinding((ConstraintLayout) rootView, appBarLayout, bannerContainer,
          coordinator, scrollIndicatorView, textMore, viewPager);
    }
    // Reached only through a break, after which id names the first absent view. For example, a
    // layout without text_more yields a message ending in id/text_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
