/*
 * Shows bracketed emoticon codes as image spans. spannableEmoticonFilter wraps a TextView's string
 * in a SpannableString and passes it to spanEmoticons. That method scans a character range with a
 * regex and looks each match up in DefEmoticons.sQqEmoticonHashMap. For each known code it lays a
 * square ImageSpan over the code's characters, so the text itself still holds the codes.
 */
package com.belvavik.app.common.view.keyboard.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文本中的表情文字（如"[开心]"）显示成表情图片
 */
public class EmojiUtils {

    /**
     * Matches "[" followed by one or more characters that are not brackets, then "]". For example,
     * "[[a]" matches only "[a]", and "[]" never matches.
     */
    private static final Pattern EMOTICON_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * 给TextView设置文本，其中DefEmoticons里有的表情文字显示成与文字同高的图片
     */
    public static void spannableEmoticonFilter(TextView tv, String content) {
        if (content == null) {
            tv.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(content);
        // The image side is 1.3 times the text size: 40px text gives a 52px image.
        int size = (int) (tv.getTextSize() * 1.3f);
        spanEmoticons(tv.getContext(), spannable, 0, content.length(), size);
        tv.setText(spannable);
    }

    /**
     * 在start到end之间查找表情文字并替换为图片（已有图片的位置不重复处理）
     *
     * @param size 图片的边长，像素
     */
    public static void spanEmoticons(Context context, Spannable spannable, int start, int end, int size) {
        // Matching runs on the sub-range, so match offsets count from start and are shifted back
        // by start below.
        Matcher matcher = EMOTICON_PATTERN.matcher(spannable.subSequence(start, end));
        while (matcher.find()) {
            Integer resId = DefEmoticons.sQqEmoticonHashMap.get(matcher.group());
            if (resId == null) {
                continue;
            }
            int spanStart = start + matcher.start();
            int spanEnd = start + matcher.end();
            // Codes already covered by an ImageSpan are skipped, so scanning an overlapping range
            // again does not stack a second image on them.
            if (spannable.getSpans(spanStart, spanEnd, ImageSpan.class).length > 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            // A code whose drawable cannot be loaded is left as plain text.
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            // ALIGN_BOTTOM sets the image's bottom on the line's bottom. EXCLUSIVE_EXCLUSIVE keeps
            // text typed at either edge out of the span.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
