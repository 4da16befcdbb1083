/*
 * Binds the layout_pop_select_photo layout, a LinearLayout root with three TextViews for cancel,
 * camera and photos. Callers get the holder from an inflate overload or from bind on an existing
 * view. bind checks tv_cancel, tv_from_camera and tv_from_photos in that order and fails with the
 * first missing id.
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

public final class LayoutPopSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFromCamera;

  @NonNull
  public final TextView tvFromPhotos;

  /**
   * Stores references only; the binding never creates or changes views itself.
   */
  private LayoutPopSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFromCamera, @NonNull TextView tvFromPhotos) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFromCamera = tvFromCamera;
    this.tvFromPhotos = tvFromPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only on request and only after inflation, so a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_pop_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSelectPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_from_camera;
      TextView tvFromCamera = rootView.findViewById(id);
      if (tvFromCamera == null) {
        break missingId;
      }

      id = R.id.tv_from_photos;
      TextView tvFromPhotos = rootView.findViewById(id);
      if (tvFromPhotos == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout. Any other type
      // throws ClassCastException, and only after all three lookups have succeeded.
      return new LayoutPopSelectPhotoBinding((LinearLayout) rootView, tvCancel, tvFromCamera,
          tvFromPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
