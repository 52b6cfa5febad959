/*
 * Request codes for starting activities for a result, plus a helper that derives a code from a
 * class. A method and a field are both named ACTIVITY; Java keeps methods and fields apart, so
 * ACTIVITY(cls) and ACTIVITY resolve separately. Fixed and derived codes share one int space, so a
 * derived value can equal a fixed one.
 */
package com.belvavik.olinking.constants;

/**
 * 请求码定义
 */
public class RequestCodeCnsts {
    /**
     * 修改个人头像
     */
    public static final int PICK_PHOTO = 0x0111;
    /**
     * 拍照完成，调用裁剪
     */
    public static final int CROP_PICTURE = 0x0112;
    /**
     * 调用相机拍照
     */
    public static final int TAKE_PHOTO = 0x0113;
    /**
     * 调用相机拍照,并开启上传照片任务
     */
    public static final int TAKE_PHOTO_UPLOAD = 0x0114;
    /**
     * 选择文件
     */
    public static final int PICK_FILE = 0x0115;
    /**
     * 选择人
     */
    public static final int PICK_PERSON = 0x0117;

    /**
     * 百度地图
     */
    public static final int BAIDU_MAP = 0x0121;

    /**
     * 百度地图回到当前位置
     */
    public static final int BAIDU_MAP_DANG_QIAN = 0x0122;

    /**
     * Activity<->直接调用时的请求码，由类哈希逐位右移至小于65536得到
     */
    public static final int ACTIVITY(Class activity) {
        // Class does not override hashCode, so the start value is an identity hash and can differ
        // between runs. Example: 200000 halves to 100000 and then to 50000, which is returned. A
        // negative hash skips the loop and is returned unchanged.
        int hashCode = activity.hashCode();
        while (hashCode >= 65536) hashCode >>= 1; // 将hashCode限制在0xffff以内
        return hashCode;
    }

    /**
     * Small decimal codes sit beside the hex ones in the same int space.
     */
    public static final int REQUEST_CODE_PICK_VIDEO = 4;
    /**
     * 选择音频
     */
    public static final int REQUEST_CODE_PICK_AUDIO = 5;
    /**
     * 选择一张图来给web端
     */
    public static final int REQUEST_CODE_PICK_PHOTO_FOR_WEB = 34;
    /**
     * 选择审批生成的文件
     */
    public static final int REQUEST_CODE_PICK_APPROVAL = 3;


    /**
     * 自由活动类请求码
     */
    public static final int ACTIVITY = 305;
}
