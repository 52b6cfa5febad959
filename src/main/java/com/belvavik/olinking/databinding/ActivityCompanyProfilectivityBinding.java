/*
 * Binds the views of the layout R.layout.activity_company_profilectivity. Both inflate methods
 * build the view tree and hand its root to bind, which looks up fourteen child views by id in a
 * fixed order and passes them with the root to the private constructor. Callers then reach each
 * view through a final public field and get the tree from getRoot. Binding either fills every
 * field or throws, so a returned instance never holds a null view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityCompanyProfilectivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llAddressContent;

  @NonNull
  public final LinearLayout llComAddressContent;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGkContactContent;

  @NonNull
  public final LinearLayout llGkItemContent;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvLookMoreDiscribe;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TitleView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores the references.
   */
  private ActivityCompanyProfilectivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull LinearLayout llAddressContent,
      @NonNull LinearLayout llComAddressContent, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llGkContactContent,
      @NonNull LinearLayout llGkItemContent, @NonNull LinearLayout llPhoneNumber,
      @NonNull TextView tvAddress, @NonNull TextView tvEmail, @NonNull TextView tvIndustry,
      @NonNull TextView tvLookMoreDiscribe, @NonNull TextView tvPhoneNumber,
      @NonNull TitleView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.llAddressContent = llAddressContent;
    this.llComAddressContent = llComAddressContent;
    this.llContact = llContact;
    this.llEmail = llEmail;
    this.llGkContactContent = llGkContactContent;
    this.llGkItemContent = llGkItemContent;
    this.llPhoneNumber = llPhoneNumber;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvIndustry = tvIndustry;
    this.tvLookMoreDiscribe = tvLookMoreDiscribe;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyProfilectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyProfilectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_profilectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyProfilectivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the lookup that failed.
    int id;
    // Labeled block: a failed lookup breaks out of it to the error path below and skips every
    // later lookup, while reaching the return means all fourteen views were found.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views beneath rootView, not the root itself, and returns
      // null when none has this id; a view of another class with this id fails at the assignment
      // with ClassCastException instead.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Example: banner is found but this lookup returns null, so id keeps
      // R.id.ll_address_content, the exception names that view, and the lookups from
      // ll_com_address_content onward never run.
      id = R.id.ll_address_content;
      LinearLayout llAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContent == null) {
        break missingId;
      }

      id = R.id.ll_com_address_content;
      LinearLayout llComAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (llComAddressContent == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_gk_contact_content;
      LinearLayout llGkContactContent = ViewBindings.findChildViewById(rootView, id);
      if (llGkContactContent == null) {
        break missingId;
      }

      id = R.id.ll_gk_item_content;
      LinearLayout llGkItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llGkItemContent == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_look_more_discribe;
      TextView tvLookMoreDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreDiscribe == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast is where a root of another layout
      // type fails.
      return new ActivityCompanyProfilectivityBinding((ConstraintLayout) rootView, banner,
          llAddressContent, llComAddressContent, llContact, llEmail, llGkContactContent,
          llGkItemContent, llPhoneNumber, tvAddress, tvEmail, tvIndustry, tvLookMoreDiscribe,
          tvPhoneNumber, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable,
    // and throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
