/*
 * Bottom comment bar that switches between the soft keyboard and an emoticon panel below the input
 * field. Focus on the input or a click on it hides the panel and calls onSoftPop, and the face
 * button toggles between panel and keyboard. reset hides both and calls onSoftClose only if
 * something was open. The bar is inflated in the constructor; when the view also gets XML
 * children, onFinishInflate moves the bar after them.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.view.keyboard.widget.EmoticonsEditText;
import com.belvavik.app.common.view.keyboard.widget.FuncLayout;
import com.belvavik.olinking.R;

/**
 * 底部评论输入栏：输入框、表情按钮、发送按钮（发送由所在页面处理 R.id.btn_send 的点击）和表情面板
 */
public class CommentView extends LinearLayout {

    /**
     * Butter Knife fills these four fields from layout_comment_view during the constructor.
     */
    @BindView(R.id.et_chat)
    EmoticonsEditText mEtChat;

    @BindView(R.id.btn_face)
    ImageView mBtnFace;

    @BindView(R.id.btn_send)
    Button mBtnSend;

    @BindView(R.id.ly_kvml)
    FuncLayout mLyKvml;

    private OnCommentListener mOnCommentListener;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_comment_view, this, true);
        ButterKnife.bind(this);
        // The panel starts hidden, so the bar opens with only the input row.
        mLyKvml.setVisibility(GONE);
        // 点输入框：收起表情面板，弹出键盘
        mEtChat.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mLyKvml.setVisibility(GONE);
                if (mOnCommentListener != null) {
                    mOnCommentListener.onSoftPop();
                }
            }
        });
        mEtChat.setOnClickListener(v -> {
            mLyKvml.setVisibility(GONE);
            if (mOnCommentListener != null) {
                mOnCommentListener.onSoftPop();
            }
        });
        // 表情按钮：在表情面板和键盘之间切换
        mBtnFace.setOnClickListener(v -> {
            // With the panel open, it is closed and the keyboard is brought back by focusing the
            // input.
            if (mLyKvml.getVisibility() == VISIBLE) {
                mLyKvml.setVisibility(GONE);
                mEtChat.requestFocus();
                showSoftInput();
            } else {
                // The keyboard is hidden before the panel shows; onSoftPop is reported for the
                // panel as well, so listeners treat both as an open input area.
                hideSoftInput();
                mLyKvml.setVisibility(VISIBLE);
                if (mOnCommentListener != null) {
                    mOnCommentListener.onSoftPop();
                }
            }
        });
    }

    /**
     * 作为页面根布局时（activity_comment_base），输入栏排在页面内容之后，位于底部
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is the bar inflated in the constructor, and children from XML follow it;
        // removing it and adding it again puts it last. This only runs when the view comes from
        // XML, and with no XML children the bar simply returns as the only child.
        View bar = getChildAt(0);
        removeViewAt(0);
        addView(bar);
    }

    public EditText getEditText() {
        return mEtChat;
    }

    public void setOnCommentListener(OnCommentListener listener) {
        mOnCommentListener = listener;
    }

    /**
     * 收起键盘和表情面板
     */
    public void reset() {
        hideSoftInput();
        // Read before the panel is hidden so onSoftClose only fires after a real open state; focus
        // on the input counts as open.
        boolean wasOpen = mLyKvml.getVisibility() == VISIBLE || mEtChat.hasFocus();
        mLyKvml.setVisibility(GONE);
        if (mOnCommentListener != null && wasOpen) {
            mOnCommentListener.onSoftClose();
        }
    }

    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEtChat, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public interface OnCommentListener {
        void onSoftPop();

        void onSoftClose();
    }
}
