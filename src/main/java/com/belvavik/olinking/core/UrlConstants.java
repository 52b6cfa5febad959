/*
 * Builds the app's server endpoint URLs by joining a handful of base domains, read from ApiUtils
 * when an instance is constructed, with fixed paths or trxCode query values. One instance is kept
 * in a static slot: getInstance creates it on first use, and setInstance replaces it with a fresh
 * one that re-reads every domain. The constructor also writes three static base fields, which the
 * static gen helpers read to build file preview, thumbnail and image links, so those helpers
 * depend on an instance having been built first. A few constants, such as the privacy-policy
 * links, are fixed and do not depend on ApiUtils.
 */
package com.belvavik.olinking.core;

import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * Endpoints are public, non-final instance fields assigned in the constructor. The strings seen
 * through one instance stay as built unless something assigns to them. A later setInstance yields
 * a new object but leaves the old object's strings unchanged.
 */
public class UrlConstants {

    /**
     * Code-push server roots are plain static strings, not built from ApiUtils. Neither the
     * constructor nor setInstance changes them, and because they are not final they can be
     * reassigned at runtime.
     */
    public static String CODE_PUSH_URL_RELEASE = "http://codepush.vendor.example:3000/";

    /**
     * Test counterpart of the release code-push root. Both end with a slash, so a path can be
     * appended without adding a separator.
     */
    public static String CODE_PUSH_URL_TEST = "http://203.0.113.171:3000/";

    /**
     * Cached singleton. It is null until getInstance or setInstance first runs, and setInstance
     * replaces it wholesale.
     */
    private static UrlConstants urlInstance;

    /**
     * Static even though the constructor fills it, so one value is shared by every instance and by
     * genNewsUrlByKey and genUrlByKey. Each new construction overwrites it with the current
     * user-center domain.
     */
    private static String BASE_USER_CENTER ;
    /**
     * Business domain. Most endpoints below are this value followed by service?trxCode=..., so one
     * service path is told apart only by the trxCode query value.
     */
    private String BASE_BIZ_DOMAIN ;
    /**
     * Read only inside the constructor, where it yields the pc/ prefix for the H5 page templates,
     * the news share template and the attachment upload.
     */
    private String BASE_WEB_FORM_DOMAIN ;
    /**
     * Platform domain behind the exception upload, version check, adverts, form parser, bill, work
     * order, team center and search-history endpoints.
     */
    private String BASE_OPERATE_PLATFORM_DOMAIN_NEW ;
    /**
     * Public static and written by each construction. genUrlById reads it, so its value follows
     * the most recently built instance.
     */
    public static String BASE_MICROSERVICE_DOMAIN ;
    /**
     * Public static file domain. The cloud/ token, upload and delete endpoints use it, and so do
     * both genUrlByDocId overloads.
     */
    public static String BASE_EDP_FILE_DOMAIN ;
    /**
     * Seal domain stored exactly as ApiUtils returns it, with no path appended here.
     */
    public String BASE_SEAL_DOMAIN ;
    /**
     * Message host kept as a raw value copied from ApiUtils rather than joined into a URL.
     */
    public String MESSAGE_HOST ;
    /**
     * Stored as a String, so no numeric parsing or range check happens here.
     */
    public String MESSAGE_PORT ;

    // 上传异常信息通知
    public String URL_UPLOAD_EXCEPTION;
    // 首页广告
    public String URL_GET_ADVERT_LIST;

    // 上传附件
    public String URL_UPLOAD_ATTACHMENT;

    /**
     *  隐私政策链接
     */
    public static final String TEST_PRIVACY_URL = "https://www.test.vendor.example/2.2.0/notice.html";
    /**
     * Privacy-policy links for three environments are compile-time constants.
     * URL_PRIVACY_AGREEMENT, by contrast, is built from the user-center domain at construction.
     */
    public static final String DEVELOP_PRIVACY_URL = "http://203.0.113.205:8080/app-2.2.0/notice.html";
    public static final String RELEASE_PRIVACY_URL = "https://www.vendor.example/notice.html";

    // 获取当前网络环境无痕登录信息
    public String URL_ONE_KEY_LOGIN  ;
    /**
     * Auth-code and mobile-check endpoints sit on the user-center domain under mobileapp/ with .do
     * suffixes, like the verify-code and password endpoints around them.
     */
    public String URL_GET_AUTH_CODE ;
    public String URL_CHECK_MOBILE ;
    // 获取验证码
    public String URL_GET_VERITY_CODE ;
    //新版本校验验证码
    public String URL_CHECK_VERITY_CODE ;
    //修改密码
    public String URL_MODIFY_PSW ;

    /*--------------账号模块--------------*/
    public String URL_LOGIN;
    /**
     * Account endpoints mix domains. Registration, account update, industry, web login and
     * cancellation go to the user center, while login and password changes go through the business
     * trxCode service.
     */
    public String URL_REGISTER_USER;
    public String URL_MODIFY_ACCOUNT;
    public String URL_APP_GET_INDUSTRY;
    public String URL_WEB_LOGIN;
    public String URL_ACCOUNT_CANCELLATION;
    public String URL_MODIFY_PASSWORD;
    public String URL_MODIFY_APPROVAL_PASSWORD;
    public String URL_UPDATE_EMP_DATA;
    public String URL_BIND_PHONE_NUM;
    public String URL_CHECK_LOGIN_PSW;
    public String URL_SAVE_ICON;
    public String URL_GET_ORIGINAL_IMAGE_URL_BY_KEY;
    public String URL_GET_COMPRESSED_IMAGE_URL_BY_KEY;
    public String URL_SERVICE_PROTOCOL;
    public String URL_PRIVACY_AGREEMENT;

    /*--------------通讯录模块--------------*/
    public String URL_SEARCH_FRIEND;
    public String URL_APPLY_ADD_FRIEND;
    public String URL_DELETE_FRIEND;
    public String URL_IS_MY_FRIEND;
    public String URL_IS_CAN_SEND_MESSAGE;
    public String URL_GET_FRIEND_LIST;
    public String URL_GET_NEW_FRIEND_LIST;
    public String URL_AGREE_OR_REFUSE_FRIEND;
    public String URL_GET_GROUP_LIST;
    public String URL_START_GROUP_CHAT;
    public String URL_CHECK_GROUP_CHAT;
    public String URL_ADD_GROUP_MEMBER;
    public String URL_REMOVE_GROUP_MEMBER;
    public String URL_MODIFY_GROUP_NAME;
    public String URL_GET_GROUP_INFO;
    public String URL_JOIN_GROUP;
    public String URL_EXIT_GROUP;
    public String URL_GET_GROUP_MEMBERS;
    public String URL_GET_PARTNER_LIST;
    public String URL_GET_PARTNER_EMP_LIST;
    public String URL_GET_USER_INFO;
    public String URL_GET_USER_INFO_NO_COMPANY;
    public String URL_GET_USER_INFO_GAO_GUAN;
    public String URL_GET_DEPARTMENT_BY_ID;
    public String URL_ADD_EMPLOYEE;
    public String URL_GET_POSITION_LIST;
    public String URL_GET_MY_COMPANY_INFO;
    public String URL_GET_EMPLOYEE_LIST;
    public String URL_GET_EMP_BY_DEPT_ID;
    public String URL_CREATE_COMPANY;
    public String URL_SEARCH_CONTACTS;
    public String URL_SEARCH_COMPANIES;
    public String URL_ADD_PARTNER;
    public String URL_EDIT_EMP_INFO;
    public String URL_UNREGISTER_EMPLOYEE;
    public String URL_GET_PUBLIC_EMPLOYEE_LIST;
    public String URL_ADD_PUBLIC_EMPLOYEE;
    public String URL_GET_NEW_PARTNER_LIST;
    public String URL_AGREE_OR_REFUSE_PARTNER;
    public String URL_NEW_DEPARTMENT;
    public String URL_GET_ORG_CODE;

    /*--------------审核模块--------------*/
    public String URL_GET_UNDO_APPLYFORM_LIST;
    public String URL_GET_DONE_APPLYFORM_LIST;
    public String URL_GET_MY_APPLYFORM_LIST;
    public String URL_GET_CC_ME_APPLYFORM_LIST;
    public String URL_SEARCH_APPLYFORM_LIST;
    public String URL_GET_WORKFLOW_LIST;
    public String URL_ADD_APPLICATION_FOCUS;
    public String URL_ADD_APPLICATION_MARK;
    public String URL_WEB_FORM;
    public String URL_WORKFLOW;
    public String URL_GET_APPLICATION_FORM;
    /**
     * These four approval fields lack the URL_ prefix but are endpoints like the rest. Two of them
     * point at the platform form parser instead of the business service.
     */
    public String GET_APPROVAL_DETAIL;
    public String GET_APPROVAL_FORM;
    public String SEARCH_LINK_APPROVAL;
    public String GET_LINK_APPROVAL_FIELD_DATA;
    public String URL_GET_APPLICATION_FORM_DETAIL_BY_ID;
    public String URL_SUBMIT_APPLICATION_FORM;
    public String URL_SAVE_DRAFT_APPLICATION_FORM;
    public String URL_CANCEL_APPLICATION_FORM;
    public String URL_APPLICATION_FORM_START_INTERVIEW;
    public String URL_APPLICATION_FORM_BACK_APPLY;
    public String URL_APPLICATION_FORM_DISAGREE;
    public String URL_APPLICATION_FORM_AGREE;
    public String URL_GET_APPLICATION_FORM_OPINION;
    public String URL_GET_CAN_LINKED_FORM;
    public String URL_LINK_APPLICATION_FORM;
    public String URL_DEL_LINKED_APPLICATION_FORM;
    public String URL_GET_EMPLOYEE_BELONG_ORG;
    public String URL_GET_LINKED_APPLICATION_FORM;
    public String URL_GET_VALIDATE_APPROVAL_PASSWORD;
    public String URL_UPLOAD_ATTACH;
    public String URL_GET_ATTACH;
    public String URL_DELETE_ATTACH;
    public String URL_DOWNLOAD_ATTACH;
    public String URL_PREVIEW_ATTACH;

    /*--------------日程模块--------------*/
    public String URL_NEW_AND_SAVE_SCHEDULE;
    public String URL_GET_CALENDAR_LIST;
    public String URL_GET_MONTH_SCHEDULE_LIST;
    public String URL_GET_DAY_SCHEDULE_LIST;
    public String URL_GET_SCHEDULE_DETAIL;
    public String URL_QUIT_SCHEDULE;
    public String URL_CANCEL_SCHEDULE;
    public String URL_GET_COMMENTLIST;
    public String URL_ADD_SCHEDULE_COMMENT;
    public String URL_DELETE_SCHEDULE_COMMENT;
    public String URL_SAVE_MODIFY_SCHEDULE;
    public String URL_GET_SCHEDULE_ID;

    /*--------------动态模块--------------*/
    public String URL_GET_OR_SEARCH_NEWS_LIST;
    public String URL_GET_NEWS_DETAIL;
    public String URL_GET_NEWS_SCOPE;
    public String URL_COLLECT_NEWS;
    public String URL_CANCEL_COLLECT_NEWS;
    public String URL_QUERY_USER_LABEL;
    public String URL_ADD_NEWS_LABEL;
    public String URL_QUERY_FAVORITE_NEWS;
    public String URL_UPDATE_NEWS_READ_COUNT;
    public String URL_UPDATE_NEWS_COMMENT_COUNT;
    //获取用户所拥有的企业列表
    public String URL_GET_USER_COMPANY_LIST;

    public String URL_REMOVE_OFTEN_SEE ;

    /*--------------应用信息--------------*/
    //检查新版本
    public String URL_CHECK_NEW_VERSION ;
    //开始页广告
    public  String URL_GET_SPLASH ;

    //获取证书
    public String URL_GET_AUTHORIZATION ;

//--------------------------------启动--------------------------------------------
    public String URL_GET_GET_NEW_TOKEN ;

    //校验企业访问权限
    public  String URL_GET_VALIDATE_COMPANY_RIGHT ;
    public String URL_CHECK_TOKEN;

    public String BASE_URL_UPLOAD;

    // 分享新闻的url(用分享页面的url)
    public String URL_NEWS_SHARE_URL ;

    //印章
    public  String URL_GET_USER_SEAL_DEVICE_LIST;
    public  String URL_SEAL_SEND_CODE;
    public  String URL_SEAL_CHECK_CODE;
    public  String URL_SEAL_UNREGISTER_DEVICE;
    public  String URL_SEAL_REGISTER_DEVICE;
    public  String URL_CHECK_IS_NEED_SEAL;
    public  String URL_SAVE_SINGLE_SEAL_DATA;
    public  String URL_SAVE_SEAL_DATA;

    /**
     * Assigned in the seal block of the constructor and routed through a mobileapp batch action on
     * the business service.
     */
    public  String URL_BATCH_APPROVAL;

    //考勤相关

    /**
     * 获取 今日 上班时间 下班时间.
     */
    public String URL_GET_ATTEND_DATA;

    /**
     * 上下班打卡
     */
    public String URL_APP_ATTENDANCE;
    /**
     * 外勤签到
     */
    public String URL_FIELD_ATTENDANCE;

    /**
     * 考勤排行榜
     */
    public String URL_LOAD_ATTENDANCE_RANKING;

    /**
     * 考勤月份列表
     */
    public String URL_LOAD_ATTENDANCE_RECORD_MONTH;

    /**
     * 考勤记录
     */
    public String URL_LOAD_ATTENDANCE_RECORD;
    /**
     * 考勤明细
     */
    public String URL_LOAD_ATTENDANCE_RECORD_DETAIL;

    /**
     * 提交申诉
     */
    public String URL_ATTENDANCE_APPEAL;

    /**
     * 单点登录url
     */
    public String SINGLE_LOGIN;

    /**
     * Focused-forms list endpoint. The three fields after it validate shared links for schedules,
     * news and approvals.
     */
    public String URL_GET_CONCENTRATION_LIST_DATA;

    //分享链接验证
    public String URL_VALIDATE_SCHEDUL;
    public String URL_VALIDATE_NEWS;
    public String URL_VALIDATE_APPROVAL;


    public String URL_MY_SEND_NEWS_COMMENT;
    public String URL_GET_GROUP_BY_ID;
    public String URL_GET_MONTH_TEAM_DYNAMIC_LIST;
    public String URL_GET_DAY_TEAM_DYNAMIC_LIST;
    public String URL_GET_CIRCULATION_LIST;
    public String URL_GET_CIRCULATION_DETAIL;
    public String URL_GET_CIRCULATION_UN_READ_COUNT;
    public String URL_GET_CIRCULATION_OBJECT;
    public String URL_ADD_CIRCULATION_OBJECT;
    public String URL_DELETE_CIRCULATION_OBJECT;
    public String URL_GET_PASSREAD_ID;
    public String URL_ADD_PASSREAD;
    public String URL_RESEND_PASSREAD;
    public String URL_UPDATE_PASSREAD;
    public String URL_DELETE_PASSREAD;
    public String URL_MARK_READED_PASSREAD;
    public String URL_GET_APPROVAL_LIST;
    public String URL_GET_APPROVAL_UN_READED_COUNT;
    public String URL_GET_COMPANY_STORAGE_SPACE;
    public String URL_GET_COMPANY_ADDRESS_BOOK;
    //动态权限
    public String URL_GET_MODULES;


    /**
     * 选择人接口
     */
    public String URL_GET_PERSION_EMP_LIST;
    //获取人员和组织的选择框
    public String URL_GET_PERSION_ORG_LIST;
    //人员选择框搜索
    public String URL_GET_SEARCH_PERSION_OF_SELECTOR;
    //组织选择框搜索
    public String URL_GET_SEARCH_ORG_OF_SELECTOR;
    //根据组织id获取人员id
    public String URL_GET_EMP_ID_LIST;


    /**
     * 发票url
     * 查询发票类型
     */
    public String URL_GET_INVOICE_TYPE;
    /**
     * 获取发票报销规则
     */
    public String URL_GET_INVOICE_CONTENT_RULE;
    /**
     * 跟据id查询发票
     */
    public String URL_GET_INVOICE_CONTENT;
    /**
     * 上传id获取发票信息
     */
    public String URL_GET_SCAN_CODE_RESULT;
    /**
     * 上传信息新建发票
     */
    public String URL_SCAN_ADD_INVOICE;
    /**
     * 获取扫描增票识别图片新建
     */
    public String URL_SCAN_DOWNLOAD_ADD;
    /**
     * 新建 非增值发票
     */
    public String URL_ADD_NON_VAT_INVOICE;
    /**
     * 非增值发票更新
     */
    public String URL_NON_VAT_INVOICE_UPDATE;


    /**
     * Four batch recognition endpoints on the bill invoice API: submitting, cancelling, reading
     * progress and confirming.
     */
    public String URL_INVOICE_BATCH_RECOGNITION;
    public String URL_INVOICE_BATCH_RECOGNITION_CANCEL;
    public String URL_INVOICE_BATCH_RECOGNITION_PROGRESS;
    public String URL_INVOICE_BATCH_RECOGNITION_CONFIRM;
    @Deprecated
    public String URL_INVOICE_PHOTO_RECOGNITION_VAT;
    /**
     * VAT recognition that adds an attachment. The non-VAT and mixed variants that follow have
     * their own attachment paths.
     */
    public String URL_INVOICE_RECOGNITION_VAT;
    public String URL_INVOICE_PHOTO_RECOGNITION_NON_VAT;
    public String URL_INVOICE_PHOTO_RECOGNITION_MIX;
    public String URL_ADD_NON_VAT_INVOICE_MIX;
    /**
     * 发票列表
     */
    public String URL_GET_INVOICE_LIST;
    //审批选择导入已有发票列表
    public String URL_GET_INVOICE_LIST_OF_SELECTOR;
    /**
     * 进项
     */
    public String URL_GET_DEDUCTION_TYPE;
    /**
     * 是否原件
     */
    public String URL_CONFIRM_INVOICE_ORIGINAL;



    //审批发票列表
    public String URL_GET_SELECTOR_INVOICE_LIST;
    //删除发票
    public String URL_GET_DELETE_INVOICE;
    //新增发票信息
    public String URL_ADD_INVOICE;
    //新增发票附件
    public String URL_ADD_INVOICE_ATT;
    //编辑发票附件
    public String URL_ADD_INVOICE_ORIGINAL;
    //发票抬头
    public String URL_GET_INVOICE_TAITOU_LIST;
    //发票开票方
    public String URL_GET_INVOICE_ISSUING_PARTY;
    //查询开票方
    public String URL_GET_INVOICE_SELECT_ISSUING_PARTY;
    //开票删除原件
    public String URL_DELETE_ORIGINAL;
    //应用分类列表
    public String URL_GET_APPLICATION_LIST;
    //常用应用功能列表
    public String URL_SHORTCUT_LIST;
    //修改常用功能
    public String URL_APPLICATION_PERMISION;
    //edp服务反馈列表
    public String URL_GET_FEEDBACK_LIST;
    //获取edp服务令牌地址
    public String URL_GET_TOKEN;
    //edp文件上传
    public String URL_EDP_UPLOAD_FILE;
    //edp删除文件
    public String URL_EDP_DELETE_FILE;
    //获取业务线提交反馈时的appId与秘钥
    public String URL_GET_APPID_APPKEY;
    //提交反馈
    public String URL_SUBMIT_FEEDBACK;
    //作为常用应用
    public String URL_SET_AS_OFTEN_SEE;

    //获取广场列表
    public String URL_GET_PLAZA_LIST;
    //广场行业列表
    public String URL_GET_PLAZA_INDUSTRY_LIST;
    //广场地区列表
    public String URL_GET_PLAZA_AREA_LIST;
    //广场搜索列表
    public String URL_GET_PLAZA_SEARCH_ENTERPISE_LIST;
    //根据企业id获取企业简介
    public String URL_GET_PLAZA_SEARCH_ENTERPRISE_PROFILE;
    //根据企业id获取收款银行列表
    public String URL_GET_PLAZA_SEARCH_ENTERPISE_PAYEE_LIST;
    //根据企业id获取开票抬头列表
    public String URL_GET_PLAZA_INVOICE_RISE_LIST;
    //根据企业id获取企业动态列表
    public String URL_GET_PLAZA_SEARCH_ENTERPISE_DYNAMIC_LIST;
    //根据企业id获取产品服务列表
    public String URL_GET_PLAZA_SEARCH_ENTERPRISE_SERVICE_LIST;
    //添加合作伙伴
    public String URL_GET_PLAZA_ADD_PARTNER;
    //产品服务列表
    public String URL_GET_PLAZA_SEARCH_SERVICE_LIST;
    //服务详情
    public String URL_GET_PLAZA_SERVICE_LIST;
    //广场合作企业接口
    public String URL_GET_PLAZA_SEARCH_PARTNER_LIST;
    //获取我关注的列表
    public String URL_GET_PLAZA_SEARCH_MY_CONCERN_LIST;

    //添加关注
    public String URL_PLAZA_ADD_ATTENTION;
    //取消关注
    public String URL_PLAZA_CANCEL_ATTENTION;
    //广场动态详情
    public String URL_PLAZA_DYNAMIC_DETAIL;
    //动态浏览次数
    public String URL_PLAZA_DYNAMIC_V_COUNT;
    //判断是不是领导
    public String URL_PLAZA_DYNAMIC_ADMIN;

    //搜索历史纪录列表
    public String URL_SEARCH_HISTORY_LIST;
    //搜索历史添加
    public String URL_ADD_SEARCH_HISTORY;
    //删除所有搜索历史
    public String URL_DELETE_SEARCH_HISTORY;



    //客服部门
    public String URL_CUSTORMER_SERVICE;

    /**
     * Package-private, so only same-package code such as getInstance and setInstance here builds
     * instances. All nine domains are read first because every later assignment concatenates onto
     * them. BASE_PC_DOMAIN must be set before the H5, share and attachment URLs that use it.
     */
    UrlConstants() {
        // Each getter is called on ApiUtils.getInstance() separately, and its result is used as
        // is. A null domain would therefore appear as the text null at the start of every URL
        // built on it.
        BASE_USER_CENTER = ApiUtils.getInstance().getUCenterDomain();
        BASE_BIZ_DOMAIN = ApiUtils.getInstance().getApiDomain();
        BASE_WEB_FORM_DOMAIN = ApiUtils.getInstance().getWebAddress();
        BASE_OPERATE_PLATFORM_DOMAIN_NEW = ApiUtils.getInstance().getPlatformDomain();
        // These two writes, plus BASE_USER_CENTER above, change static state. Constructing a new
        // instance changes what the static gen helpers produce from then on.
        BASE_MICROSERVICE_DOMAIN = ApiUtils.getInstance().getMicroserviceDomain();
        BASE_EDP_FILE_DOMAIN = ApiUtils.getInstance().getFileDomain();
        BASE_SEAL_DOMAIN = ApiUtils.getInstance().getSealDomain();
        MESSAGE_HOST = ApiUtils.getInstance().getMessageDomain();
        MESSAGE_PORT = ApiUtils.getInstance().getMessagePort();

        // Paths are appended with no leading slash, so each domain from ApiUtils must end with
        // one. For a platform domain ending in /, the result is that domain followed directly by
        // the path, with exactly one slash between them.
        URL_UPLOAD_EXCEPTION = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "BELVAVIK-OPERATIONS/exp/collect";

        // Upload base ends with ?, so a caller can append name=value pairs directly. The numeric
        // path segment is fixed text.
        BASE_URL_UPLOAD=BASE_USER_CENTER+"upload/123?";
        // Local, not a field: the pc/ prefix under the web domain. It is reused below for the
        // attachment upload, the two H5 page templates and the news share template.
        String BASE_PC_DOMAIN = BASE_WEB_FORM_DOMAIN + "pc/";
        // Version check and the home advert list both go to the platform domain rather than the
        // business service.
        URL_CHECK_NEW_VERSION = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "operations/api/application/deploy/upgrade-check";
        URL_GET_ADVERT_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "currency/api/delivery/get-list-by-target";

        //上传附件
        URL_UPLOAD_ATTACHMENT = BASE_PC_DOMAIN + "uploadAttach.do";

        // 获取当前网络环境无痕登录信息
        URL_ONE_KEY_LOGIN = BASE_USER_CENTER + "mobileapp/visitor.do";
        URL_GET_AUTH_CODE = BASE_USER_CENTER + "mobileapp/getAuthCode.do";
        URL_CHECK_MOBILE = BASE_USER_CENTER + "mobileapp/checkMobile.do";
        // 获取验证码
        URL_GET_VERITY_CODE = BASE_USER_CENTER + "mobileapp/getVerifyCode.do";
        //新版本校验验证码
        URL_CHECK_VERITY_CODE = BASE_USER_CENTER + "mobileapp/checkVerifyCode.do";
        //修改密码
        URL_MODIFY_PSW = BASE_USER_CENTER + "mobileapp/updatePwd.do";

        /*--------------账号模块--------------*/
        URL_LOGIN = BASE_BIZ_DOMAIN + "service?trxCode=appLogin.action"; //登录
        // Registration and the next three account endpoints use .action paths on the user center,
        // while URL_ACCOUNT_CANCELLATION uses .do.
        URL_REGISTER_USER = BASE_USER_CENTER + "mobileapp/registerUser.action";//注册用户

        URL_MODIFY_ACCOUNT = BASE_USER_CENTER + "mobileapp/appUpdateAccount.action";//某个用户的某个企业户modifyAccount
        URL_APP_GET_INDUSTRY = BASE_USER_CENTER + "mobileapp/AppGetIndustry.action";//添加企业
        URL_WEB_LOGIN = BASE_USER_CENTER + "mobileapp/webLogin.action";//扫码成功的登录请求connectWebLogin
        URL_ACCOUNT_CANCELLATION = BASE_USER_CENTER + "mobileapp/logoutAccount.do";//注销用户


        // This password change goes through the business service and exists alongside
        // URL_MODIFY_PSW on the user center.
        URL_MODIFY_PASSWORD = BASE_BIZ_DOMAIN + "service?trxCode=modifyPassword";//密码修改
        URL_MODIFY_APPROVAL_PASSWORD = BASE_BIZ_DOMAIN + "service?trxCode=appUpdateApprovalPassword";//审批密码

        URL_UPDATE_EMP_DATA = BASE_BIZ_DOMAIN + "service?trxCode=updateEmpData";//编辑人员信息
        URL_BIND_PHONE_NUM = BASE_BIZ_DOMAIN + "service?trxCode=bindPhoneNum";//绑定手机号
        URL_CHECK_LOGIN_PSW = BASE_BIZ_DOMAIN + "service?trxCode=checkedLoginPassword";//密码验证
        URL_SAVE_ICON = BASE_BIZ_DOMAIN + "service?trxCode=savePersonIcon";//上传个人头像
        // The trxCode value here is a slash-started path. Like every trxCode in this constructor,
        // it is placed into the query unencoded.
        URL_GET_SPLASH = BASE_BIZ_DOMAIN + "service?trxCode=/welcome/get-welcome-page";//开始页广告


        // Original-image lookup sits on the user-center domain, while its compressed counterpart
        // on the next line is a fixed absolute address.
        URL_GET_ORIGINAL_IMAGE_URL_BY_KEY = BASE_USER_CENTER + "visitByApi";//根据key获取原图url
        // Hard-coded rather than derived from ApiUtils, so setInstance and any domain change leave
        // it pointing at the same host.
        URL_GET_COMPRESSED_IMAGE_URL_BY_KEY = "http://files.vendor.example/scaleByApi";//根据key获取缩略图url

        // Agreement pages are static HTML under the user center. They are built at construction,
        // so they follow the current domain, unlike the compile-time privacy constants.
        URL_SERVICE_PROTOCOL = BASE_USER_CENTER + "html/agreement/serviceagreement.html";//服务协议
        URL_PRIVACY_AGREEMENT = BASE_USER_CENTER + "html/agreement/privacyagreement.html";//隐私政策

        /*--------------通讯录模块--------------*/
        URL_SEARCH_FRIEND = BASE_BIZ_DOMAIN + "service?trxCode=getAllCompanyUserList";//查找好友
        // Contacts endpoints follow the business-service pattern and differ only in the trxCode
        // value. For example, addFriendApply yields the business domain, then
        // service?trxCode=addFriendApply.
        URL_APPLY_ADD_FRIEND = BASE_BIZ_DOMAIN + "service?trxCode=addFriendApply";//申请加好友
        URL_DELETE_FRIEND = BASE_BIZ_DOMAIN + "service?trxCode=deleteFriend";//删除好友
        URL_IS_MY_FRIEND = BASE_BIZ_DOMAIN + "service?trxCode=isMyFriend";//是否是我的好友
        URL_IS_CAN_SEND_MESSAGE = BASE_BIZ_DOMAIN + "service?trxCode=checkPrivateChat";//好友是否可以发消息

        URL_GET_FRIEND_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getMyFriendsList";//好友列表
        URL_GET_NEW_FRIEND_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getMyNewFriendsList";//新的好友
        URL_AGREE_OR_REFUSE_FRIEND = BASE_BIZ_DOMAIN + "service?trxCode=agreeAndRefuseFriend";//同意或者拒绝好友申请
        URL_GET_GROUP_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getMyMessageGroupsList";//群组列表
        URL_START_GROUP_CHAT = BASE_BIZ_DOMAIN + "service?trxCode=newMessageGroup";//发起群聊
        URL_CHECK_GROUP_CHAT = BASE_BIZ_DOMAIN + "service?trxCode=checkGroupMember";//查询群成员
        URL_ADD_GROUP_MEMBER = BASE_BIZ_DOMAIN + "service?trxCode=addMessageGroupMember";//添加群成员
        URL_REMOVE_GROUP_MEMBER = BASE_BIZ_DOMAIN + "service?trxCode=deleteMessageGroupMember";//删除群成员
        URL_MODIFY_GROUP_NAME = BASE_BIZ_DOMAIN + "service?trxCode=renameMessageGroup";//修改群组名称
        URL_GET_GROUP_INFO = BASE_BIZ_DOMAIN + "service?trxCode=getGroupInfoById";//获取群组信息
        URL_JOIN_GROUP = BASE_BIZ_DOMAIN + "service?trxCode=joinGroup";//加入群组
        URL_EXIT_GROUP = BASE_BIZ_DOMAIN + "service?trxCode=quitMessageGroup";//退出群组
        URL_GET_GROUP_MEMBERS = BASE_BIZ_DOMAIN + "service?trxCode=getMessageGroupAllMemberList";//获取群成员列表
        URL_GET_PARTNER_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getCompanyPartnerList";//获取合作企业
        URL_GET_PARTNER_EMP_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getCompanyPartnerContacts";//获取合作企业联系人列表
        URL_GET_USER_INFO = BASE_BIZ_DOMAIN + "service?trxCode=getAllEmpolyeeData";//获取好友信息
        // The user-info variants differ only in trxCode: this one carries a mobileapp action path,
        // the ones around it a plain code name.
        URL_GET_USER_INFO_NO_COMPANY = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/getUser.action";//获取好友信息（无企业id）
        URL_GET_USER_INFO_GAO_GUAN = BASE_BIZ_DOMAIN + "service?trxCode=getEmpolyeeData";//获取好友信息（无企业id）

        URL_GET_DEPARTMENT_BY_ID = BASE_BIZ_DOMAIN + "service?trxCode=getOrganizationByPid";//根据部门id获取部门以及员工
        URL_ADD_EMPLOYEE = BASE_BIZ_DOMAIN + "service?trxCode=addEmployee";//批量添加员工
        URL_GET_POSITION_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getPositionList";//获取企业职位列表
        URL_GET_MY_COMPANY_INFO = BASE_BIZ_DOMAIN + "service?trxCode=getMyCompanyInfo";//获取企业信息
        // Employee lists use full mobileapp action paths as trxCode values, a second naming style
        // next to the plain codes above.
        URL_GET_EMPLOYEE_LIST = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/getEmployeeList.action";//获取企业员工列表（带部门）
        URL_GET_EMP_BY_DEPT_ID = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/getEmpByDeptId.action";//获取单个部门下的员工列表

        //创建企业
        URL_CREATE_COMPANY = BASE_BIZ_DOMAIN + "service?trxCode=registerCompany";//创建企业
        URL_SEARCH_CONTACTS = BASE_BIZ_DOMAIN + "service?trxCode=searchContacts";//搜索联系人
        URL_SEARCH_COMPANIES = BASE_BIZ_DOMAIN + "service?trxCode=searchCompanyByKey";//搜索企业
        URL_ADD_PARTNER = BASE_BIZ_DOMAIN + "service?trxCode=addPartner";//添加合作企业
        URL_EDIT_EMP_INFO = BASE_BIZ_DOMAIN + "service?trxCode=editEmpInfo";//编辑企业员工信息
        URL_UNREGISTER_EMPLOYEE = BASE_BIZ_DOMAIN + "service?trxCode=unregisterEmployee";//邀请入驻
        URL_GET_PUBLIC_EMPLOYEE_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getPublicEmployeeList";//获取可添加联系人列表
        URL_ADD_PUBLIC_EMPLOYEE = BASE_BIZ_DOMAIN + "service?trxCode=addPublicEmployee";//添加领导为联系人
        URL_GET_NEW_PARTNER_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getNewPartnerList";//新的合作企业列表
        URL_AGREE_OR_REFUSE_PARTNER = BASE_BIZ_DOMAIN + "service?trxCode=agreeOrRefusePartner";//同意或拒绝合作企业请求
        URL_NEW_DEPARTMENT = BASE_BIZ_DOMAIN + "service?trxCode=newDepartment";//创建部门
        URL_GET_ORG_CODE = BASE_BIZ_DOMAIN + "service?trxCode=getOrgCode";//获取组织编码

        /*--------------审核模块--------------*/
        URL_GET_UNDO_APPLYFORM_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getUnDoApplyFormList";//获取待审核列表数据
        URL_GET_DONE_APPLYFORM_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getHasDoApplyFormList";//获取已审核列表数据
        URL_GET_MY_APPLYFORM_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getMyApplyFormList";//获取我的申请列表数据
        URL_GET_CC_ME_APPLYFORM_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getMyCCApplyFormList";//获取抄送我的列表数据
        // Search uses a trxCode ending in .action, while the four list endpoints before it use
        // bare names.
        URL_SEARCH_APPLYFORM_LIST = BASE_BIZ_DOMAIN + "service?trxCode=searchApplicationFormList.action";//搜索审批流程

        URL_GET_WORKFLOW_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getCanLaunchWorkflowList";//获取可发起的工作流列表
        URL_ADD_APPLICATION_FOCUS = BASE_BIZ_DOMAIN + "service?trxCode=addApplicationFocus";//添加到集中关注
        URL_ADD_APPLICATION_MARK = BASE_BIZ_DOMAIN + "service?trxCode=addApplicationMark";//添加到我的标记
        // A template, not a finished URL. Six positional %n$s specifiers in java.util.Formatter
        // syntax take, in order: form id, company id, employee id, language name, token and app
        // version. For example, String.format with 9 as the first argument places 9 right after
        // applicationFormId=.
        URL_WEB_FORM = BASE_PC_DOMAIN +
                "viewApplicationFormAppUI?applicationFormId=%1$s&companyId=%2$s&employeeId=%3$s&appLangName=%4$s&token=%5$s&appVersion=%6$s";//审批详情H5界面
        // The third specifier is %3$d, so when filled with String.format the status argument must
        // be an integer type; a String there throws IllegalFormatConversionException. The other
        // five use %s.
        URL_WORKFLOW = BASE_PC_DOMAIN + "workflowChartAppUI?applicationFormId=%1$s&versionId=%2$s&status=%3$d&empId=%4$s&companyId=%5$s&appLangName=%6$s";//工作流程图H5界面
        URL_GET_APPLICATION_FORM = BASE_BIZ_DOMAIN + "service?trxCode=getApplicationForm";//获取动态表单
        GET_APPROVAL_DETAIL = BASE_BIZ_DOMAIN + "service?trxCode=get-application-form-data";//获取审批单详情
        // Form data and linked-field data come from the platform form parser, while the detail and
        // search entries beside them use the business service.
        GET_APPROVAL_FORM = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "form/parser/form/get-childs-data";//获取表单数据
        SEARCH_LINK_APPROVAL = BASE_BIZ_DOMAIN + "service?trxCode=searchApplicationFormListByWorkflow.action";//获取审批单数据
        GET_LINK_APPROVAL_FIELD_DATA = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "form/parser/form/get-linked-data";//获取相关审批单分组数据

        URL_GET_APPLICATION_FORM_DETAIL_BY_ID = BASE_BIZ_DOMAIN + "service?trxCode=getApplicationFormById";//获取申请表单详情
        // Each approval action (submit, draft, cancel, interview, back, disagree, agree) is a
        // separate trxCode value on the same service path.
        URL_SUBMIT_APPLICATION_FORM = BASE_BIZ_DOMAIN + "service?trxCode=submitNextStep";//提交下一步
        URL_SAVE_DRAFT_APPLICATION_FORM = BASE_BIZ_DOMAIN + "service?trxCode=saveDraft";//保存草稿
        URL_CANCEL_APPLICATION_FORM = BASE_BIZ_DOMAIN + "service?trxCode=cancelApply";//取消申请
        URL_APPLICATION_FORM_START_INTERVIEW = BASE_BIZ_DOMAIN + "service?trxCode=needInterview";//要求面谈
        URL_APPLICATION_FORM_BACK_APPLY = BASE_BIZ_DOMAIN + "service?trxCode=backApply";//驳回申请
        URL_APPLICATION_FORM_DISAGREE = BASE_BIZ_DOMAIN + "service?trxCode=deagreeApply";//不同意申请
        URL_APPLICATION_FORM_AGREE = BASE_BIZ_DOMAIN + "service?trxCode=agreeApply";//同意申请
        URL_GET_APPLICATION_FORM_OPINION = BASE_BIZ_DOMAIN + "service?trxCode=getApplicatiomTrackComment";//获取审批过程中的意见

        URL_GET_CAN_LINKED_FORM = BASE_BIZ_DOMAIN + "service?trxCode=getCanLinkedForm";//获取本人可关联的手机列表
        URL_LINK_APPLICATION_FORM = BASE_BIZ_DOMAIN + "service?trxCode=addLinkedForm";//添加关联
        URL_DEL_LINKED_APPLICATION_FORM = BASE_BIZ_DOMAIN + "service?trxCode=deleteLinkedForm";//删除关联
        URL_GET_EMPLOYEE_BELONG_ORG = BASE_BIZ_DOMAIN + "service?trxCode=getEmpBelongOrg";//获取员工的小可组织
        URL_GET_LINKED_APPLICATION_FORM = BASE_BIZ_DOMAIN + "service?trxCode=getAlreadyLinkedForm";//获取已关联的申请表单列表
        URL_GET_VALIDATE_APPROVAL_PASSWORD = BASE_BIZ_DOMAIN + "service?trxCode=appValidateApprovalPassword";//验证审批密码
        // Attachment upload, list, delete, download and preview share the .action trxCode style.
        // This upload differs from URL_UPLOAD_ATTACHMENT, which targets the pc/ web path.
        URL_UPLOAD_ATTACH = BASE_BIZ_DOMAIN + "service?trxCode=uploadAttach.action";//上传附件

        URL_GET_ATTACH = BASE_BIZ_DOMAIN + "service?trxCode=getAttachList.action";//获取附件列表
        URL_DELETE_ATTACH = BASE_BIZ_DOMAIN + "service?trxCode=deleteAttach.action";//删除附件列表
        URL_DOWNLOAD_ATTACH = BASE_BIZ_DOMAIN + "service?trxCode=downLoadAttach.action";//下载附件列表
        URL_PREVIEW_ATTACH = BASE_BIZ_DOMAIN + "service?trxCode=previewAttach.action";//预览附件列表


        /*--------------日程模块--------------*/
        URL_NEW_AND_SAVE_SCHEDULE = BASE_BIZ_DOMAIN + "service?trxCode=newAndSaveSchedule";//新建日程并保存
        URL_GET_CALENDAR_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getCalendarList";//获取日历列表(主要是月中所完成的事件和递归事件拉取出来)
        URL_GET_MONTH_SCHEDULE_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getMonthScheduleList";//根据月份获取日程列表
        URL_GET_DAY_SCHEDULE_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getDayScheduleList";//查看某天日程列表
        URL_GET_SCHEDULE_DETAIL = BASE_BIZ_DOMAIN + "service?trxCode=getScheduleDetail";//日程详情界面获取日程详情
        URL_QUIT_SCHEDULE = BASE_BIZ_DOMAIN + "service?trxCode=quitSchedule";//退出日程
        URL_CANCEL_SCHEDULE = BASE_BIZ_DOMAIN + "service?trxCode=removeSchedule";//删除日程
        URL_GET_COMMENTLIST = BASE_BIZ_DOMAIN + "service?trxCode=getCommentList";//获取评论列表
        URL_ADD_SCHEDULE_COMMENT = BASE_BIZ_DOMAIN + "service?trxCode=AddScheduleComment";//添加评论
        URL_DELETE_SCHEDULE_COMMENT = BASE_BIZ_DOMAIN + "service?trxCode=deleteComment";//删除评论
        URL_SAVE_MODIFY_SCHEDULE = BASE_BIZ_DOMAIN + "service?trxCode=modifySchedule";//保存修改
        URL_GET_SCHEDULE_ID = BASE_BIZ_DOMAIN + "service?trxCode=getScheduleId";

        /*--------------动态模块--------------*/
        URL_GET_OR_SEARCH_NEWS_LIST = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/queryNewsList";//全部最新动态,主页获取最新更新的推荐动态
        // News trxCode values start with mobileapp/ without a leading slash, a third naming style
        // on the same service.
        URL_GET_NEWS_DETAIL = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/queryNewsDetail";//最新动态详情
        URL_GET_NEWS_SCOPE = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/getNewsScope";//获取动态可见范围
        URL_COLLECT_NEWS = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/collectNews";//收藏动态
        URL_CANCEL_COLLECT_NEWS = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/cancelCollectNews";//取消收藏
        URL_QUERY_USER_LABEL = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/queryEmpLabel";//获取用户标签
        URL_ADD_NEWS_LABEL = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/addCollectLabel";//添加动态标签
        URL_QUERY_FAVORITE_NEWS = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/queryCollectNews";//获取收藏动态列表
        URL_UPDATE_NEWS_READ_COUNT = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/newsReadCount";//更新news阅读次数
        URL_UPDATE_NEWS_COMMENT_COUNT = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/newsCommentCount";//更新news评论次数

        /*--------------版本表单模块--------------*/
        URL_GET_USER_COMPANY_LIST = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/getCompanyListByUserId.action";//获取用户所拥有的企业列表
        // Share template with one positional %1$s for the news id. Formatting inserts the id as
        // given, so any encoding must happen before formatting.
        URL_NEWS_SHARE_URL = BASE_PC_DOMAIN + "news/toPublicUI?newsId=%1$s";//分享新闻的url(用分享页面的url)


        /*--------------印章模块--------------*/
        URL_GET_USER_SEAL_DEVICE_LIST = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/getEmpSignatureDeviceList.action";//获取印章设备列表
        // Seal endpoints, from sending and checking the SMS code through binding, unbinding and
        // saving signature data, use mobileapp action paths on the business domain rather than
        // BASE_SEAL_DOMAIN.
        URL_SEAL_SEND_CODE = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/sendSmsVerifyCode.action";//印章注册发送验证码
        URL_SEAL_CHECK_CODE = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/checkSmsVerifyCode.action";//验证验证码
        URL_SEAL_UNREGISTER_DEVICE = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/unbundlingEmpSignatureDevice.action";//注销设备号
        URL_SEAL_REGISTER_DEVICE = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/bundlingEmpSignatureDevice.action";//注册印章设备
        URL_CHECK_IS_NEED_SEAL = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/validateEmpSignatureApprove.action";//验证员工是否需要审批
        URL_SAVE_SINGLE_SEAL_DATA = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/singleAddSignatureData.action";//保存印章数据
        URL_SAVE_SEAL_DATA = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/batchAddSignatureData.action";//保存批量印章数据
        // Batch approval is assigned in the seal block, although its field is declared apart from
        // the seal fields.
        URL_BATCH_APPROVAL = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/batchApproveForm.action";//批量审批

        /*-------------- 考勤模块 --------------*/
        URL_GET_ATTEND_DATA = BASE_BIZ_DOMAIN + "service?trxCode=/attend/load-today-clock";
        // Attendance endpoints use /attend/ trxCode paths for punching in and out, field sign-in,
        // ranking, month list, statistics, classified detail and appeal.
        URL_APP_ATTENDANCE = BASE_BIZ_DOMAIN + "service?trxCode=/attend/do-app-clock";
        URL_FIELD_ATTENDANCE = BASE_BIZ_DOMAIN + "service?trxCode=/attend/do-outer-clock";
        URL_LOAD_ATTENDANCE_RANKING = BASE_BIZ_DOMAIN + "service?trxCode=/attend/load-ranking";
        URL_LOAD_ATTENDANCE_RECORD_MONTH = BASE_BIZ_DOMAIN + "service?trxCode=/attend/load-my-month-record";
        URL_LOAD_ATTENDANCE_RECORD = BASE_BIZ_DOMAIN + "service?trxCode=/attend/load-my-statistics";
        URL_LOAD_ATTENDANCE_RECORD_DETAIL = BASE_BIZ_DOMAIN + "service?trxCode=/attend/load-my-classify-record";
        URL_ATTENDANCE_APPEAL = BASE_BIZ_DOMAIN + "service?trxCode=/attend/do-appeal";

        /*-------------- 单点登录url --------------*/
        SINGLE_LOGIN = BASE_BIZ_DOMAIN + "service?trxCode=validateLastLoginApp.action";

        URL_GET_CONCENTRATION_LIST_DATA = BASE_BIZ_DOMAIN + "service?trxCode=getUserFocusApplicationForm.action";
        // Share-link validation: schedule and news use mobileapp action paths, while approval uses
        // the plain checkApplicationForm code.
        URL_VALIDATE_SCHEDUL = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/validateSchedulDetail.action";
        URL_VALIDATE_NEWS = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/validateNewsPersonDetail.action";
        URL_VALIDATE_APPROVAL = BASE_BIZ_DOMAIN + "service?trxCode=checkApplicationForm";

        URL_MY_SEND_NEWS_COMMENT = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/myCommentList";
        URL_GET_GROUP_BY_ID = BASE_BIZ_DOMAIN + "service?trxCode=getGroupById";
        URL_GET_MONTH_TEAM_DYNAMIC_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getTeamMonthSchedule";
        URL_GET_DAY_TEAM_DYNAMIC_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getTeamSchedule";
        // Circulation endpoints share the slash-started mobileapp action style. List, detail,
        // unread count and recipient management come first, then create, resend, update, delete
        // and mark-read.
        URL_GET_CIRCULATION_LIST = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/getPassReadList.action";
        URL_GET_CIRCULATION_DETAIL = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/getPassReadInfo.action";
        URL_GET_CIRCULATION_UN_READ_COUNT = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/getUnPassTotal.action";
        URL_GET_CIRCULATION_OBJECT = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/passReadUser.action";
        URL_ADD_CIRCULATION_OBJECT = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/addPassReadUser.action";
        URL_DELETE_CIRCULATION_OBJECT = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/deletePassReadUser.action";
        URL_GET_PASSREAD_ID = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/GetPassreadId.action";
        URL_ADD_PASSREAD = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/addPassRead.action";
        URL_RESEND_PASSREAD = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/ResendEmail.action";
        URL_UPDATE_PASSREAD = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/updatePassReadDraft.action";
        URL_DELETE_PASSREAD = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/deletePassRead.action";
        URL_MARK_READED_PASSREAD = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/updatePassReadByReceive.action";
        URL_GET_APPROVAL_LIST = BASE_BIZ_DOMAIN + "service?trxCode=getApplicationFormList.action";
        // Unread approval count and storage usage are separate .action codes next to the approval
        // list.
        URL_GET_APPROVAL_UN_READED_COUNT = BASE_BIZ_DOMAIN + "service?trxCode=countUnreadApplicationFormList.action";
        URL_GET_COMPANY_STORAGE_SPACE = BASE_BIZ_DOMAIN + "service?trxCode=calculateUsedStorage.action";
        URL_GET_COMPANY_ADDRESS_BOOK = BASE_BIZ_DOMAIN + "service?trxCode=/addressBook/getCompanyAddressBook";
        // Module permissions and the person and department picker endpoints use slash-started
        // trxCode paths without an .action suffix.
        URL_GET_MODULES = BASE_BIZ_DOMAIN + "service?trxCode=/application/do-get-application";
        URL_GET_PERSION_EMP_LIST = BASE_BIZ_DOMAIN + "service?trxCode=/personpick/internal/get-dep-emp-list";
        URL_GET_PERSION_ORG_LIST = BASE_BIZ_DOMAIN + "service?trxCode=/departmentpick/get-dept-list";
        URL_GET_SEARCH_PERSION_OF_SELECTOR = BASE_BIZ_DOMAIN + "service?trxCode=/personpick/do-search-emp";
        URL_GET_SEARCH_ORG_OF_SELECTOR = BASE_BIZ_DOMAIN + "service?trxCode=/departmentpick/do-search-dept";
        URL_GET_EMP_ID_LIST = BASE_BIZ_DOMAIN + "service?trxCode=/personpick/internal/cast-dep-to-emplist";
        // Authorization parameters use a slash-started value that also ends in .action, mixing
        // both styles.
        URL_GET_AUTHORIZATION = BASE_BIZ_DOMAIN + "service?trxCode=/rightControlParam.action";
        // Token refresh is the only endpoint in this block on the user-center domain, and it has
        // no suffix.
        URL_GET_GET_NEW_TOKEN = BASE_USER_CENTER + "mobileapp/getNewToken";
        URL_GET_VALIDATE_COMPANY_RIGHT = BASE_BIZ_DOMAIN + "service?trxCode=validateVisitRight.action";

        // Token check reuses the business service with an oauth2/-prefixed trxCode.
        URL_CHECK_TOKEN = BASE_BIZ_DOMAIN + "service?trxCode=oauth2/checkToken";
        // Every invoice endpoint from here through URL_DELETE_ORIGINAL goes to the platform domain
        // under bill/api/.
        URL_GET_INVOICE_TYPE = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/queryInvoiceType";
        URL_GET_INVOICE_CONTENT_RULE = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/expense/checkInvoiceByThird";
        URL_GET_INVOICE_CONTENT = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/get-by-id";
        //上传id获取发票信息
        URL_GET_SCAN_CODE_RESULT = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/appAdd";
        //上传信息新建发票
        URL_SCAN_ADD_INVOICE = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/appAddNew";
        //获取扫描增票识别图片新建
        URL_SCAN_DOWNLOAD_ADD = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/scanDownloadAdd";
        URL_ADD_NON_VAT_INVOICE = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/addOther";
        URL_NON_VAT_INVOICE_UPDATE = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/updateInvoice";

        // Batch recognition paths are kebab-case, unlike the camelCase single-invoice paths just
        // above.
        URL_INVOICE_BATCH_RECOGNITION = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/submit-to-verify";
        URL_INVOICE_BATCH_RECOGNITION_CANCEL = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/cancel-check";
        URL_INVOICE_BATCH_RECOGNITION_PROGRESS = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/get-check-progress";
        URL_INVOICE_BATCH_RECOGNITION_CONFIRM = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/batch-confirm-other";
        // The field is marked deprecated yet is still assigned here, so it holds a URL built from
        // the platform domain like its neighbours.
        URL_INVOICE_PHOTO_RECOGNITION_VAT = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/scanningImage";
        URL_INVOICE_RECOGNITION_VAT = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/addIncrementAttachment";
        URL_INVOICE_PHOTO_RECOGNITION_NON_VAT = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/addOtherAttachment";
        URL_INVOICE_PHOTO_RECOGNITION_MIX = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/multipleAddOtherAttachment";
        URL_ADD_NON_VAT_INVOICE_MIX = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/addMultipleOther";

        // Two list variants: by user under invoice, and by rule under expense. The selector list
        // further down is a third variant under expense.
        URL_GET_INVOICE_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/get-list-by-user";
        URL_GET_INVOICE_LIST_OF_SELECTOR = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/expense/get-invoice-list-by-rule";
        URL_GET_DEDUCTION_TYPE = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/inputDeduction/getByName";
        URL_CONFIRM_INVOICE_ORIGINAL = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/confirm-original-attachments";

        URL_GET_SELECTOR_INVOICE_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/expense/getInvoiceByThird";
        URL_GET_DELETE_INVOICE = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/remove-by-id";
        URL_ADD_INVOICE = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/add";
        URL_ADD_INVOICE_ATT = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/add-attachments";
        URL_ADD_INVOICE_ORIGINAL = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/add-originalAttachments";
        URL_GET_INVOICE_TAITOU_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/expense/get-payer-list";
        URL_GET_INVOICE_ISSUING_PARTY = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/get-issuingParty";
        URL_GET_INVOICE_SELECT_ISSUING_PARTY = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/expense/get-issuingParty";
        URL_DELETE_ORIGINAL = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "bill/api/invoice/delete-originalAttachments";

        // Application list, quick list and permission lookup return to the business service with
        // /application/ paths.
        URL_GET_APPLICATION_LIST = BASE_BIZ_DOMAIN + "service?trxCode=/application/get-list";
        URL_SHORTCUT_LIST = BASE_BIZ_DOMAIN + "service?trxCode=/application/get-quick-list";
        URL_APPLICATION_PERMISION = BASE_BIZ_DOMAIN + "service?trxCode=/application/get-by-id";
        // Work-order endpoints on the platform domain use underscore-separated paths.
        URL_GET_FEEDBACK_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "work_order/find_list_by_user";
        // Token, upload and delete use the file domain's cloud/ prefix. The genUrlByDocId helpers
        // build preview and thumbnail links under the same prefix.
        URL_GET_TOKEN = BASE_EDP_FILE_DOMAIN + "cloud/doSafetyAuth";
        URL_EDP_UPLOAD_FILE = BASE_EDP_FILE_DOMAIN + "cloud/uploadOA";
        URL_EDP_DELETE_FILE = BASE_EDP_FILE_DOMAIN + "cloud/deleteOA";
        // The app id and key for feedback uploads come from the platform work-order API rather
        // than the file domain.
        URL_GET_APPID_APPKEY = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "work_order/edp/common/getUploadIdAndKey";
        URL_SUBMIT_FEEDBACK = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "work_order/add";
        URL_SET_AS_OFTEN_SEE = BASE_BIZ_DOMAIN + "service?trxCode=/mobileapp/remarkCollection.action";
        // Plaza endpoints, including attention add and remove, use the platform teamCenter/app/
        // prefix.
        URL_GET_PLAZA_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/dynamic/get-list-by-type";
        URL_GET_PLAZA_INDUSTRY_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/industry/get-list";
        URL_GET_PLAZA_AREA_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/region/get-list";
        URL_GET_PLAZA_SEARCH_ENTERPISE_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/company/search-list";
        URL_GET_PLAZA_SEARCH_ENTERPRISE_PROFILE = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/company/get-introduce-by-id";
        URL_GET_PLAZA_SEARCH_ENTERPISE_PAYEE_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/bank/account/get-list-by-team-id";
        URL_GET_PLAZA_INVOICE_RISE_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/invoice/title/get-list-team-id";
        URL_GET_PLAZA_SEARCH_ENTERPISE_DYNAMIC_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/dynamic/get-list-by-team-id";
        URL_GET_PLAZA_SEARCH_ENTERPRISE_SERVICE_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/service/get-list-by-team-id";
        URL_GET_PLAZA_ADD_PARTNER = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/partner/add";
        URL_GET_PLAZA_SEARCH_SERVICE_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/service/search-list";
        URL_GET_PLAZA_SERVICE_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/service/get-list-by-id";
        URL_GET_PLAZA_SEARCH_PARTNER_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/partner/search-list";
        URL_GET_PLAZA_SEARCH_MY_CONCERN_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/attention/get-list";
        URL_PLAZA_ADD_ATTENTION = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/attention/add";
        URL_PLAZA_CANCEL_ATTENTION = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/attention/remove-by-id";

        //广场动态详情
        URL_PLAZA_DYNAMIC_DETAIL = BASE_BIZ_DOMAIN + "service?trxCode=mobileapp/queryMultiplyNewsDetail";
        // View counting is on the platform domain, while the detail just above and the admin check
        // below go through the business service.
        URL_PLAZA_DYNAMIC_V_COUNT = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "teamCenter/app/dynamic/plus-view-times";
        URL_PLAZA_DYNAMIC_ADMIN = BASE_BIZ_DOMAIN + "service?trxCode=/app/EmpAdminInfo";

        //搜索历史纪录列表
        URL_SEARCH_HISTORY_LIST = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "currency/api/search_history/find_list_for_five";
        //搜索历史添加
        URL_ADD_SEARCH_HISTORY = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "currency/api/search_history/add_keyword";
        //删除所有搜索历史
        URL_DELETE_SEARCH_HISTORY = BASE_OPERATE_PLATFORM_DOMAIN_NEW + "currency/api/search_history/delete_all_keyword";
       // Like every other assignment, this one depends only on the base domains read at the top,
       // so its position in the constructor does not matter.
       URL_CUSTORMER_SERVICE =BASE_BIZ_DOMAIN+"service?trxCode=getCustomerServiceName.action";
    }

    /**
     * Lazily creates the instance on the first call and returns the same object until setInstance
     * replaces it. That first construction also fills the static bases for the gen helpers; before
     * it, they are null and would produce URLs starting with the text null.
     */
    public static UrlConstants getInstance() {
        if (urlInstance == null) {
            urlInstance = new UrlConstants();
        }
        return urlInstance;
    }

    /**
     * Always builds a new instance, re-reading every domain from ApiUtils and overwriting the
     * static bases. References obtained earlier keep their old instance strings, so fresh values
     * need another getInstance call.
     */
    public static void setInstance(){
        urlInstance = new UrlConstants();
    }

    /**
     * A null or empty key returns null. Otherwise it returns a 199 by 199 scale URL on the
     * user-center domain: key k1 gives the base followed by scale?fileKey=k1&width=199&height=199.
     * The key is inserted unencoded.
     */
    public static String genNewsUrlByKey(String key) {
        return TextUtils.isEmpty(key) ? null : (BASE_USER_CENTER + "scale?fileKey=" + key + "&width=199&height=199");
    }

    /**
     * Returns an empty string rather than null for a null or empty key, unlike the sibling
     * helpers. Otherwise it returns the user-center base followed by visit?key= and the key.
     */
    public static String genUrlByKey(String key) {
        return TextUtils.isEmpty(key) ? "" : BASE_USER_CENTER + "visit?key=" + key;
    }

    /**
     * Builds a visit link on the microservice domain by file id, returning null for null or empty
     * input. The id is not encoded.
     */
    public static String genUrlById(String id) {
        return TextUtils.isEmpty(id) ? null : BASE_MICROSERVICE_DOMAIN + "visit?fileId=" + id;
    }

    /**
     * 通过docId，companyId，appId和token获得预览url
     *
     * @param docId     文档编号
     * @param appId     AppInfo
     * @return url
     */
    public static String genUrlByDocId(String docId, String companyId, String appId, String token) {
        // The null return covers only an empty docId. Otherwise the parts are joined and
        // clientType=Android is appended after the parenthesised part. Only the token goes through
        // the single-argument URLEncoder, so a token a+b/c becomes a%2Bb%2Fc; docId, companyId and
        // appId go in raw. A null token makes the encoder throw.
        return TextUtils.isEmpty(docId) ? null :
                (BASE_EDP_FILE_DOMAIN + "cloud/previewOA?docId=" + docId + "&companyId=" + companyId +
                        "&appId=" + appId + "&token=" + URLEncoder.encode(token)) + "&clientType=Android";
    }

    /**
     * 通过docId，appId和token获得缩略图url
     *
     * @param docId 文档编号
     * @param appId AppInfo
     * @return url
     */
    public static String genUrlByDocId(String docId, String appId, String token) {
        // Builds the thumbnail link rather than the preview: no companyId or clientType, and a
        // fixed 200 by 200 size. The same empty-docId null return and token encoding apply.
        return TextUtils.isEmpty(docId) ? null :
                (BASE_EDP_FILE_DOMAIN + "cloud/thumbnailOA?docId=" + docId +
                        "&appId=" + appId + "&token=" + URLEncoder.encode(token) + "&width=200&height=200");
    }
}
