/*
 * Binds the fragment_community layout, whose root is a CoordinatorLayout holding a CardView banner
 * container, a ScrollIndicatorView, a TextView and a ViewPager. bind looks up the four children in
 * field order and stops at the first one absent. The error names that id, so if both
 * indicator_view and view_pager are missing, only indicator_view is reported. Callers get either a
 * complete binding or an exception, never a partly filled one.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syvara.yh.runtang.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView flBannerContainer;

  @NonNull
  public final ScrollIndicatorView indicatorView;

  @NonNull
  public final TextView textAddTopic;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCommunityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView flBannerContainer, @NonNull ScrollIndicatorView indicatorView,
      @NonNull TextView textAddTopic, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flBannerContainer = flBannerContainer;
    this.indicatorView = indicatorView;
    this.textAddTopic = textAddTopic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, and addView below then uses them.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the last id tried.
    int id;
    missingId: {
      id = R.id.fl_banner_container;
      CardView flBannerContainer = (CardView) rootView.findViewById(id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      ScrollIndicatorView indicatorView = (ScrollIndicatorView) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.text_add_topic;
      TextView textAddTopic = (TextView) rootView.findViewById(id);
      if (textAddTopic == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the androidx.viewpager ViewPager, not ViewPager2. A view of another type at
      // view_pager fails this cast with ClassCastException.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((CoordinatorLayout) rootView, flBannerContainer,
          indicatorView, textAddTopic, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
