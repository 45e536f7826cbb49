/*
 * Gives typed access to the fragment_novel layout: a LinearLayout with id novel_fragment and a
 * TitleBar under a LinearLayout root. inflate always ends in bind, which finds both views in that
 * order. It then builds the binding, or throws a NullPointerException naming the first id it could
 * not find.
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
import com.velvilio.app.ui.widget.TitleBar;

public final class FragmentNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout novelFragment;

  @NonNull
  public final TitleBar titleBar;

  private FragmentNovelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout novelFragment, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.novelFragment = novelFragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root itself for bind; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.novel_fragment;
      // If the root itself carries novel_fragment, findViewById returns the root, so novelFragment
      // and rootView would be the same object.
      LinearLayout novelFragment = rootView.findViewById(id);
      if (novelFragment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentNovelBinding((LinearLayout) rootView, novelFragment, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
