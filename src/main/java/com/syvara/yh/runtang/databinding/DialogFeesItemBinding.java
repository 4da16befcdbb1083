/*
 * Holds typed references to the views of the dialog_fees_item layout, so callers need no
 * findViewById calls of their own. Both inflate overloads end in bind. bind looks up the three
 * LinearLayout and five TextView children by id, in field order, and passes them all to the
 * private constructor at once, so a returned binding never has a null field. The root must be a
 * LinearLayout, and any missing child stops binding with an exception that names its id.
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

public final class DialogFeesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDj;

  @NonNull
  public final LinearLayout llJe;

  @NonNull
  public final LinearLayout llSfmj;

  @NonNull
  public final TextView tvDj;

  @NonNull
  public final TextView tvFymc;

  @NonNull
  public final TextView tvFysj;

  @NonNull
  public final TextView tvJe;

  @NonNull
  public final TextView tvSfmj;

  private DialogFeesItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDj,
      @NonNull LinearLayout llJe, @NonNull LinearLayout llSfmj, @NonNull TextView tvDj,
      @NonNull TextView tvFymc, @NonNull TextView tvFysj, @NonNull TextView tvJe,
      @NonNull TextView tvSfmj) {
    this.rootView = rootView;
    this.llDj = llDj;
    this.llJe = llJe;
    this.llSfmj = llSfmj;
    this.tvDj = tvDj;
    this.tvFymc = tvFymc;
    this.tvFysj = tvFysj;
    this.tvJe = tvJe;
    this.tvSfmj = tvSfmj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it, and the false flag
    // keeps it from attaching. Attaching is done by hand below, so bind always receives the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.dialog_fees_item, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException. The one-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeesItemBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.ll_dj;
      LinearLayout llDj = (LinearLayout) rootView.findViewById(id);
      if (llDj == null) {
        break missingId;
      }

      id = R.id.ll_je;
      LinearLayout llJe = (LinearLayout) rootView.findViewById(id);
      if (llJe == null) {
        break missingId;
      }

      id = R.id.ll_sfmj;
      LinearLayout llSfmj = (LinearLayout) rootView.findViewById(id);
      if (llSfmj == null) {
        break missingId;
      }

      id = R.id.tv_dj;
      TextView tvDj = (TextView) rootView.findViewById(id);
      if (tvDj == null) {
        break missingId;
      }

      id = R.id.tv_fymc;
      TextView tvFymc = (TextView) rootView.findViewById(id);
      if (tvFymc == null) {
        break missingId;
      }

      id = R.id.tv_fysj;
      TextView tvFysj = (TextView) rootView.findViewById(id);
      if (tvFysj == null) {
        break missingId;
      }

      id = R.id.tv_je;
      TextView tvJe = (TextView) rootView.findViewById(id);
      if (tvJe == null) {
        break missingId;
      }

      id = R.id.tv_sfmj;
      TextView tvSfmj = (TextView) rootView.findViewById(id);
      if (tvSfmj == null) {
        break missingId;
      }

      return new DialogFeesItemBinding((LinearLayout) rootView, llDj, llJe, llSfmj, tvDj, tvFymc,
          tvFysj, tvJe, tvSfmj);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // package:id/ll_je rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
