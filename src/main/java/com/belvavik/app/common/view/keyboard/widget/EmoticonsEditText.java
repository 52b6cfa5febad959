/*
 * An edit box whose emoticon codes show as images. Every insertion reaches onTextChanged, which
 * rescans the changed range plus a margin through EmojiUtils.spanEmoticons. insertText and
 * deleteBackward edit the Editable directly, so they go through that same path. deleteBackward can
 * remove a whole bracketed code in one step.
 */
package com.belvavik.app.common.view.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.belvavik.app.common.view.keyboard.utils.EmojiUtils;

/**
 * 支持表情的输入框：输入或插入的表情文字（如"[开心]"）显示成表情图片，getText()得到的仍是文字
 */
public class EmoticonsEditText extends AppCompatEditText {

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Pure deletions (lengthAfter 0) skip the rescan.
        if (lengthAfter > 0 && getText() != null) {
            // 表情文字可能跨越本次改动的边界，所以向前多查一段
            int from = Math.max(0, start - 10);
            int to = Math.min(getText().length(), start + lengthAfter + 10);
            // Uses the same 1.3 size factor as spannableEmoticonFilter, so images match those in
            // TextViews.
            EmojiUtils.spanEmoticons(getContext(), getText(), from, to, (int) (getTextSize() * 1.3f));
        }
    }

    /** 在光标处插入文字（如表情文字），有选中内容时替换选中内容 */
    public void insertText(CharSequence text) {
        if (getText() == null) {
            return;
        }
        // Selection offsets are -1 when there is no cursor, and clamping puts the text at the
        // start. min/max also handles a selection made from right to left.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        getText().replace(Math.min(start, end), Math.max(start, end), text);
    }

    /** 删除光标前的一个字符或一个完整的表情文字 */
    public void deleteBackward() {
        if (getText() == null) {
            return;
        }
        // Works from the selection start only, so a selected range is not itself the deleted span.
        int end = getSelectionStart();
        if (end <= 0) {
            return;
        }
        String before = getText().subSequence(0, end).toString();
        int start = end - 1;
        // For "ab[smile]" with end 9, lastIndexOf('[') is 2 and no "]" lies before index 8, so
        // start becomes 2 and "[smile]" goes. For "[x]y]", a "]" at 2 follows the "[" at 0, so
        // only one character is removed.
        if (before.endsWith("]")) {
            int open = before.lastIndexOf('[');
            if (open >= 0 && before.lastIndexOf(']', end - 2) < open) {
                start = open;
            }
        }
        getText().delete(start, end);
    }
}
