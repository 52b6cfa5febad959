package com.belvavik.olinking.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {
    /**
     * unicode 转 emoji 表情
     */
    public static String unicode2Str(String str) {
        if (str == null) return str;
        String[] array = str.split("\\\\u");
        StringBuilder result = new StringBuilder(array[0]);
        try {
            for (int i = 1; i < array.length; i++) {
                String code = array[i];
                result.append((char) Integer.parseInt(code.substring(0, 4), 16));
                if (code.length() > 4) {
                    result.append(code.substring(4));
                }
            }
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            return str;
        }
        return result.toString();
    }

    /**
     * 按字符范围判断单个字符是否是emoji
     *
     * @return 是 emoji表情，返回true，否则返回false
     */
    private static boolean isEmojiCharacter(char c) {
        // Flags every char outside the XML 1.0 character ranges, which include the surrogate
        // halves 0xD800 to 0xDFFF. An emoji outside the Basic Multilingual Plane is therefore
        // escaped as two surrogates.
        return !((c == 0x0) ||
                (c == 0x9) ||
                (c == 0xA) ||
                (c == 0xD) ||
                ((c >= 0x20) && (c <= 0xD7FF)) ||
                ((c >= 0xE000) && (c <= 0xFFFD)));
    }

    public static String unicode2String(String unicode) {
        StringBuilder string = new StringBuilder();

        // 以 \ u 分割成字符数组
        String[] hex = unicode.split("\\\\u");

        // Text before the first escape is dropped, and each piece must be hex only; any trailing
        // non-hex text makes parseInt throw.
        for (int i = 1; i < hex.length; i++) {
            // 转换出每一个代码点
            int data = Integer.parseInt(hex[i], 16);
            // 追加成 string
            string.append((char) data);
        }
        return string.toString();
    }

    public static String unicodeToString(String unicode) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(unicode);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            unicode = unicode.replace(matcher.group(1), ch + "");
        }
        return unicode;
    }

    public static String str2Unicode(String emoji) {
        StringBuilder unicode = new StringBuilder();
        if (!TextUtils.isEmpty(emoji)) {
            for (int i = 0; i < emoji.length(); i++) {
                char c = emoji.charAt(i);
                if (isEmojiCharacter(c)) {
                    unicode.append("\\u" + Integer.toHexString(c));
                } else {
                    unicode.append(emoji.charAt(i));
                }
            }
        }
        return unicode.toString();
    }

    public static String stringToUtf8(String string) {
        String result = null;
        try {
            result = URLEncoder.encode(string, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String utf8ToString(String string) {
        String result = null;
        try {
            result = URLDecoder.decode(string, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
