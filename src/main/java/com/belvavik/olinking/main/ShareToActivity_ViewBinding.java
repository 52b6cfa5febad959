/*
 * Binds ShareToActivity's layout views into the activity's fields and sends clicks on five of them
 * to the activity's onClick handler. Construction does all lookups and listener setup at once.
 * unbind later nulls the activity's view fields and removes every listener it set. The target
 * reference doubles as the bound or cleared flag, so unbind may run only once after construction.
 */
package com.belvavik.olinking.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class ShareToActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private ShareToActivity target;

  /**
   * These view references exist only so unbind can detach the listeners attached here.
   */
  private View llSendToCirculationView;

  private View tvBackView;

  private View ivBackView;

  private View mSearchView;

  private View rlSelectContactsView;

  public ShareToActivity_ViewBinding(ShareToActivity target) {
    // Looks views up under the activity window's decor view, so the content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShareToActivity_ViewBinding(final ShareToActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so binding fails at once rather than leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_contact, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_send_to_circulation, "field 'llSendToCirculation' and method 'onClick'");
    target.llSendToCirculation = Utils.castView(view, R.id.ll_send_to_circulation, "field 'llSendToCirculation'", LinearLayout.class);
    llSendToCirculationView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSendToContacts = Utils.findRequiredViewAsType(source, R.id.ll_send_to_contacts, "field 'llSendToContacts'", LinearLayout.class);
    // This one view serves both a field and two handlers.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearch', method 'onClick', and method 'searchContacts'");
    target.mSearch = Utils.castView(view, R.id.tv_search, "field 'mSearch'", TextView.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
        // Each click on the search view calls onClick first and then searchContacts with the same
        // view.
        target.searchContacts(v);
      }
    });
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", MKLoader.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gridView'", GridView.class);
    target.llShareView = Utils.findRequiredViewAsType(source, R.id.ll_share_view, "field 'llShareView'", LinearLayout.class);
    target.ll_share_to_application = Utils.findRequiredViewAsType(source, R.id.ll_share_to_application, "field 'll_share_to_application'", LinearLayout.class);
    // rl_select_contacts has no activity field; it is looked up only to attach the click handler,
    // and the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_select_contacts, "method 'onClick'");
    rlSelectContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareToActivity target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call takes the throwing branch
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.llSendToCirculation = null;
    target.tv_back = null;
    target.iv_back = null;
    target.llSendToContacts = null;
    target.mSearch = null;
    target.iv_background = null;
    target.progress_bar = null;
    target.gridView = null;
    target.llShareView = null;
    target.ll_share_to_application = null;

    // Each anonymous listener holds the activity, so removing the listeners stops these views from
    // keeping it reachable after unbind.
    llSendToCirculationView.setOnClickListener(null);
    llSendToCirculationView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    rlSelectContactsView.setOnClickListener(null);
    rlSelectContactsView = null;
  }
}
