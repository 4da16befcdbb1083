/*
 * Binds the layout_life_header layout: a ConstraintLayout holding a CardView banner container, a
 * notice image, eight TextViews and a ViewFlipper, each exposed as a final field. Both inflate
 * overloads route through bind. bind resolves the eleven children by id in declaration order
 * before building the holder. A single missing child aborts the whole bind with a
 * NullPointerException naming it.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class LayoutLifeHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout, which narrows the View type
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bannerContainer;

  @NonNull
  public final ImageView ivLatestNotice;

  @NonNull
  public final TextView textBus;

  @NonNull
  public final TextView textCleaning;

  @NonNull
  public final TextView textHouseKeeper;

  @NonNull
  public final TextView textMove;

  @NonNull
  public final TextView textParking;

  @NonNull
  public final TextView textPublicArea;

  @NonNull
  public final TextView textRepair;

  @NonNull
  public final TextView textVisitor;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private LayoutLifeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bannerContainer, @NonNull ImageView ivLatestNotice,
      @NonNull TextView textBus, @NonNull TextView textCleaning,
      @NonNull TextView textHouseKeeper, @NonNull TextView textMove,
      @NonNull TextView textParking, @NonNull TextView textPublicArea,
      @NonNull TextView textRepair, @NonNull TextView textVisitor,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivLatestNotice = ivLatestNotice;
    this.textBus = textBus;
    this.textCleaning = textCleaning;
    this.textHouseKeeper = textHouseKeeper;
    this.textMove = textMove;
    this.textParking = textParking;
    this.textPublicArea = textPublicArea;
    this.textRepair = textRepair;
    this.textVisitor = textVisitor;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLifeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_width and layout_height declared on the root are
    // not turned into layout params and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLifeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's layout params
    // from the parent. Adding the view afterwards keeps attachment under the caller's flag, and a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_life_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLifeHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup overwrites id before its null check, so on break id names exactly the view
      // that failed. For example, with banner_container present but text_bus absent, the message
      // names text_bus and no later ids are tried.
      id = R.id.banner_container;
      CardView bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_latest_notice;
      ImageView ivLatestNotice = rootView.findViewById(id);
      if (ivLatestNotice == null) {
        break missingId;
      }

      id = R.id.text_bus;
      TextView textBus = rootView.findViewById(id);
      if (textBus == null) {
        break missingId;
      }

      id = R.id.text_cleaning;
      TextView textCleaning = rootView.findViewById(id);
      if (textCleaning == null) {
        break missingId;
      }

      id = R.id.text_house_keeper;
      TextView textHouseKeeper = rootView.findViewById(id);
      if (textHouseKeeper == null) {
        break missingId;
      }

      id = R.id.text_move;
      TextView textMove = rootView.findViewById(id);
      if (textMove == null) {
        break missingId;
      }

      id = R.id.text_parking;
      TextView textParking = rootView.findViewById(id);
      if (textParking == null) {
        break missingId;
      }

      id = R.id.text_public_area;
      TextView textPublicArea = rootView.findViewById(id);
      if (textPublicArea == null) {
        break missingId;
      }

      id = R.id.text_repair;
      TextView textRepair = rootView.findViewById(id);
      if (textRepair == null) {
        break missingId;
      }

      id = R.id.text_visitor;
      TextView textVisitor = rootView.findViewById(id);
      if (textVisitor == null) {
        break missingId;
      }

      // The ViewFlipper is looked up last, so its absence is reported only when all ten earlier
      // views were found.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new LayoutLifeHeaderBinding((ConstraintLayout) rootView, bannerContainer,
          ivLatestNotice, textBus, textCleaning, textHouseKeeper, textMove, textParking,
          textPublicArea, textRepair, textVisitor, viewFlipper);
    }
    // getResources().getResourceName yields the package:type/name string for id, which is appended
    // to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
