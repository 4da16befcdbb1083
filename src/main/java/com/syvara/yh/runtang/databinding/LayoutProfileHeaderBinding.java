/*
 * Binds the layout_profile_header layout, a ConstraintLayout holding fifteen views exposed as
 * final fields: three dividers, two images, five LinearLayouts, two RecyclerViews and three
 * TextViews. inflate produces the tree and passes it to bind. bind resolves the fifteen ids in the
 * order their fields are declared, stops at the first missing one, then builds the holder in a
 * single constructor call. Callers get the typed root from getRoot and the children from the
 * public fields; the holder keeps no state beyond those references.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class LayoutProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider0, divider1 and divider2 are held as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * llAddress, llModel and llMyContractNav are typed as LinearLayout, so for bind to succeed the
   * layout must declare those ids on a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llMyContractNav;

  @NonNull
  public final LinearLayout profileItemContainer1;

  @NonNull
  public final LinearLayout profileItemContainer2;

  @NonNull
  public final RecyclerView profileItemRecycler1;

  @NonNull
  public final RecyclerView profileItemRecycler2;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textVerifyStatus;

  /**
   * Takes the root followed by the fifteen children, in the same order bind finds them. Since
   * several parameters share a type, swapping two arguments of the same type would still compile.
   */
  private LayoutProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider0,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView ivAddress,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llModel, @NonNull LinearLayout llMyContractNav,
      @NonNull LinearLayout profileItemContainer1,
      @NonNull LinearLayout profileItemContainer2,
      @NonNull RecyclerView profileItemRecycler1,
      @NonNull RecyclerView profileItemRecycler2, @NonNull TextView textAddress,
      @NonNull TextView textUserName, @NonNull TextView textVerifyStatus) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivAddress = ivAddress;
    this.ivAvatar = ivAvatar;
    this.llAddress = llAddress;
    this.llModel = llModel;
    this.llMyContractNav = llMyContractNav;
    this.profileItemContainer1 = profileItemContainer1;
    this.profileItemContainer2 = profileItemContainer2;
    this.profileItemRecycler1 = profileItemRecycler1;
    this.profileItemRecycler2 = profileItemRecycler2;
    this.textAddress = textAddress;
    this.textUserName = textUserName;
    this.textVerifyStatus = textVerifyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped and the caller must
    // supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and addView follows only when requested.
    // Requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id first, so a break leaves id on the failing lookup. For instance, if
      // ll_model is missing, divider0 through ll_address have been found and the exception names
      // ll_model.
      id = R.id.divider0;
      View divider0 = rootView.findViewById(id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = rootView.findViewById(id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.ll_my_contract_nav;
      LinearLayout llMyContractNav = rootView.findViewById(id);
      if (llMyContractNav == null) {
        break missingId;
      }

      id = R.id.profile_item_container1;
      LinearLayout profileItemContainer1 = rootView.findViewById(id);
      if (profileItemContainer1 == null) {
        break missingId;
      }

      id = R.id.profile_item_container2;
      LinearLayout profileItemContainer2 = rootView.findViewById(id);
      if (profileItemContainer2 == null) {
        break missingId;
      }

      // The generic findViewById casts its result at assignment. A view with this id but a class
      // other than RecyclerView therefore throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.profile_item_recycler1;
      RecyclerView profileItemRecycler1 = rootView.findViewById(id);
      if (profileItemRecycler1 == null) {
        break missingId;
      }

      id = R.id.profile_item_recycler2;
      RecyclerView profileItemRecycler2 = rootView.findViewById(id);
      if (profileItemRecycler2 == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_verify_status;
      TextView textVerifyStatus = rootView.findViewById(id);
      if (textVerifyStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen lookups succeed.
      return new LayoutProfileHeaderBinding((ConstraintLayout) rootView, divider0, divider1,
          divider2, ivAddress, ivAvatar, llAddress, llModel, llMyContractNav, profileItemContainer1,
          profileItemContainer2, profileItemRecycler1, profileItemRecycler2, textAddress,
          textUserName, textVerifyStatus);
    }
    // getResourceName reports the id in package:type/name form, which is easier to trace than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
