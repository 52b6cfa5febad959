/*
 * Binds the search screen by finding the search field, the result list and the cancel button in
 * the window by id and assigning them to the activity. Cancel clicks go through a debouncing
 * listener to cancel. unbind clears the three fields and detaches that listener.
 */
package com.belvavik.olinking.application.meeting;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

public class MeetingSearchActivity_ViewBinding implements Unbinder {
  private MeetingSearchActivity target;

  private View mCancelView;

  public MeetingSearchActivity_ViewBinding(MeetingSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingSearchActivity_ViewBinding(final MeetingSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_meeting_search, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button and throws with the quoted field name if it is not.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = Utils.castView(view, R.id.btn_cancel, "field 'mCancel'", Button.class);
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingSearchActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mRecyclerView = null;
    target.mCancel = null;

    mCancelView.setOnClickListener(null);
    mCancelView = null;
  }
}
