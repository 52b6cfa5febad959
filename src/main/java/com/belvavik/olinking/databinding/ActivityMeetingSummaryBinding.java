/*
 * Binds the meeting summary layout, exposing its root LinearLayout and one required WebView. Every
 * instance comes from bind, reached directly or after either inflate overload, which looks up the
 * WebView by id and throws a NullPointerException carrying the resource name if it is absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivityMeetingSummaryBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns this same object that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webMeetingSummary;

  private ActivityMeetingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webMeetingSummary) {
    this.rootView = rootView;
    this.webMeetingSummary = webMeetingSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no parent to
    // supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meeting_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.web_meeting_summary;
      // The result's type comes from this assignment, so a view with this id but of another class
      // fails here with ClassCastException instead of reaching the null check.
      WebView webMeetingSummary = ViewBindings.findChildViewById(rootView, id);
      if (webMeetingSummary == null) {
        break missingId;
      }

      return new ActivityMeetingSummaryBinding((LinearLayout) rootView, webMeetingSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
