/*
 * Holds typed references to the 31 views that bind requires inside the ConstraintLayout root of
 * R.layout.view_read_menu: floating action buttons, image views, LinearLayout groups, two seek
 * bars, a title bar, text views and plain views. inflate creates the tree and forwards it to bind.
 * bind looks up each id in a fixed order and builds the binding in one constructor call, or
 * otherwise throws a NullPointerException naming the id that failed. Every field is final and
 * assigned once, so the binding stays tied to the tree it was built from.
 */
package com.velvilio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvilio.app.R;
import com.velvilio.app.lib.theme.view.ATESeekBar;
import com.velvilio.app.ui.widget.TitleBar;
import com.velvilio.app.ui.widget.seekbar.VerticalSeekBar;

public final class ViewReadMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field mirrors one id searched in bind. None is null on a constructed binding,
   * because bind returns only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout bottomMenu;

  /**
   * The four FloatingActionButton ids use camel case in the resources, unlike most ids here, and
   * bind refers to them exactly as declared.
   */
  @NonNull
  public final FloatingActionButton fabAutoPage;

  @NonNull
  public final FloatingActionButton fabNightTheme;

  @NonNull
  public final FloatingActionButton fabReplaceRule;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final ImageView ivBrightnessAuto;

  /**
   * These four fields are typed AppCompatImageView, so the matching views must be that class or a
   * subclass. ivBrightnessAuto only needs to be an ImageView.
   */
  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final AppCompatImageView ivFont;

  @NonNull
  public final AppCompatImageView ivReadAloud;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llFloatingButton;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llReadAloud;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * seekBrightness, seekReadPage and titleBar use app-specific widget classes. Swapping one of
   * them in the layout for an unrelated class makes its lookup in bind throw ClassCastException.
   */
  @NonNull
  public final VerticalSeekBar seekBrightness;

  @NonNull
  public final ATESeekBar seekReadPage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterUrl;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvReadAloud;

  @NonNull
  public final TextView tvSetting;

  /**
   * The last three fields are plain View, so any view class under those ids satisfies bind.
   */
  @NonNull
  public final View vwBg;

  @NonNull
  public final View vwMenuBg;

  @NonNull
  public final View vwNavigationBar;

  /**
   * Private, so instances come only from bind, which passes views already checked non-null.
   * Parameter order matches the argument list in bind. Swapping two parameters of the same type
   * would still compile but would silently swap the references.
   */
  private ViewReadMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull FloatingActionButton fabAutoPage,
      @NonNull FloatingActionButton fabNightTheme, @NonNull FloatingActionButton fabReplaceRule,
      @NonNull FloatingActionButton fabSearch, @NonNull ImageView ivBrightnessAuto,
      @NonNull AppCompatImageView ivCatalog, @NonNull AppCompatImageView ivFont,
      @NonNull AppCompatImageView ivReadAloud, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llBottomBg, @NonNull LinearLayout llBrightness,
      @NonNull LinearLayout llCatalog, @NonNull LinearLayout llFloatingButton,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llReadAloud,
      @NonNull LinearLayout llSetting, @NonNull VerticalSeekBar seekBrightness,
      @NonNull ATESeekBar seekReadPage, @NonNull TitleBar titleBar, @NonNull TextView tvCatalog,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterUrl, @NonNull TextView tvFont,
      @NonNull TextView tvNext, @NonNull TextView tvPre, @NonNull TextView tvReadAloud,
      @NonNull TextView tvSetting, @NonNull View vwBg, @NonNull View vwMenuBg,
      @NonNull View vwNavigationBar) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.fabAutoPage = fabAutoPage;
    this.fabNightTheme = fabNightTheme;
    this.fabReplaceRule = fabReplaceRule;
    this.fabSearch = fabSearch;
    this.ivBrightnessAuto = ivBrightnessAuto;
    this.ivCatalog = ivCatalog;
    this.ivFont = ivFont;
    this.ivReadAloud = ivReadAloud;
    this.ivSetting = ivSetting;
    this.llBottomBg = llBottomBg;
    this.llBrightness = llBrightness;
    this.llCatalog = llCatalog;
    this.llFloatingButton = llFloatingButton;
    this.llFont = llFont;
    this.llReadAloud = llReadAloud;
    this.llSetting = llSetting;
    this.seekBrightness = seekBrightness;
    this.seekReadPage = seekReadPage;
    this.titleBar = titleBar;
    this.tvCatalog = tvCatalog;
    this.tvChapterName = tvChapterName;
    this.tvChapterUrl = tvChapterUrl;
    this.tvFont = tvFont;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvReadAloud = tvReadAloud;
    this.tvSetting = tvSetting;
    this.vwBg = vwBg;
    this.vwMenuBg = vwMenuBg;
    this.vwNavigationBar = vwNavigationBar;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, so callers can use its layout API without
   * another cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, because the inflater then returns the
    // inflated root itself, which bind needs. With true it would return the parent.
    View root = inflater.inflate(R.layout.view_read_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadMenuBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so it can be named in the error.
    int id;
    // The labeled block is a single exit for failures. Every lookup writes its id first, so a
    // break leaves id holding the lookup that came back null, and the code after the block turns
    // it into a resource name.
    missingId: {
      // Lookups follow field order, so if several views are absent, the earliest one, starting
      // with bottom_menu, is the one reported.
      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.fabAutoPage;
      // findViewById takes its return type from the variable, so a view of another class under
      // this id throws ClassCastException here rather than reaching the null check.
      FloatingActionButton fabAutoPage = rootView.findViewById(id);
      if (fabAutoPage == null) {
        break missingId;
      }

      id = R.id.fabNightTheme;
      FloatingActionButton fabNightTheme = rootView.findViewById(id);
      if (fabNightTheme == null) {
        break missingId;
      }

      id = R.id.fabReplaceRule;
      FloatingActionButton fabReplaceRule = rootView.findViewById(id);
      if (fabReplaceRule == null) {
        break missingId;
      }

      id = R.id.fabSearch;
      FloatingActionButton fabSearch = rootView.findViewById(id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.iv_brightness_auto;
      ImageView ivBrightnessAuto = rootView.findViewById(id);
      if (ivBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      AppCompatImageView ivCatalog = rootView.findViewById(id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_font;
      AppCompatImageView ivFont = rootView.findViewById(id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_read_aloud;
      AppCompatImageView ivReadAloud = rootView.findViewById(id);
      if (ivReadAloud == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      LinearLayout llBottomBg = rootView.findViewById(id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.ll_brightness;
      LinearLayout llBrightness = rootView.findViewById(id);
      if (llBrightness == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = rootView.findViewById(id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_floating_button;
      LinearLayout llFloatingButton = rootView.findViewById(id);
      if (llFloatingButton == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = rootView.findViewById(id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_read_aloud;
      LinearLayout llReadAloud = rootView.findViewById(id);
      if (llReadAloud == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.seek_brightness;
      VerticalSeekBar seekBrightness = rootView.findViewById(id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.seek_read_page;
      ATESeekBar seekReadPage = rootView.findViewById(id);
      if (seekReadPage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_url;
      TextView tvChapterUrl = rootView.findViewById(id);
      if (tvChapterUrl == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud;
      TextView tvReadAloud = rootView.findViewById(id);
      if (tvReadAloud == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      View vwBg = rootView.findViewById(id);
      if (vwBg == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      View vwMenuBg = rootView.findViewById(id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // This id is camel case while most others use underscores. The constant must match the
      // layout's id exactly, or the R reference does not compile.
      id = R.id.vwNavigationBar;
      View vwNavigationBar = rootView.findViewById(id);
      if (vwNavigationBar == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The root cast throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new ViewReadMenuBinding((ConstraintLayout) rootView, bottomMenu, fabAutoPage,
          fabNightTheme, fabReplaceRule, fabSearch, ivBrightnessAuto, ivCatalog, ivFont,
          ivReadAloud, ivSetting, llBottomBg, llBrightness, llCatalog, llFloatingButton, llFont,
          llReadAloud, llSetting, seekBrightness, seekReadPage, titleBar, tvCatalog, tvChapterName,
          tvChapterUrl, tvFont, tvNext, tvPre, tvReadAloud, tvSetting, vwBg, vwMenuBg,
          vwNavigationBar);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view even though only its integer id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
