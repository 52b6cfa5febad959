/*
 * Exposes the views of the activity_chat layout. Its root is an XhsEmoticonsKeyBoard that also
 * serves as the ekBar field. The other views are a content FrameLayout, a RecyclerView, a
 * SwipeRefreshLayout and a title bar. inflate builds the tree and calls bind, which checks the
 * four child ids in order and throws NullPointerException for the first one absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.app.common.view.keyboard.XhsEmoticonsKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final XhsEmoticonsKeyBoard rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final XhsEmoticonsKeyBoard ekBar;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swipeChatList;

  @NonNull
  public final TitleView titleChat;

  private ActivityChatBinding(@NonNull XhsEmoticonsKeyBoard rootView,
      @NonNull XhsEmoticonsKeyBoard ekBar, @NonNull FrameLayout layoutContent,
      @NonNull RecyclerView rvChatList, @NonNull SwipeRefreshLayout swipeChatList,
      @NonNull TitleView titleChat) {
    this.rootView = rootView;
    this.ekBar = ekBar;
    this.layoutContent = layoutContent;
    this.rvChatList = rvChatList;
    this.swipeChatList = swipeChatList;
    this.titleChat = titleChat;
  }

  @Override
  @NonNull
  public XhsEmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, so a non-null parent is required when it is
    // true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // No id is recorded for this step, so a root of the wrong type throws ClassCastException
      // here instead of reaching the missing-view message.
      XhsEmoticonsKeyBoard ekBar = (XhsEmoticonsKeyBoard) rootView;

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.swipe_chat_list;
      SwipeRefreshLayout swipeChatList = ViewBindings.findChildViewById(rootView, id);
      if (swipeChatList == null) {
        break missingId;
      }

      id = R.id.title_chat;
      TitleView titleChat = ViewBindings.findChildViewById(rootView, id);
      if (titleChat == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as ekBar.
      return new ActivityChatBinding((XhsEmoticonsKeyBoard) rootView, ekBar, layoutContent,
          rvChatList, swipeChatList, titleChat);
    }
    // Only ids from the four lookups can reach this line, since ekBar needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
