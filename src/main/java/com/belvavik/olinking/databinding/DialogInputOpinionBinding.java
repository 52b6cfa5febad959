/*
 * Binds the dialog_input_opinion layout: a ConstraintLayout root plus eleven typed children, among
 * them an EditText, two Buttons, a nested ConstraintLayout and an MKLoader. An inflate overload
 * inflates the layout and hands it to bind. bind finds each child by id in a fixed order and
 * creates the binding only when all eleven are present; otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final and set in the private constructor, so each
 * binding keeps the same view objects for its whole life.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class DialogInputOpinionBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, not a LinearLayout, so getRoot returns ConstraintLayout, and
   * bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpinionCancel;

  @NonNull
  public final Button btnOpinionConfirm;

  @NonNull
  public final EditText etInputOpinion;

  @NonNull
  public final LinearLayout layoutBottomOption;

  @NonNull
  public final LinearLayout llExplainLayout;

  /**
   * This is a second ConstraintLayout, separate from rootView and reached by its own id lookup
   * below the root.
   */
  @NonNull
  public final ConstraintLayout loadCl;

  /**
   * Typed with a class from an external library. Whatever view carries the loader id must be an
   * MKLoader, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MKLoader loader;

  @NonNull
  public final LinearLayout opinionL;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tvCommonPhrases;

  @NonNull
  public final TextView tvDepict;

  /**
   * Arguments are stored in the order bind passes them. Several share a type (three LinearLayouts,
   * three TextViews, two Buttons), so swapping two of them would compile and silently mislabel the
   * fields.
   */
  private DialogInputOpinionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpinionCancel, @NonNull Button btnOpinionConfirm,
      @NonNull EditText etInputOpinion, @NonNull LinearLayout layoutBottomOption,
      @NonNull LinearLayout llExplainLayout, @NonNull ConstraintLayout loadCl,
      @NonNull MKLoader loader, @NonNull LinearLayout opinionL, @NonNull TextView tipTv,
      @NonNull TextView tvCommonPhrases, @NonNull TextView tvDepict) {
    this.rootView = rootView;
    this.btnOpinionCancel = btnOpinionCancel;
    this.btnOpinionConfirm = btnOpinionConfirm;
    this.etInputOpinion = etInputOpinion;
    this.layoutBottomOption = layoutBottomOption;
    this.llExplainLayout = llExplainLayout;
    this.loadCl = loadCl;
    this.loader = loader;
    this.opinionL = opinionL;
    this.tipTv = tipTv;
    this.tvCommonPhrases = tvCommonPhrases;
    this.tvDepict = tvDepict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The returned root has no parent layout params until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the layout params, and attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputOpinionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and keeps the id of the failed lookup. If
    // load_cl is absent, id equals R.id.load_cl when control reaches the message, even if loader
    // is missing as well.
    missingId: {
      id = R.id.btn_opinion_cancel;
      Button btnOpinionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOpinionCancel == null) {
        break missingId;
      }

      id = R.id.btn_opinion_confirm;
      Button btnOpinionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnOpinionConfirm == null) {
        break missingId;
      }

      id = R.id.et_input_opinion;
      // The declared EditText type drives the implicit cast from the generic lookup. A view of an
      // unrelated class under et_input_opinion throws ClassCastException here.
      EditText etInputOpinion = ViewBindings.findChildViewById(rootView, id);
      if (etInputOpinion == null) {
        break missingId;
      }

      // R.id.layout_bottom_option is one shared id constant that the password dialog binding also
      // uses. Each binding searches only its own root.
      id = R.id.layout_bottom_option;
      LinearLayout layoutBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOption == null) {
        break missingId;
      }

      id = R.id.ll_explain_layout;
      LinearLayout llExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExplainLayout == null) {
        break missingId;
      }

      id = R.id.load_cl;
      ConstraintLayout loadCl = ViewBindings.findChildViewById(rootView, id);
      if (loadCl == null) {
        break missingId;
      }

      id = R.id.loader;
      MKLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.opinion_l;
      LinearLayout opinionL = ViewBindings.findChildViewById(rootView, id);
      if (opinionL == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.tv_common_phrases;
      TextView tvCommonPhrases = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPhrases == null) {
        break missingId;
      }

      id = R.id.tv_depict;
      TextView tvDepict = ViewBindings.findChildViewById(rootView, id);
      if (tvDepict == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DialogInputOpinionBinding((ConstraintLayout) rootView, btnOpinionCancel,
          btnOpinionConfirm, etInputOpinion, layoutBottomOption, llExplainLayout, loadCl, loader,
          opinionL, tipTv, tvCommonPhrases, tvDepict);
    }
    // getResourceName converts the int id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
