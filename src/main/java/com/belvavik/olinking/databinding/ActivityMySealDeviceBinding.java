/*
 * Binds the activity_my_seal_device layout, whose top view is a RelativeLayout, to twelve required
 * children. They include a RecyclerView, a WebView, two TitleViews, four TextViews, and the
 * SealPswView and VerifyCodeKeyBoard from the com.belvavik.jcsealsdk.view package. inflate
 * produces the tree, and bind looks up each child by id in order and throws at the first that is
 * missing, so all fields of an instance are non-null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.jcsealsdk.view.SealPswView;
import com.belvavik.jcsealsdk.view.VerifyCodeKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityMySealDeviceBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout, the type that bind casts the root to and that getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stvHint;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TitleView unregisterTitle;

  @NonNull
  public final SealPswView verifyInput;

  @NonNull
  public final VerifyCodeKeyBoard verifyKeyboard;

  @NonNull
  public final LinearLayout verifyView;

  @NonNull
  public final WebView webview;

  /**
   * Parameter order matches the lookup order in bind; each argument has already been checked for
   * null there.
   */
  private ActivityMySealDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddDevice, @NonNull TextView phoneTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView stvHint, @NonNull TitleView title, @NonNull TextView tvHint,
      @NonNull TextView tvResend, @NonNull TitleView unregisterTitle,
      @NonNull SealPswView verifyInput, @NonNull VerifyCodeKeyBoard verifyKeyboard,
      @NonNull LinearLayout verifyView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.phoneTv = phoneTv;
    this.recyclerView = recyclerView;
    this.stvHint = stvHint;
    this.title = title;
    this.tvHint = tvHint;
    this.tvResend = tvResend;
    this.unregisterTitle = unregisterTitle;
    this.verifyInput = verifyInput;
    this.verifyKeyboard = verifyKeyboard;
    this.verifyView = verifyView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySealDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySealDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is left to the explicit addView, so the
    // inflater never adds the root itself.
    View root = inflater.inflate(R.layout.activity_my_seal_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySealDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup's id, which skips the
    // constructor and reaches the throw.
    missingId: {
      id = R.id.btn_add_device;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stv_hint;
      TextView stvHint = ViewBindings.findChildViewById(rootView, id);
      if (stvHint == null) {
        break missingId;
      }

      // title and unregister_title are separate ids for two TitleViews, and both must be present.
      // A missing title is reported before anything after it is looked up.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.unregister_title;
      TitleView unregisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (unregisterTitle == null) {
        break missingId;
      }

      id = R.id.verify_input;
      SealPswView verifyInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyInput == null) {
        break missingId;
      }

      id = R.id.verify_keyboard;
      VerifyCodeKeyBoard verifyKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (verifyKeyboard == null) {
        break missingId;
      }

      id = R.id.verify_view;
      LinearLayout verifyView = ViewBindings.findChildViewById(rootView, id);
      if (verifyView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; a different root type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new ActivityMySealDeviceBinding((RelativeLayout) rootView, btnAddDevice, phoneTv,
          recyclerView, stvHint, title, tvHint, tvResend, unregisterTitle, verifyInput,
          verifyKeyboard, verifyView, webview);
    }
    // For example, with btn_add_device and phone_tv present but recycler_view absent, id is
    // recycler_view when the break happens, so its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
