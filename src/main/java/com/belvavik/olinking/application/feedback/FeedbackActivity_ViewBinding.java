/*
 * Binds FeedbackActivity's views and click handlers by id when constructed and releases them in
 * unbind. The constructor looks up nine fields and wires three debounced click listeners. unbind
 * clears all of them and fails if called a second time.
 */
package com.belvavik.olinking.application.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f0905a5;
  private View view7f0900e5;
  private View view7f090090;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing or the view
    // is of another type, so layout mismatches show up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_feedback, "field 'titleBar'", TitleView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.use_problems = Utils.findRequiredViewAsType(source, R.id.use_problems, "field 'use_problems'", RadioButton.class);
    target.functional_error = Utils.findRequiredViewAsType(source, R.id.functional_error, "field 'functional_error'", RadioButton.class);
    target.suggestion_feedback = Utils.findRequiredViewAsType(source, R.id.suggestion_feedback, "field 'suggestion_feedback'", RadioButton.class);
    target.other_questions = Utils.findRequiredViewAsType(source, R.id.other_questions, "field 'other_questions'", RadioButton.class);
    target.mLayoutAttachment = Utils.findRequiredViewAsType(source, R.id.layout_attachment, "field 'mLayoutAttachment'", LinearLayout.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.et, "field 'contentEditText'", EditText.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_attachment, "method 'addAttachmentOnClick'");
    view7f0905a5 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addAttachmentOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitOnClick'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.background, "method 'backgroundOnClick'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only this handler receives the clicked view; the other two take no arguments.
        target.backgroundOnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rg_type = null;
    target.use_problems = null;
    target.functional_error = null;
    target.suggestion_feedback = null;
    target.other_questions = null;
    target.mLayoutAttachment = null;
    target.contentEditText = null;
    target.type_tv = null;

    // Listeners are removed so the views no longer hold callbacks that reach the activity.
    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
