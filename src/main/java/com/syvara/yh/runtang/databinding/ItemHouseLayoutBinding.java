/*
 * Gives typed access to the children of an item_house_layout rooted at a ConstraintLayout: four
 * image views, one RecyclerView and five text views. The inflate overloads create the layout and
 * both route through bind, which can also be called on an existing root. bind checks the ten
 * children in declaration order. It either returns a binding with all of them set or throws with
 * the resource name of the first absent id.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ItemHouseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * icCover0, icCover1 and icCover2 are three separate lookups of ic_cover0, ic_cover1 and
   * ic_cover2. bind requires all three, so a layout with fewer of them cannot be bound.
   */
  @NonNull
  public final ImageView icCover0;

  @NonNull
  public final ImageView icCover1;

  @NonNull
  public final ImageView icCover2;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final RecyclerView textBaseInfo;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVr;

  private ItemHouseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icCover0,
      @NonNull ImageView icCover1, @NonNull ImageView icCover2, @NonNull ImageView ivMain,
      @NonNull RecyclerView textBaseInfo, @NonNull TextView textEmpty, @NonNull TextView textInfo,
      @NonNull TextView textPrice, @NonNull TextView tvPhoto, @NonNull TextView tvVr) {
    this.rootView = rootView;
    this.icCover0 = icCover0;
    this.icCover1 = icCover1;
    this.icCover2 = icCover2;
    this.ivMain = ivMain;
    this.textBaseInfo = textBaseInfo;
    this.textEmpty = textEmpty;
    this.textInfo = textInfo;
    this.textPrice = textPrice;
    this.tvPhoto = tvPhoto;
    this.tvVr = tvVr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_house_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id left at the failing id. For example, a missing
    // tv_photo stops the checks before tv_vr and reports tv_photo.
    missingId: {
      id = R.id.ic_cover0;
      ImageView icCover0 = rootView.findViewById(id);
      if (icCover0 == null) {
        break missingId;
      }

      id = R.id.ic_cover1;
      ImageView icCover1 = rootView.findViewById(id);
      if (icCover1 == null) {
        break missingId;
      }

      id = R.id.ic_cover2;
      ImageView icCover2 = rootView.findViewById(id);
      if (icCover2 == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.text_base_info;
      // Assigned as a RecyclerView even though the id is text_base_info. A view of another class
      // under that id in this layout fails here with ClassCastException.
      RecyclerView textBaseInfo = rootView.findViewById(id);
      if (textBaseInfo == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = rootView.findViewById(id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_vr;
      TextView tvVr = rootView.findViewById(id);
      if (tvVr == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null; the cast then requires the layout root
      // to be a ConstraintLayout.
      return new ItemHouseLayoutBinding((ConstraintLayout) rootView, icCover0, icCover1, icCover2,
          ivMain, textBaseInfo, textEmpty, textInfo, textPrice, tvPhoto, tvVr);
    }
    // The resource name, not the raw int, goes into the message, so the failing view can be read
    // directly from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
