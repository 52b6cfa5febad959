/*
 * Holds typed references to the eleven views of the activity_service_detail layout under its
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds each id in
 * turn and either throws with the name of the first missing one or hands all views to the private
 * constructor. The fields never change after construction.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;

public final class ActivityServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvChatIcon;

  @NonNull
  public final TextView tvCompanySimpleName;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvPhoneIcon;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Here tv_title is bound as a plain TextView, while the other layouts in this package bind the
   * same id name as TitleView, so the type follows this layout alone.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, which guarantees that every argument is non-null.
   */
  private ActivityServiceDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llPhone, @NonNull TextView tvChatIcon,
      @NonNull TextView tvCompanySimpleName, @NonNull TextView tvContactName,
      @NonNull TextView tvPhoneIcon, @NonNull TextView tvPosition,
      @NonNull TextView tvServiceContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.llChat = llChat;
    this.llPhone = llPhone;
    this.tvChatIcon = tvChatIcon;
    this.tvCompanySimpleName = tvCompanySimpleName;
    this.tvContactName = tvContactName;
    this.tvPhoneIcon = tvPhoneIcon;
    this.tvPosition = tvPosition;
    this.tvServiceContent = tvServiceContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. attachToRoot stays false so that the returned view is
    // this layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view holding these ids below it, but it must itself be a LinearLayout for
   * the final cast.
   */
  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order decides which id gets reported: if banner is present and ll_chat is absent, the
      // exception names ll_chat and the remaining nine ids are never searched.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_chat_icon;
      TextView tvChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvChatIcon == null) {
        break missingId;
      }

      id = R.id.tv_company_simple_name;
      TextView tvCompanySimpleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanySimpleName == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_phone_icon;
      TextView tvPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneIcon == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView's own class is checked only here, after all eleven views have been found.
      return new ActivityServiceDetailBinding((LinearLayout) rootView, banner, llChat, llPhone,
          tvChatIcon, tvCompanySimpleName, tvContactName, tvPhoneIcon, tvPosition, tvServiceContent,
          tvTime, tvTitle);
    }
    // Converts the failing id into its resource name for the message. An id with no name here
    // would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
