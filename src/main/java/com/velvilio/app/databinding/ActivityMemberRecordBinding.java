/*
 * Ties the activity_member_record layout to typed references for two text views (alreadyGet and
 * onTheWay), a back image and a ViewPager named content. Either inflate overload inflates the
 * layout and hands its root to bind. bind looks up the four required ids in alphabetical order and
 * throws a NullPointerException naming the first one that is absent. getRoot returns the root as
 * the LinearLayout that bind cast it to.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvilio.app.R;

public final class ActivityMemberRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alreadyGet;

    @NonNull
    public final ImageView back;

    /**
     * Uses the same R.id.content as the LinearLayout in ActivityMemberShareBinding; each bind
     * searches only its own root, so the two never collide.
     */
    @NonNull
    public final ViewPager content;

    @NonNull
    public final TextView onTheWay;

    private ActivityMemberRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView alreadyGet,
                                        @NonNull ImageView back, @NonNull ViewPager content, @NonNull TextView onTheWay) {
        this.rootView = rootView;
        this.alreadyGet = alreadyGet;
        this.back = back;
        this.content = content;
        this.onTheWay = onTheWay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member_record, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent fails here, so supply a parent
            // whenever attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // If already_get and on_the_way are both missing, id still holds the already_get id when
        // the block is left, so only that view is reported.
        missingId:
        {
            id = R.id.already_get;
            TextView alreadyGet = rootView.findViewById(id);
            if (alreadyGet == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.content;
            // findViewById is generic, so this assignment casts; a view of another class under
            // this id throws ClassCastException before the null check is reached.
            ViewPager content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.on_the_way;
            TextView onTheWay = rootView.findViewById(id);
            if (onTheWay == null) {
                break missingId;
            }

            // The cast to LinearLayout matches the return type of getRoot.
            return new ActivityMemberRecordBinding((LinearLayout) rootView, alreadyGet, back, content,
                    onTheWay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
