/*
 * Binds MainActivity's view fields and event handlers from a root view, and undoes that binding
 * later. The constructor looks up each required view by id, casts it, and assigns it to the
 * activity's field. It also attaches listeners that send radio check changes to onCheckChange and
 * button clicks to onHandleMessageEvent or onAddClick. Views that get a listener are also kept
 * here so that unbind can detach those listeners after clearing the activity's fields.
 */
package com.belvavik.olinking.main;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can reach this view and remove its listener.
   */
  private View view7f090583;

  private View view7f09057d;

  private View view7f090578;

  private View view7f090582;

  private View view7f0900c3;

  private View view7f0900d5;

  private View view7f090326;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window; the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'viewPager'", CustomerViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRadioGroup'", RadioGroup.class);
    // The lookup and cast are separate steps because the same view both fills the field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.rb_message, "field 'mRBMessage' and method 'onCheckChange'");
    target.mRBMessage = Utils.castView(view, R.id.rb_message, "field 'mRBMessage'", RadioButton.class);
    view7f090583 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam narrows the CompoundButton to RadioButton, and p1 is the new checked state.
        // All four tab buttons call onCheckChange, so the activity must use the passed button to
        // tell them apart.
        target.onCheckChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckChange", 0, RadioButton.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_contacts, "field 'mRBContacts' and method 'onCheckChange'");
    target.mRBContacts = Utils.castView(view, R.id.rb_contacts, "field 'mRBContacts'", RadioButton.class);
    view7f09057d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckChange", 0, RadioButton.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_application, "field 'mRBApplication' and method 'onCheckChange'");
    target.mRBApplication = Utils.castView(view, R.id.rb_application, "field 'mRBApplication'", RadioButton.class);
    view7f090578 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckChange", 0, RadioButton.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_me, "field 'mRBMe' and method 'onCheckChange'");
    target.mRBMe = Utils.castView(view, R.id.rb_me, "field 'mRBMe'", RadioButton.class);
    view7f090582 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckChange", 0, RadioButton.class), p1);
      }
    });
    target.mUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread_message, "field 'mUnread'", ImageView.class);
    target.mLayoutMsgBottom = Utils.findRequiredViewAsType(source, R.id.layout_message_bottom, "field 'mLayoutMsgBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onHandleMessageEvent'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    view7f0900c3 = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleMessageEvent(p0);
      }
    });
    // Delete and mark-read share onHandleMessageEvent, which gets the clicked view to choose the
    // action.
    view = Utils.findRequiredView(source, R.id.btn_mark_read, "field 'mBtnMarkRead' and method 'onHandleMessageEvent'");
    target.mBtnMarkRead = Utils.castView(view, R.id.btn_mark_read, "field 'mBtnMarkRead'", Button.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleMessageEvent(p0);
      }
    });
    target.mUnreadContacts = Utils.findRequiredViewAsType(source, R.id.iv_unread_contacts, "field 'mUnreadContacts'", ImageView.class);
    // This view has no field, only a click handler, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddClick'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that reads them after
    // unbind gets null.
    target.viewPager = null;
    target.mRadioGroup = null;
    target.mRBMessage = null;
    target.mRBContacts = null;
    target.mRBApplication = null;
    target.mRBMe = null;
    target.mUnread = null;
    target.mLayoutMsgBottom = null;
    target.mBtnDelete = null;
    target.mBtnMarkRead = null;
    target.mUnreadContacts = null;

    ((CompoundButton) view7f090583).setOnCheckedChangeListener(null);
    // The listener is removed before the reference is dropped because the anonymous listener
    // captures target, and the view would otherwise keep the activity reachable.
    view7f090583 = null;
    ((CompoundButton) view7f09057d).setOnCheckedChangeListener(null);
    view7f09057d = null;
    ((CompoundButton) view7f090578).setOnCheckedChangeListener(null);
    view7f090578 = null;
    ((CompoundButton) view7f090582).setOnCheckedChangeListener(null);
    view7f090582 = null;
    // Click listeners are detached in the same way, since they also capture target.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
