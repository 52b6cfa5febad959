/*
 * Binds four views of a CommentView by id into its fields and clears them again on unbind.
 */
package com.belvavik.olinking.customerview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.app.common.view.keyboard.widget.EmoticonsEditText;
import com.belvavik.app.common.view.keyboard.widget.FuncLayout;
import com.belvavik.olinking.R;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  public CommentView_ViewBinding(CommentView target) {
    // The target itself serves as the view hierarchy searched for the ids.
    this(target, target);
  }

  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted field
    // name goes into that error message.
    target.mEtChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mEtChat'", EmoticonsEditText.class);
    target.mBtnFace = Utils.findRequiredViewAsType(source, R.id.btn_face, "field 'mBtnFace'", ImageView.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", Button.class);
    target.mLyKvml = Utils.findRequiredViewAsType(source, R.id.ly_kvml, "field 'mLyKvml'", FuncLayout.class);
  }

  @Override
  public void unbind() {
    CommentView target = this.target;
    // A second unbind throws because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtChat = null;
    target.mBtnFace = null;
    target.mBtnSend = null;
    target.mLyKvml = null;
  }
}
