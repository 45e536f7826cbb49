/*
 * Gives typed access to the dialog_content_circle layout: three LinearLayout rows under a
 * LinearLayout root. inflate always delegates to bind. bind resolves the rows by id in the order
 * layout_wechat_cicle, layout_wechat_copy, layout_wechat_friends, and constructs the binding only
 * after all three are found; otherwise it throws with the first missing id.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;

public final class DialogContentCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWechatCicle;

  @NonNull
  public final LinearLayout layoutWechatCopy;

  @NonNull
  public final LinearLayout layoutWechatFriends;

  private DialogContentCircleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWechatCicle, @NonNull LinearLayout layoutWechatCopy,
      @NonNull LinearLayout layoutWechatFriends) {
    this.rootView = rootView;
    this.layoutWechatCicle = layoutWechatCicle;
    this.layoutWechatCopy = layoutWechatCopy;
    this.layoutWechatFriends = layoutWechatFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; attaching afterwards keeps
    // bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.dialog_content_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentCircleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before the search, so a break leaves it pointing at the view that
    // failed; e.g. a missing copy row gives R.id.layout_wechat_copy in the message.
    missingId: {
      id = R.id.layout_wechat_cicle;
      LinearLayout layoutWechatCicle = rootView.findViewById(id);
      if (layoutWechatCicle == null) {
        break missingId;
      }

      id = R.id.layout_wechat_copy;
      LinearLayout layoutWechatCopy = rootView.findViewById(id);
      if (layoutWechatCopy == null) {
        break missingId;
      }

      id = R.id.layout_wechat_friends;
      LinearLayout layoutWechatFriends = rootView.findViewById(id);
      if (layoutWechatFriends == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException.
      return new DialogContentCircleBinding((LinearLayout) rootView, layoutWechatCicle,
          layoutWechatCopy, layoutWechatFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
