/*
 * Binds the meeting detail screen by finding the comment input bar, title bar, comment list and
 * action menu in the window by id and storing them in the activity; unbind clears all four. No
 * click listeners are attached here, since the activity wires its own in initData.
 */
package com.belvavik.olinking.application.meeting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.app.common.view.keyboard.XhsEmoticonsKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public class ViewMeetingActivity_ViewBinding implements Unbinder {
  private ViewMeetingActivity target;

  public ViewMeetingActivity_ViewBinding(ViewMeetingActivity target) {
    // The decor view is the search root, so this works only after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ViewMeetingActivity_ViewBinding(ViewMeetingActivity target, View source) {
    this.target = target;

    target.mInputView = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'mInputView'", XhsEmoticonsKeyBoard.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_view_meeting_detail, "field 'mTitle'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_meeting_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
  }

  @Override
  public void unbind() {
    ViewMeetingActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputView = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSelectView = null;
  }
}
