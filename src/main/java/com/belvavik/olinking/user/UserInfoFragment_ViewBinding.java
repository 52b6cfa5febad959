/*
 * Connects UserInfoFragment to its inflated layout: the constructor looks up each id in source,
 * stores the views the fragment declares as fields, and gives each clickable view a listener that
 * forwards to the matching fragment handler. Each clickable view is also kept in a private field
 * so unbind can detach its listener later. unbind clears the fragment fields and the listeners and
 * sets target to null, so it can run once; a second call throws. The test row and both invoice
 * rows forward to one handler, clickOnTest.
 */
package com.belvavik.olinking.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives views and clicks; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private UserInfoFragment target;

  /**
   * Views that hold click listeners, kept only so unbind can remove each listener; rows with no
   * fragment field are reachable only through these.
   */
  private View viewUserInfo;
  private View viewMyEnterprise;
  private View viewFeedbackRow;
  private View viewTest;
  private View viewInvoiceList;
  private View viewChoiceInvoiceList;
  private View viewCollection;
  private View viewConcentration;
  private View viewSeal;
  private View viewSetting;
  private View viewCustomerService;
  private View viewAbout;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    // Reused for each lookup; findRequiredView throws when an id is absent from source, and the
    // description string names the field and method in that error.
    View view;
    view = Utils.findRequiredView(source, R.id.horzitems_info, "field 'vUserInfo' and method 'clickOnUserInfo'");
    target.vUserInfo = Utils.castView(view, R.id.horzitems_info, "field 'vUserInfo'", HorizontalItemsView.class);
    viewUserInfo = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click is
    // re-enabled on the main thread, and that flag is shared by every such listener, so two quick
    // taps on different rows open one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_my_ent, "field 'vMyEnterprise' and method 'clickOnMyEnts'");
    target.vMyEnterprise = Utils.castView(view, R.id.horzitems_my_ent, "field 'vMyEnterprise'", HorizontalItemsView.class);
    viewMyEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMyEnts(p0);
      }
    });
    // Views with no click handler are found and cast in one step and not kept privately, because
    // unbind has no listener to remove from them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rl_feedback' and method 'clickOnFeedback'");
    target.rl_feedback = Utils.castView(view, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
    viewFeedbackRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnFeedback(p0);
      }
    });
    target.tv_feedback_icon = Utils.findRequiredViewAsType(source, R.id.tv_feedback_icon, "field 'tv_feedback_icon'", TextView.class);
    target.tv_customer_service_icon = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_icon, "field 'tv_customer_service_icon'", TextView.class);
    // Each of these three listeners passes its own view, whose id picks the branch in clickOnTest.
    view = Utils.findRequiredView(source, R.id.horzitems_test, "field 'horzitems_test' and method 'clickOnTest'");
    target.horzitems_test = Utils.castView(view, R.id.horzitems_test, "field 'horzitems_test'", HorizontalItemsView.class);
    viewTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnTest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_invoce_list, "field 'horzitems_invoce_list' and method 'clickOnTest'");
    target.horzitems_invoce_list = Utils.castView(view, R.id.horzitems_invoce_list, "field 'horzitems_invoce_list'", HorizontalItemsView.class);
    viewInvoiceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnTest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_choce_invoce_list, "field 'horzitems_choce_invoce_list' and method 'clickOnTest'");
    target.horzitems_choce_invoce_list = Utils.castView(view, R.id.horzitems_choce_invoce_list, "field 'horzitems_choce_invoce_list'", HorizontalItemsView.class);
    viewChoiceInvoiceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnTest(p0);
      }
    });
    // This row has a handler but no fragment field, so the view is kept only in the private field.
    view = Utils.findRequiredView(source, R.id.horzitems_collection, "method 'clickOnCollection'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCollection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_concentrate, "method 'clickOnConcentration'");
    viewConcentration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnConcentration(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_seal, "method 'clickOnSealSetting'");
    viewSeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSealSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_setting, "method 'clickOnSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "method 'clickCustomerService'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomerService(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horzitems_about, "method 'clickOnAbout'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnAbout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field on the fragment; code that reads them afterwards, such as
    // setUserVisibleHint, sees null.
    target.vUserInfo = null;
    target.vMyEnterprise = null;
    target.mTitle = null;
    target.rl_feedback = null;
    target.tv_feedback_icon = null;
    target.tv_customer_service_icon = null;
    target.horzitems_test = null;
    target.horzitems_invoce_list = null;
    target.horzitems_choce_invoce_list = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the fragment.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewMyEnterprise.setOnClickListener(null);
    viewMyEnterprise = null;
    viewFeedbackRow.setOnClickListener(null);
    viewFeedbackRow = null;
    viewTest.setOnClickListener(null);
    viewTest = null;
    viewInvoiceList.setOnClickListener(null);
    viewInvoiceList = null;
    viewChoiceInvoiceList.setOnClickListener(null);
    viewChoiceInvoiceList = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewConcentration.setOnClickListener(null);
    viewConcentration = null;
    viewSeal.setOnClickListener(null);
    viewSeal = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
