/*
 * View binding for the activity_login_auth_code layout: a LinearLayout root with a login Button,
 * two InputView fields for phone and auth code, four TextViews and a nested title binding. bind
 * looks up each child in turn, and for the title it wraps the found view in its own
 * LayoutTitleBinding, so that binding's own checks also run. Any missing ID stops the lookups and
 * produces a NullPointerException naming that ID. Otherwise bind returns one object holding every
 * reference.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.view.InputView;

public final class ActivityLoginAuthCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final InputView inputViewAuthCode;

  @NonNull
  public final InputView inputViewPhone;

  @NonNull
  public final TextView textGetAuthCode;

  @NonNull
  public final TextView textHello;

  @NonNull
  public final TextView textLoginByPassword;

  @NonNull
  public final TextView textWelcome;

  /**
   * This is a nested binding rather than a raw View, so the title's child views are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  private ActivityLoginAuthCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull InputView inputViewAuthCode, @NonNull InputView inputViewPhone,
      @NonNull TextView textGetAuthCode, @NonNull TextView textHello,
      @NonNull TextView textLoginByPassword, @NonNull TextView textWelcome,
      @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.inputViewAuthCode = inputViewAuthCode;
    this.inputViewPhone = inputViewPhone;
    this.textGetAuthCode = textGetAuthCode;
    this.textHello = textHello;
    this.textLoginByPassword = textLoginByPassword;
    this.textWelcome = textWelcome;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root instead of the parent,
    // so bind always receives the layout's own root. The parent only supplies layout parameters,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_login_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAuthCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.input_view_auth_code;
      InputView inputViewAuthCode = rootView.findViewById(id);
      if (inputViewAuthCode == null) {
        break missingId;
      }

      id = R.id.input_view_phone;
      InputView inputViewPhone = rootView.findViewById(id);
      if (inputViewPhone == null) {
        break missingId;
      }

      id = R.id.text_get_auth_code;
      TextView textGetAuthCode = rootView.findViewById(id);
      if (textGetAuthCode == null) {
        break missingId;
      }

      id = R.id.text_hello;
      TextView textHello = rootView.findViewById(id);
      if (textHello == null) {
        break missingId;
      }

      id = R.id.text_login_by_password;
      TextView textLoginByPassword = rootView.findViewById(id);
      if (textLoginByPassword == null) {
        break missingId;
      }

      id = R.id.text_welcome;
      TextView textWelcome = rootView.findViewById(id);
      if (textWelcome == null) {
        break missingId;
      }

      // The title entry is found as a plain View and then bound. If LayoutTitleBinding.bind fails
      // on its own children, its exception leaves this method directly instead of going through
      // the missing-ID path below.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      return new ActivityLoginAuthCodeBinding((LinearLayout) rootView, btnLogin, inputViewAuthCode,
          inputViewPhone, textGetAuthCode, textHello, textLoginByPassword, textWelcome,
          binding_titleLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // exception is thrown before any binding object exists, so callers never receive a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
