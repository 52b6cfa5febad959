/*
 * Gives typed access to the views of the activity_url_address_setting layout: a SingleClickButton,
 * nine EditText fields and a TitleView, all beneath a ConstraintLayout root. inflate creates the
 * view tree and passes its root to bind. bind requires every one of the eleven ids and fails on
 * the first absent one, so a partial binding is never returned.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityUrlAddressSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleClickButton btnSave;

  @NonNull
  public final EditText etApi;

  @NonNull
  public final EditText etFile;

  @NonNull
  public final EditText etMicro;

  @NonNull
  public final EditText etPlatform;

  @NonNull
  public final EditText etSeal;

  @NonNull
  public final EditText etUcenter;

  @NonNull
  public final EditText etWeb;

  @NonNull
  public final EditText messagePort;

  @NonNull
  public final EditText messageServer;

  @NonNull
  public final TitleView title;

  private ActivityUrlAddressSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleClickButton btnSave, @NonNull EditText etApi, @NonNull EditText etFile,
      @NonNull EditText etMicro, @NonNull EditText etPlatform, @NonNull EditText etSeal,
      @NonNull EditText etUcenter, @NonNull EditText etWeb, @NonNull EditText messagePort,
      @NonNull EditText messageServer, @NonNull TitleView title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etApi = etApi;
    this.etFile = etFile;
    this.etMicro = etMicro;
    this.etPlatform = etPlatform;
    this.etSeal = etSeal;
    this.etUcenter = etUcenter;
    this.etWeb = etWeb;
    this.messagePort = messagePort;
    this.messageServer = messageServer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlAddressSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result is detached, and with no parent the
    // root's own layout attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlAddressSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so the returned view
    // is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_url_address_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlAddressSettingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported: with both et_seal and title missing,
    // the block exits at et_seal, the sixth lookup, and title is never searched.
    missingId: {
      id = R.id.btn_save;
      // The generic lookup takes its type from this declaration, so a view with this id but of
      // another class fails here with ClassCastException instead of the missing-view exception.
      SingleClickButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_api;
      EditText etApi = ViewBindings.findChildViewById(rootView, id);
      if (etApi == null) {
        break missingId;
      }

      id = R.id.et_file;
      EditText etFile = ViewBindings.findChildViewById(rootView, id);
      if (etFile == null) {
        break missingId;
      }

      id = R.id.et_micro;
      EditText etMicro = ViewBindings.findChildViewById(rootView, id);
      if (etMicro == null) {
        break missingId;
      }

      id = R.id.et_platform;
      EditText etPlatform = ViewBindings.findChildViewById(rootView, id);
      if (etPlatform == null) {
        break missingId;
      }

      id = R.id.et_seal;
      EditText etSeal = ViewBindings.findChildViewById(rootView, id);
      if (etSeal == null) {
        break missingId;
      }

      id = R.id.et_ucenter;
      EditText etUcenter = ViewBindings.findChildViewById(rootView, id);
      if (etUcenter == null) {
        break missingId;
      }

      id = R.id.et_web;
      EditText etWeb = ViewBindings.findChildViewById(rootView, id);
      if (etWeb == null) {
        break missingId;
      }

      id = R.id.message_port;
      EditText messagePort = ViewBindings.findChildViewById(rootView, id);
      if (messagePort == null) {
        break missingId;
      }

      id = R.id.message_server;
      EditText messageServer = ViewBindings.findChildViewById(rootView, id);
      if (messageServer == null) {
        break missingId;
      }

      // The same id name is used by the user info layout, but the search is confined to this root,
      // so only this layout's view can match.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityUrlAddressSettingBinding((ConstraintLayout) rootView, btnSave, etApi,
          etFile, etMicro, etPlatform, etSeal, etUcenter, etWeb, messagePort, messageServer, title);
    }
    // Reached only through a break; the message ends with the full resource name, for example
    // com.belvavik.olinking:id/et_seal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
