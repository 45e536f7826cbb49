/*
 * Ties the activity_invite_code layout to typed references for its back image, confirm text and
 * invite code input. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a view that already exists. bind finds each required view under the root
 * and throws a NullPointerException naming any missing id, so the private constructor only
 * receives views that were found.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;

public final class ActivityInviteCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final EditText inviteCode;

    private ActivityInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
                                      @NonNull TextView confirm, @NonNull EditText inviteCode) {
        this.rootView = rootView;
        this.back = back;
        this.confirm = confirm;
        this.inviteCode = inviteCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are dropped, because no container
        // builds layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand, so the inflater returns the layout root itself, which
        // bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // A failed lookup breaks out to the throw with id still set to that view's id; when every
        // lookup succeeds, the method returns from inside the block.
        missingId:
        {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.invite_code;
            EditText inviteCode = rootView.findViewById(id);
            if (inviteCode == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a layout with a different root type throws
            // ClassCastException here.
            return new ActivityInviteCodeBinding((LinearLayout) rootView, back, confirm, inviteCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
