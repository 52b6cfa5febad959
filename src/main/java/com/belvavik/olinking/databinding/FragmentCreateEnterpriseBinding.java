/*
 * Holds the views of the fragment_create_enterprise form layout: two buttons, a domain EditText,
 * two InputBlankView fields and a NiceSpinner, all inside a LinearLayout root. Inflating goes
 * through inflate, which always ends in bind; bind resolves the six children in declaration order
 * and only constructs the binding when none is missing, so every public field is non-null for the
 * binding's whole life.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.nicespinner.NiceSpinner;

public final class FragmentCreateEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSkipRegist;

  @NonNull
  public final EditText etDomain;

  @NonNull
  public final InputBlankView ibvNameCreateEnt;

  @NonNull
  public final InputBlankView ibvSimepleNameCreateEnt;

  @NonNull
  public final NiceSpinner spinnerCreateEnt;

  private FragmentCreateEnterpriseBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnSkipRegist, @NonNull EditText etDomain,
      @NonNull InputBlankView ibvNameCreateEnt, @NonNull InputBlankView ibvSimepleNameCreateEnt,
      @NonNull NiceSpinner spinnerCreateEnt) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSkipRegist = btnSkipRegist;
    this.etDomain = etDomain;
    this.ibvNameCreateEnt = ibvNameCreateEnt;
    this.ibvSimepleNameCreateEnt = ibvSimepleNameCreateEnt;
    this.spinnerCreateEnt = spinnerCreateEnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call because with attachToRoot true the inflater would return
    // parent, not this layout's root.
    View root = inflater.inflate(R.layout.fragment_create_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateEnterpriseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; it is the only state shared between the lookups and the error
    // path after the block.
    int id;
    // Lookups stop at the first null: if btn_login and btn_skip_regist are found but et_domain is
    // not, the break leaves id as R.id.et_domain and the remaining three views are never searched.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_skip_regist;
      Button btnSkipRegist = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipRegist == null) {
        break missingId;
      }

      id = R.id.et_domain;
      EditText etDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      id = R.id.ibv_name_create_ent;
      InputBlankView ibvNameCreateEnt = ViewBindings.findChildViewById(rootView, id);
      if (ibvNameCreateEnt == null) {
        break missingId;
      }

      id = R.id.ibv_simeple_name_create_ent;
      InputBlankView ibvSimepleNameCreateEnt = ViewBindings.findChildViewById(rootView, id);
      if (ibvSimepleNameCreateEnt == null) {
        break missingId;
      }

      id = R.id.spinner_create_ent;
      NiceSpinner spinnerCreateEnt = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCreateEnt == null) {
        break missingId;
      }

      // Reached only once all six lookups succeeded; the root cast requires a LinearLayout root.
      return new FragmentCreateEnterpriseBinding((LinearLayout) rootView, btnLogin, btnSkipRegist,
          etDomain, ibvNameCreateEnt, ibvSimepleNameCreateEnt, spinnerCreateEnt);
    }
    // Resolves the failing id to its full resource name, which is what the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
