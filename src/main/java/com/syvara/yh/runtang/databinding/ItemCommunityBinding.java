/*
 * Wraps one inflated item_community layout whose root is a CardView and keeps direct references to
 * its divider and two text views. Both inflate overloads create the layout and pass its root to
 * bind, which can also take a root inflated elsewhere. bind looks up each child by id and throws
 * if any is absent, so a binding that exists has every field set.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textName;

  private ItemCommunityBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView textDetail, @NonNull TextView textName) {
    this.rootView = rootView;
    this.divider = divider;
    this.textDetail = textDetail;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout params; attaching happens
    // below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried: if text_detail is missing, the break leaves id at
    // R.id.text_detail, text_name is never looked up, and the message names text_detail.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = rootView.findViewById(id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      return new ItemCommunityBinding((CardView) rootView, divider, textDetail, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
