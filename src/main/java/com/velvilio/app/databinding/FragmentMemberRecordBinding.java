/*
 * Gives typed access to the fragment_member_record layout, whose root is itself the RecyclerView
 * exposed as content. bind needs no id lookups: it casts the given view and stores that same
 * object as both root and content. getRoot() and content therefore always refer to one view.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;

public final class FragmentMemberRecordBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView content;

  private FragmentMemberRecordBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRecordBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name when called with null, despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RecyclerView; no findViewById search is
    // done.
    RecyclerView content = (RecyclerView) rootView;

    return new FragmentMemberRecordBinding((RecyclerView) rootView, content);
  }
}
