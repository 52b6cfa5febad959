/*
 * Shared identifiers: message categories for system notices, chat target kinds, the success
 * response code, attendance states, selection-mode flags and punch states. Several groups reuse
 * the same small numbers; for example SYSNEWS_ZERO, SYSTEM, ATTENDANCE_ON and CHECK_IN are all 0.
 * A value only has meaning together with the group it is compared against.
 */
package com.belvavik.olinking.constants;

public class IdentifierCnsts {
    //ID_WORK_NOTICE-100000公文通知
    public static final String ID_WORK_NOTICE = "100000";
    public static final int SYSNEWS_ZERO = 0;
    public static final int SYSNEWS_SHARE = 2;//分享动态，点赞评论信息提醒中的消息类别标示
    public static final int SYSNEWS_APPROVAL = 5;//审批模块，信息提醒中的消息类别标示
    public static final int SYSNEWS_FRIENDS = 6;//消息列表回话，系统说明中的消息类别标示
    public static final int SYSNEWS_SCHEDULE = 7;//日程，在消息列表回话中显示列表类别标示
    public static final int SYSNEWS_NEWS = 8;//会话中的动态提醒类别标示
    public static final int SYSNEWS_NOTICE = 9;//会话中的日程提醒类别标示
    public static final int SYSNEWS_ATTENDANCE=11;//考勤提醒信息
    public static final int SYSNEWS_ATTENDANCE_TIPS=12;//考勤考勤提示信息，针对无排班对象
    public static final int SYSNEWS_CIRCULAITON_TIPS=17;//审批传阅提示信息
    public static final int SYSNEWS_MEETING=20;//会议室申请通知

    public static final int SYSTEM = 0;// 表示系统
    public static final int PERSON = 1;// 表示个人
    public static final int GROUP = 2;// 表示群组
    public static final int GROUP_OF_COMPANY = 3;// 表示企业级通讯录
    public static final int GROUP_OF_ORG = 4;// 表示组织级通讯录

    /**
     * Kept as a string, so its leading zeros are part of the code and it must be compared as text.
     */
    public static final String RESPONSE_SUCCESS = "000000";

    public static final int ATTENDANCE_ON=0; // 未打卡
    public static final int ATTENDANCE_ABS=1; //缺卡
    public static final int ATTENDANCE_LATE=2; //迟到
    public static final int ATTENDANCE_AFL = 3; //非法考勤
    public static final int ATTENDANCE_REST = 4; // 休息
    public static final int ATTENDANCE_LE =5; // 早退
    public static final int ATTENDANCE_NI =6; // 无行为记录

    /**
     * Carries the same comment as ATTENDANCE_ON but a different value (7 against 0), so the two
     * are not interchangeable.
     */
    public static final int ATTENDANCE_NO = 7; // 未打卡
    public static final int ATTENDANCE_OUT=8; //进出不在办公地点

    public static final int MULTIPLE_MODE = 0x0011;
    public static final int SINGLE_MODE = 0x0010;


    // 打卡状态
    public static final int CHECK_IN = 0;
    public static final int CHECK_OFF = 1;
    public static final int CHECK_OUT = 2;

}
