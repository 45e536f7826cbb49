/*
 * Ties the activity_member_share layout to typed references for its ten required views. These are
 * image views for header, body and getMember, a LinearLayout named content, and text views for
 * alreadyGet, onTheWay, inviteCode, copyLink, wxShare and wxFriendShare. Either inflate overload
 * inflates the layout and passes the root to bind. bind checks the ids in alphabetical order and
 * throws a NullPointerException naming the first one absent; otherwise it builds the binding with
 * the root cast to RelativeLayout.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;

public final class ActivityMemberShareBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the layout root to it; getRoot returns this type,
     * so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alreadyGet;

    @NonNull
    public final ImageView body;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView copyLink;

    @NonNull
    public final ImageView getMember;

    @NonNull
    public final ImageView header;

    /**
     * Typed as TextView, while ActivityInviteCodeBinding binds the same R.id.invite_code as an
     * EditText; an EditText here would also pass, since it is a TextView subclass.
     */
    @NonNull
    public final TextView inviteCode;

    @NonNull
    public final TextView onTheWay;

    @NonNull
    public final TextView wxFriendShare;

    @NonNull
    public final TextView wxShare;

    /**
     * Arguments are positional and six of them are TextViews, so swapping two of them compiles
     * without error and binds the wrong view.
     */
    private ActivityMemberShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView alreadyGet,
            @NonNull ImageView body, @NonNull LinearLayout content, @NonNull TextView copyLink,
            @NonNull ImageView getMember, @NonNull ImageView header, @NonNull TextView inviteCode,
            @NonNull TextView onTheWay, @NonNull TextView wxFriendShare, @NonNull TextView wxShare) {
        this.rootView = rootView;
        this.alreadyGet = alreadyGet;
        this.body = body;
        this.content = content;
        this.copyLink = copyLink;
        this.getMember = getMember;
        this.header = header;
        this.inviteCode = inviteCode;
        this.onTheWay = onTheWay;
        this.wxFriendShare = wxFriendShare;
        this.wxShare = wxShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the XML root are dropped because
        // nothing builds layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the returned view is the layout root; attaching, when
        // requested, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_member_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // Leaving this block by break means a view was missing and id identifies it; the only
        // normal exit is the return at the end of the block.
        missingId:
        {
            id = R.id.already_get;
            TextView alreadyGet = rootView.findViewById(id);
            if (alreadyGet == null) {
                break missingId;
            }

            id = R.id.body;
            ImageView body = rootView.findViewById(id);
            if (body == null) {
                break missingId;
            }

            id = R.id.content;
            // Typed as LinearLayout here, though ActivityMemberRecordBinding binds R.id.content as
            // a ViewPager; each bind searches only its own root.
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.copy_link;
            TextView copyLink = rootView.findViewById(id);
            if (copyLink == null) {
                break missingId;
            }

            id = R.id.get_member;
            ImageView getMember = rootView.findViewById(id);
            if (getMember == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.invite_code;
            TextView inviteCode = rootView.findViewById(id);
            if (inviteCode == null) {
                break missingId;
            }

            id = R.id.on_the_way;
            TextView onTheWay = rootView.findViewById(id);
            if (onTheWay == null) {
                break missingId;
            }

            id = R.id.wx_friend_share;
            TextView wxFriendShare = rootView.findViewById(id);
            if (wxFriendShare == null) {
                break missingId;
            }

            id = R.id.wx_share;
            TextView wxShare = rootView.findViewById(id);
            if (wxShare == null) {
                break missingId;
            }

            return new ActivityMemberShareBinding((RelativeLayout) rootView, alreadyGet, body, content,
                    copyLink, getMember, header, inviteCode, onTheWay, wxFriendShare, wxShare);
        }
        // If copy_link is missing, the message is the fixed prefix followed by a name of the form
        // package:id/copy_link.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
