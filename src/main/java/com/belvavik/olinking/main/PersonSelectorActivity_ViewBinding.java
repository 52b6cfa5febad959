/*
 * Wires PersonSelectorActivity to its layout: each required view is looked up by id under a root
 * view, cast into the activity's fields, and five of them get debounced click listeners that all
 * call the activity's onSwitch with the tapped view. The constructor fills everything at once, so
 * the views must already exist under the root. unbind reverses the work exactly once, clearing the
 * activity's fields and detaching each listener through the view references kept here.
 */
package com.belvavik.olinking.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Holds the bound activity until unbind, which uses a null target to detect a second call.
 */
public class PersonSelectorActivity_ViewBinding implements Unbinder {
  private PersonSelectorActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; ll_search and btn_sure have no
   * activity field, so these are the only handles to them.
   */
  private View enterpriseAddressBookView;
  private View externalAddressBookView;
  private View sureChoiceView;
  private View llSearchView;
  private View btnSureView;

  public PersonSelectorActivity_ViewBinding(PersonSelectorActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonSelectorActivity_ViewBinding(final PersonSelectorActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_org_person, "field 'mTitle'", TitleView.class);
    target.mLayoutContent =
        Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout_horizontal_scrollview, "field 'mScrollView'",
        HorizontalScrollView.class);
    target.mLayoutPicked =
        Utils.findRequiredViewAsType(source, R.id.layout_picked_person, "field 'mLayoutPicked'", LinearLayout.class);
    View view;
    // The description string is used only in the exception message if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.enterprise_address_book,
        "field 'tvEnterpriseAddressBook' and method 'onSwitch'");
    target.tvEnterpriseAddressBook = Utils.castView(view, R.id.enterprise_address_book, "field 'tvEnterpriseAddressBook'"
        , TextView.class);
    enterpriseAddressBookView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap reaches
    // onSwitch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, which is the only way onSwitch can tell
        // the five sources apart.
        target.onSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.external_address_book,
        "field 'tvExternalAddressBook' and method 'onSwitch'");
    target.tvExternalAddressBook = Utils.castView(view, R.id.external_address_book, "field 'tvExternalAddressBook'",
        TextView.class);
    externalAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sure_choice, "field 'rlSureChoice' and method 'onSwitch'");
    target.rlSureChoice = Utils.castView(view, R.id.rl_sure_choice, "field 'rlSureChoice'", RelativeLayout.class);
    sureChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch(p0);
      }
    });
    target.tvSelectPersionCount =
        Utils.findRequiredViewAsType(source, R.id.tv_selected_persion_count, "field 'tvSelectPersionCount'",
            TextView.class);
    // This view is bound for its click only; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSwitch'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onSwitch'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying then nulling the field makes any later unbind call throw instead of clearing twice.
    PersonSelectorActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mLayoutContent = null;
    target.mScrollView = null;
    target.mLayoutPicked = null;
    target.tvEnterpriseAddressBook = null;
    target.tvExternalAddressBook = null;
    target.rlSureChoice = null;
    target.tvSelectPersionCount = null;

    // Clearing the listeners drops the anonymous classes that capture the target, so the views no
    // longer reach the activity.
    enterpriseAddressBookView.setOnClickListener(null);
    enterpriseAddressBookView = null;
    externalAddressBookView.setOnClickListener(null);
    externalAddressBookView = null;
    sureChoiceView.setOnClickListener(null);
    sureChoiceView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
