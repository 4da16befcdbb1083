/*
 * Binds the activity_register form controls to typed fields: a button, an agreement checkbox, five
 * InputView fields, a sex radio group with its two buttons, an auth-code text and a nested title
 * binding. inflate produces the view tree and passes its root to bind. bind checks twelve ids one
 * after another and throws at the first one that is absent. Each lookup searches everything
 * beneath the root, so the radio buttons are found whether or not they sit inside the radio group.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.view.InputView;

public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final InputView inputViewAuthCode;

    @NonNull
    public final InputView inputViewConfirmPassword;

    @NonNull
    public final InputView inputViewName;

    @NonNull
    public final InputView inputViewPassword;

    @NonNull
    public final InputView inputViewPhone;

    /**
     * Kept alongside rbFemale and rbMale, so callers can read the checked id from the group or
     * test each button directly.
     */
    @NonNull
    public final RadioGroup radioGroupSex;

    @NonNull
    public final RadioButton rbFemale;

    @NonNull
    public final RadioButton rbMale;

    @NonNull
    public final TextView textGetAuthCode;

    @NonNull
    public final LayoutTitleBinding titleLayout;

    /**
     * Takes the thirteen references with the root first, then the rest in the same order bind
     * resolves them. It is private, so it runs only after every lookup has succeeded.
     */
    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
                                    @NonNull CheckBox cbAgreement, @NonNull InputView inputViewAuthCode,
                                    @NonNull InputView inputViewConfirmPassword, @NonNull InputView inputViewName,
                                    @NonNull InputView inputViewPassword, @NonNull InputView inputViewPhone,
                                    @NonNull RadioGroup radioGroupSex, @NonNull RadioButton rbFemale,
                                    @NonNull RadioButton rbMale, @NonNull TextView textGetAuthCode,
                                    @NonNull LayoutTitleBinding titleLayout) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.cbAgreement = cbAgreement;
        this.inputViewAuthCode = inputViewAuthCode;
        this.inputViewConfirmPassword = inputViewConfirmPassword;
        this.inputViewName = inputViewName;
        this.inputViewPassword = inputViewPassword;
        this.inputViewPhone = inputViewPhone;
        this.radioGroupSex = radioGroupSex;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.textGetAuthCode = textGetAuthCode;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is used here only for layout params. The root is attached by hand below, and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order, so if btn_register and rb_male were both absent,
            // the exception would name btn_register.
            id = R.id.btn_register;
            Button btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.cb_agreement;
            CheckBox cbAgreement = rootView.findViewById(id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.input_view_auth_code;
            InputView inputViewAuthCode = rootView.findViewById(id);
            if (inputViewAuthCode == null) {
                break missingId;
            }

            id = R.id.input_view_confirm_password;
            InputView inputViewConfirmPassword = rootView.findViewById(id);
            if (inputViewConfirmPassword == null) {
                break missingId;
            }

            id = R.id.input_view_name;
            InputView inputViewName = rootView.findViewById(id);
            if (inputViewName == null) {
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

            id = R.id.radio_group_sex;
            RadioGroup radioGroupSex = rootView.findViewById(id);
            if (radioGroupSex == null) {
                break missingId;
            }

            id = R.id.rb_female;
            RadioButton rbFemale = rootView.findViewById(id);
            if (rbFemale == null) {
                break missingId;
            }

            id = R.id.rb_male;
            RadioButton rbMale = rootView.findViewById(id);
            if (rbMale == null) {
                break missingId;
            }

            id = R.id.text_get_auth_code;
            TextView textGetAuthCode = rootView.findViewById(id);
            if (textGetAuthCode == null) {
                break missingId;
            }

            // Looked up as a plain View because only its id matters here; typed access to its
            // children comes from the nested binding built next.
            id = R.id.title_layout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

            // Reached only when all twelve lookups returned non-null, so every public field of the
            // result is set. The cast requires the layout root to be a LinearLayout.
            return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, cbAgreement, inputViewAuthCode,
                    inputViewConfirmPassword, inputViewName, inputViewPassword, inputViewPhone, radioGroupSex,
                    rbFemale, rbMale, textGetAuthCode, binding_titleLayout);
        }
        // id still holds the value assigned just before the failed lookup, so the reported
        // resource name is that of the missing view, in Android's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
