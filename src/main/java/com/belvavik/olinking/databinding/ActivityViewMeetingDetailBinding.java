/*
 * Binds R.layout.activity_view_meeting_detail, whose root must be a LinearLayout, to an emoticon
 * keyboard, a RecyclerView, a SelectView and a TitleView. inflate builds the tree and calls bind.
 * bind resolves R.id.ek_bar, rv_meeting_detail, select_view and title_view_meeting_detail in that
 * order, throwing a NullPointerException that names the first id it cannot find. Only when all
 * four are present does it construct the binding, whose fields are final and tied to that one
 * tree.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.app.common.view.keyboard.XhsEmoticonsKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityViewMeetingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as XhsEmoticonsKeyBoard from the com.belvavik.app.common.view.keyboard package, so the
   * layout must declare that class or a subclass at R.id.ek_bar.
   */
  @NonNull
  public final XhsEmoticonsKeyBoard ekBar;

  /**
   * This class sets no adapter or layout manager on the list; it only stores the reference.
   */
  @NonNull
  public final RecyclerView rvMeetingDetail;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final TitleView titleViewMeetingDetail;

  private ActivityViewMeetingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull XhsEmoticonsKeyBoard ekBar, @NonNull RecyclerView rvMeetingDetail,
      @NonNull SelectView selectView, @NonNull TitleView titleViewMeetingDetail) {
    this.rootView = rootView;
    this.ekBar = ekBar;
    this.rvMeetingDetail = rvMeetingDetail;
    this.selectView = selectView;
    this.titleViewMeetingDetail = titleViewMeetingDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. With attachToParent true, parent must
    // be non-null because addView is called on it, and that happens before bind checks the
    // children.
    View root = inflater.inflate(R.layout.activity_view_meeting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMeetingDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ek_bar;
      XhsEmoticonsKeyBoard ekBar = ViewBindings.findChildViewById(rootView, id);
      if (ekBar == null) {
        break missingId;
      }

      id = R.id.rv_meeting_detail;
      RecyclerView rvMeetingDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetingDetail == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title_view_meeting_detail;
      TitleView titleViewMeetingDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleViewMeetingDetail == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after the four lookups succeed.
      return new ActivityViewMeetingDetailBinding((LinearLayout) rootView, ekBar, rvMeetingDetail,
          selectView, titleViewMeetingDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
