/*
 * Binds the title view and routes taps on the search entry to target.searchContacts through a
 * debounced listener; unbind nulls the title and removes that listener. The one-argument
 * constructor searches the activity's decor view, so it is meant to be used after the content view
 * is set.
 */
package com.belvavik.olinking.contact.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Butter Knife binding for FriendActivity: the title and the search entry.
 */
public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  private View viewTvSearchPerson;

  public FriendActivity_ViewBinding(FriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_my_friend, "field 'mTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_person, "method 'searchContacts'");
    viewTvSearchPerson = view;
    // The listener captures the final target parameter, not this.target. It therefore keeps
    // working, and keeps the activity referenced, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchContacts(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    viewTvSearchPerson.setOnClickListener(null);
    viewTvSearchPerson = null;
  }
}
