/*
 * View binding for the activity_login_password layout: a LinearLayout root with a login Button,
 * InputViews for password and phone, three TextViews and a nested title binding. It follows the
 * same inflate-then-bind path as the auth-code login binding. In place of the auth-code field and
 * the get-code text, it holds a password field and a text for switching to auth-code login.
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

public final class ActivityLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final InputView inputViewPassword;

  @NonNull
  public final InputView inputViewPhone;

  @NonNull
  public final TextView textHello;

  @NonNull
  public final TextView textLoginByAuthCode;

  @NonNull
  public final TextView textWelcome;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  private ActivityLoginPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull InputView inputViewPassword, @NonNull InputView inputViewPhone,
      @NonNull TextView textHello, @NonNull TextView textLoginByAuthCode,
      @NonNull TextView textWelcome, @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.inputViewPassword = inputViewPassword;
    this.inputViewPhone = inputViewPhone;
    this.textHello = textHello;
    this.textLoginByAuthCode = textLoginByAuthCode;
    this.textWelcome = textWelcome;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and no attachment, so the
    // caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and the first null wins. For example, if both btn_login and
    // title_layout were absent, the exception would name btn_login, and the later IDs would not be
    // checked.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.input_view_password;
      InputView inputViewPassword = rootView.findViewById(id);
      if (inputViewPassword == null) {
        break missingId;
      }

      id = R.id.input_view_phone;
      InputView inputViewPhone = rootView.findViewById(id);
      if (inputViewPhone == null) {
        break missingId;
      }

      id = R.id.text_hello;
      TextView textHello = rootView.findViewById(id);
      if (textHello == null) {
        break missingId;
      }

      id = R.id.text_login_by_auth_code;
      TextView textLoginByAuthCode = rootView.findViewById(id);
      if (textLoginByAuthCode == null) {
        break missingId;
      }

      id = R.id.text_welcome;
      TextView textWelcome = rootView.findViewById(id);
      if (textWelcome == null) {
        break missingId;
      }

      // title_layout is resolved last, and LayoutTitleBinding.bind inspects the title's own
      // children only after it is found.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // All seven lookups have succeeded, so every constructor argument is non-null, matching the
      // @NonNull fields. The root cast assumes the layout's root element is a LinearLayout.
      return new ActivityLoginPasswordBinding((LinearLayout) rootView, btnLogin, inputViewPassword,
          inputViewPhone, textHello, textLoginByAuthCode, textWelcome, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
