/*
 * Binds R.layout.fragment_user_center, a LinearLayout holding three dividers, a nested title
 * header, an avatar image and several text views. The inflate overloads build the tree and hand
 * its root to bind. bind finds each required child by id in a fixed order, wraps the header view
 * in a LayoutTitleBinding, and passes them all to the private constructor. The constructor can be
 * reached only through bind, so every instance holds non-null references to views found in the
 * same tree.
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
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;

public final class FragmentUserCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider0;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * This is a nested binding for the header view rather than a raw view, so the header's own
     * children are typed too.
     */
    @NonNull
    public final LayoutTitleBinding header;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView textAvatar;

    @NonNull
    public final TextView textLogout;

    @NonNull
    public final TextView textP;

    @NonNull
    public final TextView textPhone;

    @NonNull
    public final TextView textUn;

    @NonNull
    public final TextView textUserName;

    /**
     * The constructor is private so that instances come only from bind, after each lookup has
     * succeeded.
     */
    private FragmentUserCenterBinding(@NonNull LinearLayout rootView, @NonNull View divider0,
            @NonNull View divider1, @NonNull View divider2, @NonNull LayoutTitleBinding header,
            @NonNull ImageView ivAvatar, @NonNull TextView textAvatar, @NonNull TextView textLogout,
            @NonNull TextView textP, @NonNull TextView textPhone, @NonNull TextView textUn,
            @NonNull TextView textUserName) {
        this.rootView = rootView;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.header = header;
        this.ivAvatar = ivAvatar;
        this.textAvatar = textAvatar;
        this.textLogout = textLogout;
        this.textP = textP;
        this.textPhone = textPhone;
        this.textUn = textUn;
        this.textUserName = textUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it only supplies layout parameters. Attaching is left to the next
        // step so that root stays the inflated layout and not the parent.
        View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
        // A true flag needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserCenterBinding bind(@NonNull View rootView) {
        // This holds the id of the lookup in progress, so after a break it still names the view
        // that was not found.
        int id;
        // Any failed lookup breaks out of this block, which skips the return and lands on the
        // exception after it.
        missingId: {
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

            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header is wrapped only after the null check passes, so LayoutTitleBinding.bind
            // always gets a non-null view.
            LayoutTitleBinding binding_header = LayoutTitleBinding.bind(header);

            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.text_avatar;
            TextView textAvatar = (TextView) rootView.findViewById(id);
            if (textAvatar == null) {
                break missingId;
            }

            id = R.id.text_logout;
            TextView textLogout = (TextView) rootView.findViewById(id);
            if (textLogout == null) {
                break missingId;
            }

            id = R.id.text_p;
            TextView textP = (TextView) rootView.findViewById(id);
            if (textP == null) {
                break missingId;
            }

            id = R.id.text_phone;
            TextView textPhone = (TextView) rootView.findViewById(id);
            if (textPhone == null) {
                break missingId;
            }

            id = R.id.text_un;
            TextView textUn = (TextView) rootView.findViewById(id);
            if (textUn == null) {
                break missingId;
            }

            id = R.id.text_user_name;
            TextView textUserName = (TextView) rootView.findViewById(id);
            if (textUserName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new FragmentUserCenterBinding((LinearLayout) rootView, divider0, divider1,
                    divider2, binding_header, ivAvatar, textAvatar, textLogout, textP, textPhone,
                    textUn, textUserName);
        }
        // For example, if every view up to text_logout is found but text_p is not, id equals
        // R.id.text_p. The message then ends with that id's resource name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
