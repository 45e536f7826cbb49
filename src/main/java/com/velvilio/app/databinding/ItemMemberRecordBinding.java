/*
 * Gives typed access to one item_member_record view: a CircleImageView with id header_img and a
 * nickname TextView under a LinearLayout root. inflate always ends in bind, which resolves both
 * views in order. It returns a binding only when both exist, and otherwise throws with the missing
 * id's name.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;
import com.velvilio.app.ui.widget.image.CircleImageView;

public final class ItemMemberRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView nickname;

  private ItemMemberRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headerImg, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.headerImg = headerImg;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false gives the root layout params from that
   * container but leaves attaching to the caller; true adds it at once and needs a non-null
   * parent.
   */
  @NonNull
  public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A break leaves id on the failing lookup; e.g. a tree with header_img but no nickname reports
    // nickname.
    missingId: {
      id = R.id.header_img;
      CircleImageView headerImg = rootView.findViewById(id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      return new ItemMemberRecordBinding((LinearLayout) rootView, headerImg, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
