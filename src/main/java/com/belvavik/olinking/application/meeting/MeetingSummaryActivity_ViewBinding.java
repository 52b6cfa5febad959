/*
 * Looks up the summary screen's WebView by id in the given root and stores it in the activity;
 * unbind clears that field and refuses a second call.
 */
package com.belvavik.olinking.application.meeting;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class MeetingSummaryActivity_ViewBinding implements Unbinder {
  private MeetingSummaryActivity target;

  public MeetingSummaryActivity_ViewBinding(MeetingSummaryActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingSummaryActivity_ViewBinding(MeetingSummaryActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_meeting_summary, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MeetingSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
