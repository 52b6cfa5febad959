/*
 * Connects a ChatActivity to its emoticon keyboard, title, message list, swipe-refresh container
 * and content frame by finding each view by id. The title view also gets a debouncing click
 * listener that calls layoutClick. That view is kept in a private field so unbind can detach the
 * listener after nulling the activity's fields. unbind works once; a second call throws because
 * target has already been cleared.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.app.common.view.keyboard.XhsEmoticonsKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view2131296335;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    // The title is both stored in mTitle and made clickable, so one lookup serves both the field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.title_chat, "field 'mTitle' and method 'layoutClick'");
    target.mTitle = Utils.castView(view, R.id.title_chat, "field 'mTitle'", TitleView.class);
    view2131296335 = view;
    // The debouncing listener forwards a click to layoutClick; the anonymous class captures target
    // until the listener is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_chat_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ekBar = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLayoutContent = null;

    // Detaching the listener drops the last reference to the captured activity held by the title
    // view.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
