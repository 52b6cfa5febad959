/*
 * Binds the layout_comment_view layout, a LinearLayout root holding ImageView and Button controls,
 * an EmoticonsEditText, nested layouts and a FuncLayout, to typed public fields. Every instance is
 * created through bind, whether it is called from the inflate overloads or by a caller holding an
 * already inflated view. bind looks up six views in a fixed order and constructs the binding only
 * when all of them are found, so no field of an instance is null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.app.common.view.keyboard.widget.EmoticonsEditText;
import com.belvavik.app.common.view.keyboard.widget.FuncLayout;
import com.belvavik.olinking.R;

/**
 * A view binding for a resource with filename {layout/layout_comment_view.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutCommentViewBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView btnFace;

  public final Button btnSend;

  /**
   * Typed as EmoticonsEditText; if the view under et_chat is of another class, the assignment from
   * the generic lookup throws ClassCastException.
   */
  public final EmoticonsEditText etChat;

  public final LinearLayout llInput;

  public final FuncLayout lyKvml;

  public final RelativeLayout rlInput;

  private LayoutCommentViewBinding(LinearLayout rootView, ImageView btnFace, Button btnSend,
      EmoticonsEditText etChat, LinearLayout llInput, FuncLayout lyKvml, RelativeLayout rlInput) {
    this.rootView = rootView;
    this.btnFace = btnFace;
    this.btnSend = btnSend;
    this.etChat = etChat;
    this.llInput = llInput;
    this.lyKvml = lyKvml;
    this.rlInput = rlInput;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * has no layout params derived from a parent.
   */
  @NonNull
  public static LayoutCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and leaves attaching to addView, so the inflater returns
    // the layout's root instead of parent.
    final View root = inflater.inflate(R.layout.layout_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_face, btn_send, et_chat, ll_input, ly_kvml and then rl_input. The first one
    // that returns null breaks out with id still holding its resource id.
    missingId: {
      id = R.id.btn_face;
      ImageView btnFace = ViewBindings.findChildViewById(rootView, id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EmoticonsEditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ly_kvml;
      FuncLayout lyKvml = ViewBindings.findChildViewById(rootView, id);
      if (lyKvml == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires a LinearLayout root.
      return new LayoutCommentViewBinding((LinearLayout) rootView, btnFace, btnSend, etChat,
          llInput, lyKvml, rlInput);
    }
    // For example, with the first three views present and ll_input absent, id equals R.id.ll_input
    // and the message ends in id/ll_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
