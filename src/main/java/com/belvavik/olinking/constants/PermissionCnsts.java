/*
 * Request codes sent with runtime permission requests, one per purpose, so the result callback can
 * tell which request came back. Each value is distinct.
 */
package com.belvavik.olinking.constants;

public class PermissionCnsts {
    public static final int STORAGE = 0x0001;//读取附件数据时候请求的权限标识
    public static final int CAMERA = 0x0002;//打开相机时候请求的权限标识
    public static final int RECORD = 0x0003;//录音需要麦克风权限标识
    public static final int Device = 0x0004;//获取设备信息 必须要的权限
    public static final int LOCATION = 0x0005; //申请定位权限
    public static final int INSTALL = 0x0006; //自动更新申请安装权限
    public static final int CONTACTS = 0x0007; //申请通讯录权限
}
