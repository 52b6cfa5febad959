/*
 * Gives typed access to the fragment_my_company_info layout, rooted at a ScrollView and holding
 * four EditText fields, a LinearLayout and two SimpleItemView entries. inflate builds the tree and
 * passes it to bind, which finds the seven views by id in a fixed order and stores them in final
 * fields. A failed lookup stops binding with an exception that names the first missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

public final class FragmentMyCompanyInfoBinding implements ViewBinding {
  /**
   * Stored as ScrollView, matching the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * These EditText fields are the inflated views themselves, so text read or set through them is
   * what the layout shows.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etOfficePhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etWechatAccount;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final SimpleItemView tvCompanyName;

  @NonNull
  public final SimpleItemView tvJobNumber;

  /**
   * Private; only bind calls it, after each view has been found, so no field is null.
   */
  private FragmentMyCompanyInfoBinding(@NonNull ScrollView rootView, @NonNull EditText etEmail,
      @NonNull EditText etOfficePhone, @NonNull EditText etPhone,
      @NonNull EditText etWechatAccount, @NonNull LinearLayout layoutInfo,
      @NonNull SimpleItemView tvCompanyName, @NonNull SimpleItemView tvJobNumber) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etOfficePhone = etOfficePhone;
    this.etPhone = etPhone;
    this.etWechatAccount = etWechatAccount;
    this.layoutInfo = layoutInfo;
    this.tvCompanyName = tvCompanyName;
    this.tvJobNumber = tvJobNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterward,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCompanyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If layout_info is missing, the four EditText lookups succeed, id becomes R.id.layout_info,
    // and the break skips the two SimpleItemView lookups.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_office_phone;
      EditText etOfficePhone = ViewBindings.findChildViewById(rootView, id);
      if (etOfficePhone == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_wechat_account;
      EditText etWechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (etWechatAccount == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      // Both tv_ lookups expect SimpleItemView; the generic result is cast on assignment, so
      // another class under these ids throws ClassCastException.
      SimpleItemView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_job_number;
      SimpleItemView tvJobNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJobNumber == null) {
        break missingId;
      }

      // The root cast requires the top-level view of the layout to be a ScrollView.
      return new FragmentMyCompanyInfoBinding((ScrollView) rootView, etEmail, etOfficePhone,
          etPhone, etWechatAccount, layoutInfo, tvCompanyName, tvJobNumber);
    }
    // The message names the first missing view, e.g. "Missing required view with ID:
    // com.belvavik.olinking:id/et_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
