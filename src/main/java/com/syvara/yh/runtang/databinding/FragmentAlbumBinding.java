/*
 * Binds the fragment_album layout, a ConstraintLayout holding a ScrollIndicatorView and a
 * ViewPager2. The inflate overloads lead into bind, which finds both children by id, scroll
 * indicator first, and fails on the first one absent. The binding is built only when both exist,
 * so its fields are never null.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syvara.yh.runtang.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollIndicatorView scrollIndicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollIndicatorView scrollIndicatorView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.scrollIndicatorView = scrollIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so bind receives the inflated root and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.scroll_indicator_view;
      ScrollIndicatorView scrollIndicatorView = (ScrollIndicatorView) rootView.findViewById(id);
      if (scrollIndicatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentAlbumBinding((ConstraintLayout) rootView, scrollIndicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
