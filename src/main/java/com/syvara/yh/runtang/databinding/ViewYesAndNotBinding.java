/*
 * Binds the view_yes_and_not layout to typed fields, keeping its root LinearLayout and three
 * TextViews. The inflate methods build the view tree and hand it to bind. bind looks up each
 * TextView by id and either returns a binding holding all of them or throws naming the first one
 * it cannot find.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

@SuppressWarnings("unused")
public final class ViewYesAndNotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNot;

  @NonNull
  public final TextView tvNr;

  @NonNull
  public final TextView tvYes;

  private ViewYesAndNotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNot,
      @NonNull TextView tvNr, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvNot = tvNot;
    this.tvNr = tvNr;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYesAndNotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYesAndNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can read it, but attaching is always false here; when
    // attachToParent is true the root is added by addView afterwards, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_yes_and_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYesAndNotBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_not;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      id = R.id.tv_nr;
      TextView tvNr = rootView.findViewById(id);
      if (tvNr == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the view passed in is
      // not a LinearLayout.
      return new ViewYesAndNotBinding((LinearLayout) rootView, tvNot, tvNr, tvYes);
    }
    // Reached only through break, with id still holding the view that failed; getResourceName
    // turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
