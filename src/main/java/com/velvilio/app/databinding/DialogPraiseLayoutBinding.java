/*
 * Gives typed access to the dialog_praise_layout views: a button, a close image and a message text
 * under a RelativeLayout root. Either inflate method ends in bind, which looks the three views up
 * in order. It builds the binding only when every lookup succeeds, so the public fields are never
 * null.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;

public final class DialogPraiseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPrise;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtMsg;

  private DialogPraiseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPrise,
      @NonNull ImageView imgClose, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnPrise = btnPrise;
    this.imgClose = imgClose;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root for bind; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_praise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPraiseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_prise;
      // The assignment casts to Button, so a view of an unrelated class under btn_prise throws
      // ClassCastException.
      Button btnPrise = rootView.findViewById(id);
      if (btnPrise == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      return new DialogPraiseLayoutBinding((RelativeLayout) rootView, btnPrise, imgClose, txtMsg);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
