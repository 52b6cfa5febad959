/*
 * Finds the title bar, the search container and the menubar list by id in the given root view,
 * assigns them to the activity's fields and wires search taps to clickOnSearch. unbind reverses
 * this and may run only once.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class ContactPartnerMainActivity_ViewBinding implements Unbinder {
  private ContactPartnerMainActivity target;

  private View searchView;

  public ContactPartnerMainActivity_ViewBinding(ContactPartnerMainActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ContactPartnerMainActivity_ViewBinding(ContactPartnerMainActivity target, View source) {
    this.target = target;

    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'vSearch' and method 'clickOnSearch'");
    target.vSearch = Utils.castView(view, R.id.ll_search, "field 'vSearch'", LinearLayout.class);
    // Kept so that unbind can remove the click listener later.
    searchView = view;
    // The debouncing listener collapses rapid repeat clicks into a single clickOnSearch call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOnSearch(clicked);
      }
    });
    target.vMenubarRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'vMenubarRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactPartnerMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching released views.
    this.target = null;

    target.vTitle = null;
    target.vSearch = null;
    target.vMenubarRv = null;

    // Removing the listener drops the view's reference back to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
