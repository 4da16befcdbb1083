/*
 * Holds references to the seven children of an item_recommend layout rooted at a ConstraintLayout:
 * a cover image and six text views for name, base info, prices and discount details. The inflate
 * overloads create the layout and pass the root to bind, which can also wrap a root inflated
 * elsewhere. bind looks up each child in a fixed order and fails fast on the first missing id. A
 * returned binding therefore never holds a null reference.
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
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout missing the cover reports iv_cover regardless of which
   * text views are present.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView textBaseInfo;

  @NonNull
  public final TextView textCurrentPrice;

  @NonNull
  public final TextView textDiscountInfo;

  @NonNull
  public final TextView textDiscountTag;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOriginPrice;

  /**
   * Private; the only caller is bind, after every argument has been checked against null.
   */
  private ItemRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView textBaseInfo, @NonNull TextView textCurrentPrice,
      @NonNull TextView textDiscountInfo, @NonNull TextView textDiscountTag,
      @NonNull TextView textName, @NonNull TextView textOriginPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.textBaseInfo = textBaseInfo;
    this.textCurrentPrice = textCurrentPrice;
    this.textDiscountInfo = textDiscountInfo;
    this.textDiscountTag = textDiscountTag;
    this.textName = textName;
    this.textOriginPrice = textOriginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if requested, is done separately
    // below.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: with text_discount_info absent, the first three lookups succeed and id becomes
    // R.id.text_discount_info. The break skips text_discount_tag, text_name and text_origin_price,
    // and the message names text_discount_info.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.text_base_info;
      TextView textBaseInfo = rootView.findViewById(id);
      if (textBaseInfo == null) {
        break missingId;
      }

      id = R.id.text_current_price;
      TextView textCurrentPrice = rootView.findViewById(id);
      if (textCurrentPrice == null) {
        break missingId;
      }

      id = R.id.text_discount_info;
      TextView textDiscountInfo = rootView.findViewById(id);
      if (textDiscountInfo == null) {
        break missingId;
      }

      id = R.id.text_discount_tag;
      TextView textDiscountTag = rootView.findViewById(id);
      if (textDiscountTag == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_origin_price;
      TextView textOriginPrice = rootView.findViewById(id);
      if (textOriginPrice == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemRecommendBinding((ConstraintLayout) rootView, ivCover, textBaseInfo,
          textCurrentPrice, textDiscountInfo, textDiscountTag, textName, textOriginPrice);
    }
    // Builds the message from the resource name of the id that failed, so the missing view is
    // named rather than given as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
