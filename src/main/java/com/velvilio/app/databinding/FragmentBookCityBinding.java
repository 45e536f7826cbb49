/*
 * Binds fragment_book_city. bind looks up title_bar, tab_layout and view_pager_bookshelf under the
 * root and wraps them with the LinearLayout root in a new instance. inflate loads the layout
 * detached, adds it to the parent only when attachToParent is true, and then binds. Each lookup
 * runs once, so the fragment holds its three views in final fields. The first missing id stops
 * bind with a NullPointerException: with title_bar present and tab_layout absent, the message
 * names tab_layout, and view_pager_bookshelf is not looked up.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.velvilio.app.R;
import com.velvilio.app.ui.widget.TitleBar;

/**
 * Binding for fragment_book_city: a LinearLayout root holding the TitleBar (with the fake search
 * view), the TabLayout and the ViewPager of the book city.
 */
public final class FragmentBookCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPagerBookshelf;

  private FragmentBookCityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPagerBookshelf) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPagerBookshelf = viewPagerBookshelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      // findViewById searches the root and all its descendants, so the TitleBar may sit at any
      // depth of the layout.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Checked last; id is overwritten, so a failure here names view_pager_bookshelf in the
      // message.
      id = R.id.view_pager_bookshelf;
      ViewPager viewPagerBookshelf = rootView.findViewById(id);
      if (viewPagerBookshelf == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBookCityBinding((LinearLayout) rootView, titleBar, tabLayout, viewPagerBookshelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
