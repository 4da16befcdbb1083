/*
 * Binds an item_posting layout whose root is a CardView and exposes an image, a round avatar, a
 * link flag image and four text views. The inflate overloads and direct calls to bind share one
 * path. bind resolves the seven children by id and returns a filled binding, or throws with the
 * name of the first id it cannot find. No state is kept beyond the view references.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPostingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  /**
   * Typed as CircleImageView from the hdodenhof circleimageview library, so the layout must
   * declare that class under iv_avatar. A plain ImageView there fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLinkFlag;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLinkCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  private ItemPostingBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivLinkFlag,
      @NonNull TextView tvCategory, @NonNull TextView tvLinkCount, @NonNull TextView tvNickname,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ivAvatar = ivAvatar;
    this.ivLinkFlag = ivLinkFlag;
    this.tvCategory = tvCategory;
    this.tvLinkCount = tvLinkCount;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; attachment is handled by the addView
    // below.
    View root = inflater.inflate(R.layout.item_posting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_category and tv_title are both missing, the break after tv_category leaves id pointing
    // at it. Only tv_category then appears in the message, and tv_title is never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_link_flag;
      ImageView ivLinkFlag = rootView.findViewById(id);
      if (ivLinkFlag == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_link_count;
      TextView tvLinkCount = rootView.findViewById(id);
      if (tvLinkCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all seven children found; the CardView cast fails if the layout root is
      // of another class.
      return new ItemPostingBinding((CardView) rootView, img, ivAvatar, ivLinkFlag, tvCategory,
          tvLinkCount, tvNickname, tvTitle);
    }
    // Resolves the failing id to its resource name for a readable message; the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
