/*
 * Gives typed access to the views of the activity_user_panel layout. inflate builds the view tree
 * and always finishes in bind, which can also take a tree inflated elsewhere. bind looks up seven
 * required children by id in a fixed order and passes them, with the root, to the private
 * constructor. Every public field is therefore set once and is never null, and a tree lacking any
 * of the ids makes bind throw rather than return a partial binding.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;
import com.velvilio.app.ui.widget.image.CircleImageView;

public final class ActivityUserPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView more1;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView quit;

  @NonNull
  public final CircleImageView userHeadPic;

  private ActivityUserPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView logout, @NonNull ImageView more, @NonNull ImageView more1,
      @NonNull TextView nickname, @NonNull TextView quit, @NonNull CircleImageView userHeadPic) {
    this.rootView = rootView;
    this.back = back;
    this.logout = logout;
    this.more = more;
    this.more1 = more1;
    this.nickname = nickname;
    this.quit = quit;
    this.userHeadPic = userHeadPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, which is what bind needs,
    // rather than the parent; a non-null parent still supplies layout params. Attaching happens
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still naming the failing view; e.g. without logout, id
    // equals R.id.logout on exit and the back view already found is dropped.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_1;
      ImageView more1 = rootView.findViewById(id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = rootView.findViewById(id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.user_head_pic;
      CircleImageView userHeadPic = rootView.findViewById(id);
      if (userHeadPic == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ActivityUserPanelBinding((RelativeLayout) rootView, back, logout, more, more1,
          nickname, quit, userHeadPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
