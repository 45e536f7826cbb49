/*
 * Binds activity_read_book. inflate loads the layout, and bind finds tv_book_name and tv_content
 * under the root and wraps them with the ScrollView root in a new instance. The lookups happen
 * once, so callers reach the text views through the final fields. bind checks them in that order,
 * and the first one missing ends it with a NullPointerException that names its resource.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;

/**
 * Binding for activity_read_book: a ScrollView root holding the book name and its text.
 */
public final class ActivityReadBookBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContent;

  private ActivityReadBookBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvBookName, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvBookName = tvBookName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root is added to it by hand
    // below when asked.
    View root = inflater.inflate(R.layout.activity_read_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout root must be a ScrollView, or this cast throws.
      return new ActivityReadBookBinding((ScrollView) rootView, tvBookName, tvContent);
    }
    // getResourceName gives the full package:id/name form, so the message shows, for example,
    // which of the two text views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
