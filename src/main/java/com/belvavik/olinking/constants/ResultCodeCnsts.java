/*
 * Result codes returned by picker, camera and map screens, plus a class-derived code and a fixed
 * code that are both named ACTIVITY, one a method and one a field.
 */
package com.belvavik.olinking.constants;

/**
 * 返回码定义
 */
public class ResultCodeCnsts {
    /**
     * 选择人,返回码
     */
    public static final int PICK_PERSON = 0x0122;
    /**
     * 选择头像返回码
     */
    public static final int PICK_PHOTO = 0x011C;
    /**
     * 拍照返回码
     */
    public static final int TAKE_PHOTO = 0x011E;
    /**
     * 选择文件
     */
    public static final int PICK_FILE = 0x0120;

    /**
     * 百度地图
     */
    public static final int BAIDU_MAP = 0x012C;

    /**
     * Activity<->直接调用时的返回码，由类哈希每次右移2位至不大于65536得到
     */
    public static final int ACTIVITY(Class activity) {
        // Shifts right by two bits on each pass while the value is above 65536. Example: 300000
        // becomes 75000 and then 18750. Exactly 65536 and negative hashes are returned unchanged.
        int hashCode = activity.hashCode();
        while (hashCode > 65536) hashCode >>= 2; // 缩小resultCode的取值范围
        return hashCode;
    }

    /**
     * 自由活动类返回码
     */
    public static final int ACTIVITY = 316;
}
