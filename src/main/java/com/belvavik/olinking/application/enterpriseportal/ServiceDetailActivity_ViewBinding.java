/*
 * Binds ServiceDetailActivity's views to its fields and sends clicks on the company short name,
 * chat row and phone row to onViewClick. Each of those three views is also kept in its own field,
 * so unbind can remove its listener. The listeners are DebouncingOnClickListener, which passes a
 * click to doClick and ignores further clicks until the main thread has run its reset. Binding and
 * unbinding mirror each other: every field set in the constructor is nulled in unbind.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  private ServiceDetailActivity target;

  /**
   * Holds the company short name view only so unbind can clear its listener.
   */
  private View view2131298255;

  /**
   * Holds the chat row only so unbind can clear its listener.
   */
  private View view2131297269;

  /**
   * Holds the phone row only so unbind can clear its listener.
   */
  private View view2131297317;

  /**
   * Looks views up in the window's decor view, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found as a plain View first because the same view is needed for the field, the listener and
    // the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_company_simple_name, "field 'tv_company_simple_name' and method 'onViewClick'");
    target.tv_company_simple_name = Utils.castView(view, R.id.tv_company_simple_name, "field 'tv_company_simple_name'", TextView.class);
    view2131298255 = view;
    // Each listener passes the clicked view itself, so onViewClick tells the three targets apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_service_content = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tv_service_content'", TextView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onViewClick'");
    target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClick'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tv_chat_icon = Utils.findRequiredViewAsType(source, R.id.tv_chat_icon, "field 'tv_chat_icon'", TextView.class);
    target.tv_phone_icon = Utils.findRequiredViewAsType(source, R.id.tv_phone_icon, "field 'tv_phone_icon'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_company_simple_name = null;
    target.banner = null;
    target.tv_service_content = null;
    target.tv_contact_name = null;
    target.ll_chat = null;
    target.ll_phone = null;
    target.tv_chat_icon = null;
    target.tv_phone_icon = null;
    target.tv_time = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    view2131298255.setOnClickListener(null);
    view2131298255 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
