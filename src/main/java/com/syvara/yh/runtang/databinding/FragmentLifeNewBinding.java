/*
 * Binds the fragment_life_new layout, whose root is a SmartRefreshLayout holding two CardViews,
 * two ImageViews, a RecyclerView and a ViewFlipper. bind looks up the six children by id in field
 * order and throws on the first one absent, naming it. The smartRefreshLayout field is not looked
 * up: it is the root itself, so it and getRoot return the same object.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLifeNewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CardView bannerContainer;

  @NonNull
  public final ImageView ivLatestNotice;

  @NonNull
  public final ImageView lifeBackground;

  @NonNull
  public final CardView noticeContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, kept as a field so callers can reach the refresh layout under this
   * name.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentLifeNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CardView bannerContainer, @NonNull ImageView ivLatestNotice,
      @NonNull ImageView lifeBackground, @NonNull CardView noticeContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivLatestNotice = ivLatestNotice;
    this.lifeBackground = lifeBackground;
    this.noticeContainer = noticeContainer;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this layout's root, then attaches only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_life_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeNewBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block in one of two ways: by returning a full binding, or by a break
    // that carries the failing id to the throw below.
    missingId: {
      id = R.id.banner_container;
      CardView bannerContainer = (CardView) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_latest_notice;
      ImageView ivLatestNotice = (ImageView) rootView.findViewById(id);
      if (ivLatestNotice == null) {
        break missingId;
      }

      id = R.id.life_background;
      ImageView lifeBackground = (ImageView) rootView.findViewById(id);
      if (lifeBackground == null) {
        break missingId;
      }

      id = R.id.notice_container;
      CardView noticeContainer = (CardView) rootView.findViewById(id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, and placed between two lookups. It does not
      // change id, so a missing view_flipper is still reported by its own id. A root that is not a
      // SmartRefreshLayout throws ClassCastException here, before view_flipper is checked.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = (ViewFlipper) rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new FragmentLifeNewBinding((SmartRefreshLayout) rootView, bannerContainer,
          ivLatestNotice, lifeBackground, noticeContainer, recyclerView, smartRefreshLayout,
          viewFlipper);
    }
    // For example, a layout lacking notice_container reaches here with id set to notice_container,
    // because the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
