/*
 * Binds the CommentBaseActivity view fields and the send button's click from a root view, and
 * releases them in unbind. The one-argument constructor uses the activity's decor view as the
 * root. Each lookup is required, so a layout that lacks one of these ids fails at bind time.
 */
package com.belvavik.olinking.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CommentView;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public class CommentBaseActivity_ViewBinding implements Unbinder {
  private CommentBaseActivity target;

  private View view2131296480;

  public CommentBaseActivity_ViewBinding(CommentBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentBaseActivity_ViewBinding(final CommentBaseActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'mCommentView'", CommentView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_comment_base, "field 'mTitle'", TitleView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // Clicks on btn_send go through a debouncing listener into reply, and the view is kept in
    // view2131296480 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'reply'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reply(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommentBaseActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCommentView = null;
    target.mTitle = null;
    target.mSelectView = null;
    target.statusBarView = null;

    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
