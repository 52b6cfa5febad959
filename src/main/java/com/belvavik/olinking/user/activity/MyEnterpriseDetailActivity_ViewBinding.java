/*
 * Ties each annotated row field of MyEnterpriseDetailActivity to its view. The constructor looks
 * up every id under a root view and assigns the typed view to the matching field, and unbind later
 * clears those fields. Binding must happen after the activity's content view is set, or the
 * lookups find nothing. Each binding object can be unbound only once.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;

public class MyEnterpriseDetailActivity_ViewBinding implements Unbinder {

  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private MyEnterpriseDetailActivity target;

  public MyEnterpriseDetailActivity_ViewBinding(MyEnterpriseDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyEnterpriseDetailActivity_ViewBinding(MyEnterpriseDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.entName = Utils.findRequiredViewAsType(source, R.id.ent_name, "field 'entName'",
        HorizontalItemsView.class);
    target.entCode = Utils.findRequiredViewAsType(source, R.id.ent_code, "field 'entCode'",
        HorizontalItemsView.class);
    target.entAbbrName = Utils.findRequiredViewAsType(source, R.id.ent_abbr_name,
        "field 'entAbbrName'", HorizontalItemsView.class);
    target.entIndustry = Utils.findRequiredViewAsType(source, R.id.ent_industry,
        "field 'entIndustry'", HorizontalItemsView.class);
    target.entCity = Utils
        .findRequiredViewAsType(source, R.id.ent_city, "field 'entCity'", HorizontalItemsView.class);
    target.entPhone = Utils.findRequiredViewAsType(source, R.id.ent_phone, "field 'entPhone'",
        HorizontalItemsView.class);
    target.entEmail = Utils.findRequiredViewAsType(source, R.id.ent_email, "field 'entEmail'",
        HorizontalItemsView.class);
    target.entHomePage = Utils.findRequiredViewAsType(source, R.id.ent_home_page,
        "field 'entHomePage'", HorizontalItemsView.class);
    target.entAddress = Utils.findRequiredViewAsType(source, R.id.ent_address, "field 'entAddress'",
        HorizontalItemsView.class);
    target.entPostCode = Utils.findRequiredViewAsType(source, R.id.ent_postcode,
        "field 'entPostCode'", HorizontalItemsView.class);
    target.entAuth = Utils
        .findRequiredViewAsType(source, R.id.ent_auth, "field 'entAuth'", HorizontalItemsView.class);
    target.entFax = Utils
        .findRequiredViewAsType(source, R.id.ent_fax, "field 'entFax'", HorizontalItemsView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the views can still be nulled
    // through it after this.target is set to null.
    MyEnterpriseDetailActivity target = this.target;
    if (target == null) {
      // A second unbind finds target already null and throws instead of silently passing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field drops the activity's references to its views, so nothing reaches them
    // after unbinding.
    target.entName = null;
    target.entCode = null;
    target.entAbbrName = null;
    target.entIndustry = null;
    target.entCity = null;
    target.entPhone = null;
    target.entEmail = null;
    target.entHomePage = null;
    target.entAddress = null;
    target.entPostCode = null;
    target.entAuth = null;
    target.entFax = null;
  }
}
