/*
 * Gives typed access to a LinearLayout and six SimpleItemView children of the
 * fragment_company_info layout, whose root is a ScrollView. The inflate overloads create the tree
 * from R.layout.fragment_company_info and pass the root to bind. bind resolves each id in order
 * and builds the binding through the private constructor only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;

public final class FragmentCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final SimpleItemView tvCompanyName;

  @NonNull
  public final SimpleItemView tvEmail;

  @NonNull
  public final SimpleItemView tvJobNumber;

  @NonNull
  public final SimpleItemView tvJobPhoneNumber;

  @NonNull
  public final SimpleItemView tvPhoneNum;

  @NonNull
  public final SimpleItemView tvWx;

  private FragmentCompanyInfoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutInfo, @NonNull SimpleItemView tvCompanyName,
      @NonNull SimpleItemView tvEmail, @NonNull SimpleItemView tvJobNumber,
      @NonNull SimpleItemView tvJobPhoneNumber, @NonNull SimpleItemView tvPhoneNum,
      @NonNull SimpleItemView tvWx) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
    this.tvJobNumber = tvJobNumber;
    this.tvJobPhoneNumber = tvJobPhoneNumber;
    this.tvPhoneNum = tvPhoneNum;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's ScrollView itself;
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block exits early on the first missing view and leaves id at that lookup; the
    // views after it are not searched.
    missingId: {
      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      SimpleItemView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      SimpleItemView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_job_number;
      SimpleItemView tvJobNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJobNumber == null) {
        break missingId;
      }

      id = R.id.tv_job_phone_number;
      SimpleItemView tvJobPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJobPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      SimpleItemView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      SimpleItemView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root is cast to ScrollView only once all seven children are found, so a wrong root
      // type shows up as ClassCastException, not as the missing-view message.
      return new FragmentCompanyInfoBinding((ScrollView) rootView, layoutInfo, tvCompanyName,
          tvEmail, tvJobNumber, tvJobPhoneNumber, tvPhoneNum, tvWx);
    }
    // Builds the message from the resource name of the one failing id; if only the tv_wx view is
    // absent, the name ends in id/tv_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
