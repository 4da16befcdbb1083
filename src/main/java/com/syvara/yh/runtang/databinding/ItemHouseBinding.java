/*
 * Keeps direct references to the eight text views of an item_house layout rooted at a
 * ConstraintLayout, among them name, price, tag, sign and order texts. inflate builds the layout
 * and passes its root to bind, and bind may also receive a root inflated elsewhere. bind finds
 * each child by id in a fixed order. It returns a binding only when all eight exist; otherwise it
 * throws naming the first one missing.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ItemHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textBaseInfo;

  @NonNull
  public final TextView textCurrentPrice;

  @NonNull
  public final TextView textDiscountTag;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final TextView textOriginPrice;

  @NonNull
  public final TextView textRecommendTag;

  @NonNull
  public final TextView textSign;

  /**
   * Private; bind is its only caller, so each stored reference has already passed its null check.
   */
  private ItemHouseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textBaseInfo,
      @NonNull TextView textCurrentPrice, @NonNull TextView textDiscountTag,
      @NonNull TextView textName, @NonNull TextView textOrder, @NonNull TextView textOriginPrice,
      @NonNull TextView textRecommendTag, @NonNull TextView textSign) {
    this.rootView = rootView;
    this.textBaseInfo = textBaseInfo;
    this.textCurrentPrice = textCurrentPrice;
    this.textDiscountTag = textDiscountTag;
    this.textName = textName;
    this.textOrder = textOrder;
    this.textOriginPrice = textOriginPrice;
    this.textRecommendTag = textRecommendTag;
    this.textSign = textSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. With attachToParent
    // true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.item_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if text_order is absent, the first four lookups succeed and id becomes
    // R.id.text_order. The break then skips text_origin_price through text_sign, and the thrown
    // message names text_order.
    missingId: {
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

      id = R.id.text_order;
      TextView textOrder = rootView.findViewById(id);
      if (textOrder == null) {
        break missingId;
      }

      id = R.id.text_origin_price;
      TextView textOriginPrice = rootView.findViewById(id);
      if (textOriginPrice == null) {
        break missingId;
      }

      id = R.id.text_recommend_tag;
      TextView textRecommendTag = rootView.findViewById(id);
      if (textRecommendTag == null) {
        break missingId;
      }

      id = R.id.text_sign;
      TextView textSign = rootView.findViewById(id);
      if (textSign == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A layout that is missing a child
      // therefore reports that id, even if its root is not a ConstraintLayout.
      return new ItemHouseBinding((ConstraintLayout) rootView, textBaseInfo, textCurrentPrice,
          textDiscountTag, textName, textOrder, textOriginPrice, textRecommendTag, textSign);
    }
    // Converts the failing id into its resource name so the message identifies the view without
    // decoding the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
