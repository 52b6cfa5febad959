/*
 * Binds the two language choice rows and the title view of the language setting layout, whose root
 * is a LinearLayout. inflate builds the tree from R.layout.activity_language_setting and hands it
 * to bind. bind resolves the three ids in order and creates the binding only when none of them is
 * missing.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityLanguageSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; it is the view to attach to a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalItemsView horzitemsEnglish;

  @NonNull
  public final HorizontalItemsView horzitemsSimpleChinese;

  @NonNull
  public final TitleView titleLanguageSetting;

  /**
   * Private, so bind is the only caller, and all three arguments have been checked for null first.
   */
  private ActivityLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalItemsView horzitemsEnglish,
      @NonNull HorizontalItemsView horzitemsSimpleChinese,
      @NonNull TitleView titleLanguageSetting) {
    this.rootView = rootView;
    this.horzitemsEnglish = horzitemsEnglish;
    this.horzitemsSimpleChinese = horzitemsSimpleChinese;
    this.titleLanguageSetting = titleLanguageSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called directly on it.
   */
  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is done separately so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Example: if horzitems_english is present but horzitems_simple_chinese is not, id stays at
      // R.id.horzitems_simple_chinese and that name is reported.
      id = R.id.horzitems_english;
      HorizontalItemsView horzitemsEnglish = ViewBindings.findChildViewById(rootView, id);
      if (horzitemsEnglish == null) {
        break missingId;
      }

      id = R.id.horzitems_simple_chinese;
      HorizontalItemsView horzitemsSimpleChinese = ViewBindings.findChildViewById(rootView, id);
      if (horzitemsSimpleChinese == null) {
        break missingId;
      }

      id = R.id.title_language_setting;
      TitleView titleLanguageSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleLanguageSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLanguageSettingBinding((LinearLayout) rootView, horzitemsEnglish,
          horzitemsSimpleChinese, titleLanguageSetting);
    }
    // Resolves the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
