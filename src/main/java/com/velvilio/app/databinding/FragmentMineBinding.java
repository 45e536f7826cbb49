/*
 * Gives typed access to the nineteen required views of the fragment_mine layout under its
 * LinearLayout root: eight MineSelectWidget rows, plus text views, images, two inner LinearLayouts
 * and one CircleImageView. Both inflate methods end in bind, which resolves the views one by one
 * in the order of the constructor's parameters and stops at the first absent id. Only when all
 * nineteen are found does it call the private constructor. Every public field is therefore
 * non-null for the binding's lifetime, and no partial object is returned.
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

import com.velvilio.app.R;
import com.velvilio.app.ui.main.my.MineSelectWidget;
import com.velvilio.app.ui.widget.image.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineSelectWidget freeMember;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MineSelectWidget invite;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView memberDate;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final MineSelectWidget otherSetting;

  @NonNull
  public final MineSelectWidget personalSetting;

  @NonNull
  public final MineSelectWidget praise;

  @NonNull
  public final MineSelectWidget privacy;

  @NonNull
  public final MineSelectWidget readRecord;

  @NonNull
  public final TextView tipButton;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final MineSelectWidget userAgreement;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final CircleImageView userHeadPic;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout userPanel;

  @NonNull
  public final TextView version;

  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull MineSelectWidget freeMember, @NonNull ImageView image,
      @NonNull MineSelectWidget invite, @NonNull TextView login, @NonNull TextView memberDate,
      @NonNull TextView nickname, @NonNull MineSelectWidget otherSetting,
      @NonNull MineSelectWidget personalSetting, @NonNull MineSelectWidget praise,
      @NonNull MineSelectWidget privacy, @NonNull MineSelectWidget readRecord,
      @NonNull TextView tipButton, @NonNull TextView tipTitle,
      @NonNull MineSelectWidget userAgreement, @NonNull LinearLayout userContainer,
      @NonNull CircleImageView userHeadPic, @NonNull TextView userId,
      @NonNull LinearLayout userPanel, @NonNull TextView version) {
    this.rootView = rootView;
    this.freeMember = freeMember;
    this.image = image;
    this.invite = invite;
    this.login = login;
    this.memberDate = memberDate;
    this.nickname = nickname;
    this.otherSetting = otherSetting;
    this.personalSetting = personalSetting;
    this.praise = praise;
    this.privacy = privacy;
    this.readRecord = readRecord;
    this.tipButton = tipButton;
    this.tipTitle = tipTitle;
    this.userAgreement = userAgreement;
    this.userContainer = userContainer;
    this.userHeadPic = userHeadPic;
    this.userId = userId;
    this.userPanel = userPanel;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root, not parent; bind depends
    // on that because it casts the root to LinearLayout. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores the next id before searching, so when a lookup returns null the break exits
    // with id naming exactly that view. E.g. if member_date is absent, the free_member, image,
    // invite and login lookups have already succeeded but are discarded, and the message names
    // member_date.
    missingId: {
      id = R.id.free_member;
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // but of another class raises ClassCastException instead of the missing-view error.
      MineSelectWidget freeMember = rootView.findViewById(id);
      if (freeMember == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invite;
      MineSelectWidget invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.member_date;
      TextView memberDate = rootView.findViewById(id);
      if (memberDate == null) {
        break missingId;
      }

      // The nickname and user_head_pic ids also appear in other layouts; the search is confined to
      // this root's subtree, so only views inside this tree are matched.
      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.other_setting;
      MineSelectWidget otherSetting = rootView.findViewById(id);
      if (otherSetting == null) {
        break missingId;
      }

      id = R.id.personal_setting;
      MineSelectWidget personalSetting = rootView.findViewById(id);
      if (personalSetting == null) {
        break missingId;
      }

      id = R.id.praise;
      MineSelectWidget praise = rootView.findViewById(id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.privacy;
      MineSelectWidget privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.read_record;
      MineSelectWidget readRecord = rootView.findViewById(id);
      if (readRecord == null) {
        break missingId;
      }

      id = R.id.tip_button;
      TextView tipButton = rootView.findViewById(id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.tip_title;
      TextView tipTitle = rootView.findViewById(id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      MineSelectWidget userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_head_pic;
      CircleImageView userHeadPic = rootView.findViewById(id);
      if (userHeadPic == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_panel;
      LinearLayout userPanel = rootView.findViewById(id);
      if (userPanel == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The arguments are positional and must match the constructor's parameter order; the cast
      // requires a LinearLayout root.
      return new FragmentMineBinding((LinearLayout) rootView, freeMember, image, invite, login,
          memberDate, nickname, otherSetting, personalSetting, praise, privacy, readRecord,
          tipButton, tipTitle, userAgreement, userContainer, userHeadPic, userId, userPanel,
          version);
    }
    // Reached only by a break; the numeric id is converted to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
