/*
 * Ties the activity_member_ship layout to typed references for 26 required views. These are a back
 * image, a memberShare image, a CircleImageView head picture, the login and nickname texts, a user
 * container, the openMember and servicePolicy texts, and three numbered sets of content, title,
 * desc, discount, price and originPrice views. Either inflate overload inflates the layout and
 * hands its root to bind. bind finds every id under that root and throws a NullPointerException
 * naming the first one missing. Only when all are present does it call the private constructor,
 * with the root cast to ScrollView.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;
import com.velvilio.app.ui.widget.image.CircleImageView;

public final class ActivityMemberShipBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the layout root to it; a layout whose root is another
     * class therefore fails inside bind, not later in callers.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView back;

    /**
     * Sets 1 to 3 are tied together only by the digit in each name; nothing here groups them, so
     * matching content2 with title2, desc2 and the rest is left to callers.
     */
    @NonNull
    public final LinearLayout content1;

    @NonNull
    public final LinearLayout content2;

    @NonNull
    public final LinearLayout content3;

    @NonNull
    public final TextView desc1;

    @NonNull
    public final TextView desc2;

    @NonNull
    public final TextView desc3;

    @NonNull
    public final TextView discount1;

    @NonNull
    public final TextView discount2;

    @NonNull
    public final TextView discount3;

    @NonNull
    public final TextView login;

    @NonNull
    public final ImageView memberShare;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView openMember;

    @NonNull
    public final TextView originPrice1;

    @NonNull
    public final TextView originPrice2;

    @NonNull
    public final TextView originPrice3;

    @NonNull
    public final TextView price1;

    @NonNull
    public final TextView price2;

    @NonNull
    public final TextView price3;

    @NonNull
    public final TextView servicePolicy;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final LinearLayout userContainer;

    /**
     * Declared as CircleImageView so callers can use its own methods without a cast; the layout
     * must declare this id with that class or a subclass.
     */
    @NonNull
    public final CircleImageView userHeadPic;

    /**
     * Private, and bind is its only caller, so any change to this parameter order has to be made
     * in the call at the end of bind as well, or views land in the wrong fields.
     */
    private ActivityMemberShipBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
                                      @NonNull LinearLayout content1, @NonNull LinearLayout content2, @NonNull LinearLayout content3,
                                      @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView desc3,
                                      @NonNull TextView discount1, @NonNull TextView discount2, @NonNull TextView discount3,
                                      @NonNull TextView login, @NonNull ImageView memberShare, @NonNull TextView nickname,
                                      @NonNull TextView openMember, @NonNull TextView originPrice1, @NonNull TextView originPrice2,
                                      @NonNull TextView originPrice3, @NonNull TextView price1, @NonNull TextView price2,
                                      @NonNull TextView price3, @NonNull TextView servicePolicy, @NonNull TextView title1,
                                      @NonNull TextView title2, @NonNull TextView title3,
                                      @NonNull LinearLayout userContainer, @NonNull CircleImageView userHeadPic) {
        this.rootView = rootView;
        this.back = back;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.discount1 = discount1;
        this.discount2 = discount2;
        this.discount3 = discount3;
        this.login = login;
        this.memberShare = memberShare;
        this.nickname = nickname;
        this.openMember = openMember;
        this.originPrice1 = originPrice1;
        this.originPrice2 = originPrice2;
        this.originPrice3 = originPrice3;
        this.price1 = price1;
        this.price2 = price2;
        this.price3 = price3;
        this.servicePolicy = servicePolicy;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.userContainer = userContainer;
        this.userHeadPic = userHeadPic;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form for callers that attach the root themselves; layout_ attributes on the
        // root are dropped because there is no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the layout
        // root that bind expects, not the parent.
        View root = inflater.inflate(R.layout.activity_member_ship, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, so callers must pass a parent
            // when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberShipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named below.
        int id;
        // Lookups run in alphabetical id order; if desc_2 and price_1 are both missing, id is left
        // at the desc_2 value and only desc_2 is reported.
        missingId:
        {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // Ids keep an underscore before the digit while fields drop it; renaming content_1 in
            // the XML removes R.id.content_1 and stops this line from compiling.
            id = R.id.content_1;
            // findViewById is generic, so this assignment casts; a view of another class under
            // content_1 throws ClassCastException instead of reaching the null check.
            LinearLayout content1 = rootView.findViewById(id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.content_2;
            LinearLayout content2 = rootView.findViewById(id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.content_3;
            LinearLayout content3 = rootView.findViewById(id);
            if (content3 == null) {
                break missingId;
            }

            id = R.id.desc_1;
            TextView desc1 = rootView.findViewById(id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.desc_2;
            TextView desc2 = rootView.findViewById(id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.desc_3;
            TextView desc3 = rootView.findViewById(id);
            if (desc3 == null) {
                break missingId;
            }

            id = R.id.discount_1;
            TextView discount1 = rootView.findViewById(id);
            if (discount1 == null) {
                break missingId;
            }

            id = R.id.discount_2;
            TextView discount2 = rootView.findViewById(id);
            if (discount2 == null) {
                break missingId;
            }

            id = R.id.discount_3;
            TextView discount3 = rootView.findViewById(id);
            if (discount3 == null) {
                break missingId;
            }

            // Only presence is checked: findViewById also finds views set to GONE or INVISIBLE, so
            // a hidden login text still passes.
            id = R.id.login;
            TextView login = rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.member_share;
            ImageView memberShare = rootView.findViewById(id);
            if (memberShare == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.open_member;
            TextView openMember = rootView.findViewById(id);
            if (openMember == null) {
                break missingId;
            }

            id = R.id.origin_price_1;
            TextView originPrice1 = rootView.findViewById(id);
            if (originPrice1 == null) {
                break missingId;
            }

            id = R.id.origin_price_2;
            TextView originPrice2 = rootView.findViewById(id);
            if (originPrice2 == null) {
                break missingId;
            }

            id = R.id.origin_price_3;
            TextView originPrice3 = rootView.findViewById(id);
            if (originPrice3 == null) {
                break missingId;
            }

            id = R.id.price_1;
            TextView price1 = rootView.findViewById(id);
            if (price1 == null) {
                break missingId;
            }

            id = R.id.price_2;
            TextView price2 = rootView.findViewById(id);
            if (price2 == null) {
                break missingId;
            }

            id = R.id.price_3;
            TextView price3 = rootView.findViewById(id);
            if (price3 == null) {
                break missingId;
            }

            id = R.id.service_policy;
            TextView servicePolicy = rootView.findViewById(id);
            if (servicePolicy == null) {
                break missingId;
            }

            id = R.id.title_1;
            TextView title1 = rootView.findViewById(id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title_2;
            TextView title2 = rootView.findViewById(id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title_3;
            TextView title3 = rootView.findViewById(id);
            if (title3 == null) {
                break missingId;
            }

            // Required like every other view here, so a layout variant without user_container
            // fails bind even if callers never touch it.
            id = R.id.user_container;
            LinearLayout userContainer = rootView.findViewById(id);
            if (userContainer == null) {
                break missingId;
            }

            id = R.id.user_head_pic;
            // A plain ImageView under user_head_pic fails the implied cast to CircleImageView with
            // a ClassCastException, not with the missing-view message.
            CircleImageView userHeadPic = rootView.findViewById(id);
            if (userHeadPic == null) {
                break missingId;
            }

            // Arguments follow the constructor's order exactly; 19 of them are TextViews of one
            // type, so a swapped pair would compile and bind the wrong views.
            return new ActivityMemberShipBinding((ScrollView) rootView, back, content1, content2, content3,
                    desc1, desc2, desc3, discount1, discount2, discount3, login, memberShare, nickname,
                    openMember, originPrice1, originPrice2, originPrice3, price1, price2, price3,
                    servicePolicy, title1, title2, title3, userContainer, userHeadPic);
        }
        // getResourceName yields a name of the form package:id/entry, so if price_3 is the first
        // missing view the message ends in package:id/price_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
