/*
 * Static checks for form input such as names, phone numbers, codes, passwords and emails. Each
 * check is independent and works only on the given string: some return a boolean and others return
 * an int status code. The int results come from a chain of checks in a fixed order, so the first
 * rule a string fails decides its code.
 */
package com.belvavik.olinking.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class InputStringStandard {

    /**
     * 验证公司、部门、职位、成员姓名
     * 验证成功 isMark = 1; 验证失败:内容为空isMark = 2; 验证失败:长度超过20，isMark = 3;特殊字符，isMark =
     * 4;
     */
    public static int checkAccountMark(String mark) {
        // Null or empty comes first, so it yields 2 before the length or character checks run.
        if (TextUtils.isEmpty(mark)) {
            return 2;
        } else {
            // Length counts UTF-16 chars, so 20 CJK characters still pass with 1 while 21 letters
            // give 3.
            if (mark.length() > 20) {
                return 3;
            } else {
                // 空格/./。、/$@%&#
                // Only ASCII letters, digits and CJK ideographs U+4E00 to U+9FA5 pass; spaces and
                // punctuation give 4.
                boolean b = Pattern.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$", mark);
                if (b) {
                    return 1;
                } else {
                    return 4;
                }
            }
        }
    }

    /**
     * 手机输入框内容是否合法 规则:以13456789开头的手机号码
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // matches() needs the whole string: a 1, then one of 3 to 9, then nine digits, so 11
        // digits in all; "13812345678" passes and "12812345678" fails.
        String s = "[1][3456789]\\d{9}";
        return mobiles.matches(s);
    }

    /**
     * 电话输入框内容是否合法 规则:1~20个数字,有区号的情况下 区号中间加“-” 例如:86-09xxx
     */
    public static boolean isPhoneNo(String phoneNo) {
        if (TextUtils.isEmpty(phoneNo)) {
            return false;
        }
        // Each hyphenated alternative pairs an n-digit prefix with 1 to 19-n digits, so digits
        // total at most 19 beside the hyphen; "86-0912345" matches the 2-digit branch, and the
        // last branch takes 1 to 20 bare digits.
        String regex = "^(\\d)-(\\d){1,18}$|^(\\d){2}-(\\d){1,17}$|^(\\d){3}-(\\d){1,16}$|^(\\d){4}" +
                "-(\\d){1,15}$" +
                "|^(\\d){5}-(\\d){1,14}$|^(\\d){6}-(\\d){1,13}$|^(\\d){7}-(\\d){1,12}$|^(\\d){8}-(\\d){1,11}$" +
                "|^(\\d){9}-(\\d){1,10}$|^(\\d){10}-(\\d){1,9}$|^(\\d){11}-(\\d){1,8}$" +
                "|^(\\d){12}-(\\d){1,7}$|^(\\d){13}-(\\d){1,6}$|^(\\d){14}-(\\d){1,5}$|^(\\d){15}-(\\d){1,4}$" +
                "|^(\\d){16}-(\\d){1,3}$|^(\\d){17}-(\\d){1,2}$|^(\\d){18}-(\\d)$|^(\\d){1,20}$";
        return phoneNo.matches(regex);
    }

    /**
     * 验证是否为6位数字
     */
    public static boolean isSixDigits(String str) {
        // \d here means ASCII 0 to 9 only, and the pattern must cover the whole string.
        return Pattern.matches("\\d{6}", str);
    }

    /**
     * 验证验证码
     */
    public static boolean detectIdentifyCode(String identifyCode) {
        if (TextUtils.isEmpty(identifyCode)) {
            return false;
        }
        // Only the length is checked, so any six characters, digits or not, pass.
        return identifyCode.length() == 6;
    }

    /**
     * 验证密码的合法性 验证失败:为空isDetect = 2;包含空格isDetect = 3; 密码长度<8,isDetect =
     * 4,;密码长度>32,isDetect = 5;密码含有特殊字符，isDetect = 6;密码没有同时包含字母和数字，isDetect =
     * 7;密码校验成功：isDetect = 1;
     */
    public static int detectPassword(String password) {
        // Null gets its own code 0, apart from the 2 for an empty string.
        if (password == null) {
            return 0;
        }
        if (password.isEmpty()) {
            // 密码为空
            return 2;
        } else if (password.contains(" ")) {
            return 3;
        } else if (password.length() < 8) {
            return 4;
        } else if (password.length() > 32) {
            return 5;
        } else {
            boolean containS$ = false;// 是否含有字母
            boolean isDigit = false;//是否有数字
            for (int i = 0, len = password.length(); i < len; i++) {
                char s1 = password.charAt(i);
                // Only ASCII letters and digits are accepted; any other char, including non-ASCII
                // ones, returns 6 at once.
                if ((s1 >= 48 && s1 <= 57) || (s1 >= 65 && s1 <= 90) ||
                        (s1 >= 97 && s1 <= 122)) {
                    // 48-57数字0~9
                    // 65-90字母A~Z大写
                    // 97-122字母a~z小写
                    if ((s1 >= 65 && s1 <= 90) || (s1 >= 97 && s1 <= 122)) {
                        containS$ = true;
                    } else if (s1 >= 48 && s1 <= 57) {
                        isDigit = true;
                    }
                } else {
                    // 密码含有特殊字符
                    return 6;
                }
            }
            //是否同时包含字符和数字
            if (!containS$ && !isDigit) {
                return 7;
            } else if (!containS$ || !isDigit) {
                return 7;
            }
        }
        return 1;
    }

    /**
     * 验证企业名称 验证通过返回true;验证失败返回false
     */
    public static boolean isEntNameLegal(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        } else {
            boolean b = Pattern.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$", name);
            if (b) {
                // Same character set as checkAccountMark, but up to 50 chars are allowed and the
                // result is a boolean.
                return name.length() <= 50;
            } else {
                return false;
            }
        }
    }

    public static boolean isValidEmail(String email) {
        Pattern emailer = Pattern.compile("\\w+@(\\w+\\.){1,3}\\w+");
        return email != null && emailer.matcher(email).matches();
    }
}
