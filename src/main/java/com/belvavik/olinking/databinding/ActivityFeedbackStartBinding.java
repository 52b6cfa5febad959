/*
 * Ties the views of the activity_feedback_start layout to typed final fields so callers can reach
 * them without repeated id lookups. Callers either use an inflate method, which inflates the
 * layout and passes its root on to bind, or call bind directly on a tree inflated elsewhere. Both
 * routes end in bind, the only caller of the private constructor. bind looks up fifteen child
 * views in a fixed order and throws a NullPointerException naming the first id it cannot find, so
 * a returned binding has every field set. The root itself is not looked up by id but cast to
 * RelativeLayout.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Instances cannot change after creation: every field is final and is set once by the constructor.
 */
public final class ActivityFeedbackStartBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as RelativeLayout instead of the plain
   * View that the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final SingleClickButton btnSubmit;

  @NonNull
  public final EditText et;

  @NonNull
  public final RadioButton functionalError;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RadioButton otherQuestions;

  @NonNull
  public final RadioButton report;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RelativeLayout rlAddAttachment;

  @NonNull
  public final RadioButton suggestionFeedback;

  @NonNull
  public final TitleView titleFeedback;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final RadioButton useProblems;

  /**
   * Only bind calls this, and only after checking that no view is null; the arguments arrive in
   * the same order as the fields they fill.
   */
  private ActivityFeedbackStartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull SingleClickButton btnSubmit,
      @NonNull EditText et, @NonNull RadioButton functionalError,
      @NonNull LinearLayout layoutAttachment, @NonNull LinearLayout ll,
      @NonNull RadioButton otherQuestions, @NonNull RadioButton report,
      @NonNull RadioGroup rgType, @NonNull RelativeLayout rlAddAttachment,
      @NonNull RadioButton suggestionFeedback, @NonNull TitleView titleFeedback,
      @NonNull TextView tvAddAttachment, @NonNull TextView typeTv,
      @NonNull RadioButton useProblems) {
    this.rootView = rootView;
    this.background = background;
    this.btnSubmit = btnSubmit;
    this.et = et;
    this.functionalError = functionalError;
    this.layoutAttachment = layoutAttachment;
    this.ll = ll;
    this.otherQuestions = otherQuestions;
    this.report = report;
    this.rgType = rgType;
    this.rlAddAttachment = rlAddAttachment;
    this.suggestionFeedback = suggestionFeedback;
    this.titleFeedback = titleFeedback;
    this.tvAddAttachment = tvAddAttachment;
    this.typeTv = typeTv;
    this.useProblems = useProblems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when a parent is given. Here the parent only
    // supplies layout parameters, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_feedback_start, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this labeled block as soon as one lookup returns null, which skips the
    // constructor call. For example, if both et and ll are missing, et is checked first, so id
    // still holds R.id.et when control reaches the error path.
    missingId: {
      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      SingleClickButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.functional_error;
      RadioButton functionalError = ViewBindings.findChildViewById(rootView, id);
      if (functionalError == null) {
        break missingId;
      }

      id = R.id.layout_attachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.other_questions;
      RadioButton otherQuestions = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestions == null) {
        break missingId;
      }

      id = R.id.report;
      RadioButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rl_add_attachment;
      RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAttachment == null) {
        break missingId;
      }

      id = R.id.suggestion_feedback;
      RadioButton suggestionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (suggestionFeedback == null) {
        break missingId;
      }

      id = R.id.title_feedback;
      TitleView titleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      id = R.id.tv_add_attachment;
      TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.use_problems;
      RadioButton useProblems = ViewBindings.findChildViewById(rootView, id);
      if (useProblems == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityFeedbackStartBinding((RelativeLayout) rootView, background, btnSubmit,
          et, functionalError, layoutAttachment, ll, otherQuestions, report, rgType,
          rlAddAttachment, suggestionFeedback, titleFeedback, tvAddAttachment, typeTv,
          useProblems);
    }
    // getResourceName turns the recorded id into its full name, of the form package:id/entry,
    // which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
