/*
 * Builds InputFilters for text fields: a platform length cap and filters that drop disallowed
 * characters from newly typed or pasted text. Each character filter scans only source from start
 * to end and keeps allowed characters in order. Following the InputFilter contract, it returns
 * null when nothing was removed, so the input is accepted unchanged with its spans. Otherwise it
 * returns the reduced string.
 */
package com.belvavik.app.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入框的过滤器：长度限制和各类字符限制。字符过滤器会去掉输入中不允许的字符
 */
public class FilterUtils {

    /** 最多输入max个字符 */
    public static InputFilter lengthFilter(int max) {
        return new InputFilter.LengthFilter(max);
    }

    /** 过滤表情符号 */
    public static InputFilter emojiFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The text is walked by code point, so a character stored as a surrogate pair is
                // kept or dropped as a whole: for a, U+1F600, b the two middle chars go and ab is
                // returned.
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                int i = start;
                while (i < end) {
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        changed = true;
                    } else {
                        // Appending by char range keeps both surrogate halves of a kept
                        // supplementary character.
                        sb.append(source, i, i + count);
                    }
                    i += count;
                }
                return changed ? sb.toString() : null;
            }
        };
    }

    /** 只能输入数字 */
    public static InputFilter pureNumberFilter() {
        return patternFilter("[0-9]");
    }

    /** 只能输入字母和数字 */
    public static InputFilter charNumFilter() {
        return patternFilter("[a-zA-Z0-9]");
    }

    /** 只能输入字母、数字和下划线 */
    public static InputFilter charNumUnlineFilter() {
        return patternFilter("[a-zA-Z0-9_]");
    }

    /** 只能输入邮箱地址中的字符：字母、数字和 @ . _ - */
    public static InputFilter mailCharFilter() {
        return patternFilter("[a-zA-Z0-9@._\\-]");
    }

    /** 只能输入汉字、字母和数字 */
    public static InputFilter normalCharFilter() {
        return patternFilter("[\\u4e00-\\u9fa5a-zA-Z0-9]");
    }

    /** 只能输入数字和连接符“-”，用于座机号码 */
    public static InputFilter numConncFilter() {
        return patternFilter("[0-9\\-]");
    }

    /** 逐个字符检查，去掉不匹配regex的字符 */
    private static InputFilter patternFilter(String regex) {
        final Pattern pattern = Pattern.compile(regex);
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                // Checks single chars, and a surrogate half matches none of these classes, so any
                // character outside the Basic Multilingual Plane is removed by every pattern
                // filter.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // With pureNumberFilter, pasting 12a3 keeps 1, 2 and 3 and returns 123.
                    if (pattern.matcher(String.valueOf(c)).matches()) {
                        sb.append(c);
                    } else {
                        changed = true;
                    }
                }
                // A returned String replaces the input and carries none of its spans; null keeps
                // the original as typed.
                return changed ? sb.toString() : null;
            }
        };
    }

    private static boolean isEmoji(int codePoint) {
        // Whole blocks are matched, so non-emoji symbols inside these ranges are removed as well.
        // The joiner, the keycap mark and the variation selectors are dropped too, so the keycap
        // sequence 1, FE0F, 20E3 leaves just the digit 1.
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF     // 各类表情和符号
                || codePoint >= 0x2600 && codePoint <= 0x27BF   // 杂项符号和装饰符号
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF   // 箭头和几何符号
                || codePoint >= 0xFE00 && codePoint <= 0xFE0F   // 变体选择符
                || codePoint == 0x200D || codePoint == 0x20E3;  // 连接符和组合键帽
    }
}
