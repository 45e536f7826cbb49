/*
 * Wraps a view tree inflated from R.layout.v4_act_ad_personalise_setting and holds typed
 * references to four of its descendants, two RelativeLayout containers and two SwitchCompat
 * toggles, so callers read them as fields instead of searching by id. Both inflate overloads go
 * through the layout inflater and then hand the root to bind, which resolves every reference once.
 * After construction the fields never change. A missing id stops binding with a
 * NullPointerException that names that id.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.velvilio.app.R;

public final class V4ActAdPersonaliseSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cllActAdContentRl;

  @NonNull
  public final SwitchCompat cllActAdContentSwitch;

  @NonNull
  public final RelativeLayout cllActAdPersonaliseRl;

  @NonNull
  public final SwitchCompat cllActAdPersonaliseSwitch;

  private V4ActAdPersonaliseSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cllActAdContentRl, @NonNull SwitchCompat cllActAdContentSwitch,
      @NonNull RelativeLayout cllActAdPersonaliseRl,
      @NonNull SwitchCompat cllActAdPersonaliseSwitch) {
    this.rootView = rootView;
    this.cllActAdContentRl = cllActAdContentRl;
    this.cllActAdContentSwitch = cllActAdContentSwitch;
    this.cllActAdPersonaliseRl = cllActAdPersonaliseRl;
    this.cllActAdPersonaliseSwitch = cllActAdPersonaliseSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V4ActAdPersonaliseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V4ActAdPersonaliseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. Attaching is done just below, so bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.v4_act_ad_personalise_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V4ActAdPersonaliseSettingBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so it can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was not
    // found. The checks run in field order, so if several views are missing, only the first is
    // reported, with cll_act_ad_content_rl checked before the others.
    missingId: {
      id = R.id.cll_act_ad_content_rl;
      RelativeLayout cllActAdContentRl = rootView.findViewById(id);
      if (cllActAdContentRl == null) {
        break missingId;
      }

      id = R.id.cll_act_ad_content_switch;
      SwitchCompat cllActAdContentSwitch = rootView.findViewById(id);
      if (cllActAdContentSwitch == null) {
        break missingId;
      }

      id = R.id.cll_act_ad_personalise_rl;
      RelativeLayout cllActAdPersonaliseRl = rootView.findViewById(id);
      if (cllActAdPersonaliseRl == null) {
        break missingId;
      }

      id = R.id.cll_act_ad_personalise_switch;
      SwitchCompat cllActAdPersonaliseSwitch = rootView.findViewById(id);
      if (cllActAdPersonaliseSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed in is not a LinearLayout.
      return new V4ActAdPersonaliseSettingBinding((LinearLayout) rootView, cllActAdContentRl,
          cllActAdContentSwitch, cllActAdPersonaliseRl, cllActAdPersonaliseSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
