/*
 * Wraps the root of R.layout.view_member_right as a LinearLayout and keeps no child references.
 * inflate builds the view, and bind only checks the root for null and casts it.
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

public final class ViewMemberRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewMemberRightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_member_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberRightBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null root is rejected here with a message
    // naming the argument, rather than producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so the only other failure is a ClassCastException when the root is
    // not a LinearLayout.
    return new ViewMemberRightBinding((LinearLayout) rootView);
  }
}
