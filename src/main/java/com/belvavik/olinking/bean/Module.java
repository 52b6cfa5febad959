/*
 * Describes one app module entry: its identity, display data, launch URL, package info, ordering
 * and JSON-encoded jump settings. Modules compare by sort number, so sorting a list of them puts
 * lower numbers first. The raw appJumpInf JSON string is the source for the nested AppJumpInfo,
 * which getAppJumpInfoBean parses on demand through GsonUtils. The stored bean field is used only
 * when that string is null or empty. Status reads as "0" when it was never set.
 */
package com.belvavik.olinking.bean;

import com.belvavik.app.common.utils.GsonUtils;

import java.io.Serializable;

public class Module extends Object implements Serializable, Comparable<Module> {

    private static final long serialVersionUID = 4119110936458026164L;

    // app id
    private String appId;
    //模块id
    private String id;
    //逻辑删除 0正常 1删除
    private int deleteFlag;
    //模块
    private String name;
    private String icon;// 图标
    private String status; // 状态1使用 2已废弃 default 0
    private String url;// 访问地址
    private String ionicKey;
    private int constraintType;// 关联行为 1无 2必须
    private int moduleType;// 01模块 02栏目
    //包名 唯一标识
    private String packageHash;
    //包名 描述
    private String packageLabel;
    private String companyId;
    private String iconType;// 包类型： 1 native 2 html
    private String appJumpInf;      //应用跳转信息:跳转地址一级需要的参数
    private String teamId;      //所属团队id
    /**
     * Read by compareTo, so changing it moves the module within any sorted list.
     */
    private int SortNum;    //排序
    private String appEntrance;//应用入口 01 在线I 02 手机端

    public Module() {
        super();
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getAppJumpInf() {
        return appJumpInf;
    }

    public void setAppJumpInf(String appJumpInf) {
        this.appJumpInf = appJumpInf;
    }

    public int getSortNum() {
        return SortNum;
    }

    public void setSortNum(int sortNum) {
        SortNum = sortNum;
    }

    public String getAppEntrance() {
        return appEntrance;
    }

    public void setAppEntrance(String appEntrance) {
        this.appEntrance = appEntrance;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    /**
     * Only the name is set; every other String stays null and each int is 0, so getStatus returns
     * "0" and compareTo treats the module as sort number 0.
     */
    public Module(String name) {
        super();
        this.name = name;
    }

    /**
     * The parameter order differs from the field order (packageLabel comes before packageHash, and
     * constraintType follows companyId), so callers must follow this signature rather than the
     * field list.
     */
    public Module(String appId, String id, int deleteFlag, String name, String icon, String status, String url,
                  String ionicKey, String packageLabel, String packageHash, String companyId, int constraintType, int moduleType,
                  String iconType, String appJumpInf, String teamId, int sortNum, String appEntrance) {
        super();
        this.appId = appId;
        this.id = id;
        this.deleteFlag = deleteFlag;
        this.name = name;
        this.icon = icon;
        this.status = status;
        this.url = url;
        this.ionicKey = ionicKey;
        this.packageLabel = packageLabel;
        this.packageHash = packageHash;
        this.companyId = companyId;
        this.constraintType = constraintType;
        this.moduleType = moduleType;
        this.iconType = iconType;
        this.appJumpInf = appJumpInf;
        this.teamId = teamId;
        this.SortNum = sortNum;
        this.appEntrance = appEntrance;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Only null maps to "0"; an empty string is returned unchanged, so a check against "0" treats
     * "" as a different status.
     */
    public String getStatus() {
        return status == null ? "0" : status;
    }

    public int getConstraintType() {
        return constraintType;
    }

    public void setConstraintType(int constraintType) {
        this.constraintType = constraintType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getIonicKey() {
        return ionicKey;
    }

    public void setIonicKey(String ionicKey) {
        this.ionicKey = ionicKey;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    //获取应用跳转信息实体类
    private AppJumpInfo appJumpInfoBean;

    /**
     * 应用跳转信息 json 字符 实体类。
     *
     * get() appJumpInf 不为空时重新解析；解析结果为空时返回new的一个实体，字段默认为空
     */
    public AppJumpInfo getAppJumpInfoBean() {
        // Re-parses on every call, not once, so the result always follows the current appJumpInf
        // string; whatever the parse returns, null included, replaces the stored bean.
        if (appJumpInf != null && !appJumpInf.isEmpty()) {
            appJumpInfoBean = GsonUtils.Json2Java(appJumpInf,AppJumpInfo.class);
        }
        // The fallback object is not stored, so changes made to it are lost; each such call
        // returns a new instance whose fields are all null.
        if (appJumpInfoBean == null) {
            return  new AppJumpInfo();
        }
        return appJumpInfoBean;
    }

    public void setAppJumpInfoBean(AppJumpInfo appJumpInfoBean) {
        this.appJumpInfoBean = appJumpInfoBean;
    }

    //应用跳转信息实体类
    public static class AppJumpInfo implements Serializable {
        private String appEntrance;     //应用入口:url http 前缀 {01 mpa在线i  02 web应用 }
        private String url;             //跳转地址
        private String ionicHttp;       //网络请求模板：用于通过token访问后台数据
        private String ionicKey;        //包名 唯一标识

        public String getAppEntrance() {
            return appEntrance;
        }

        public void setAppEntrance(String appEntrance) {
            this.appEntrance = appEntrance;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIonicHttp() {
            return ionicHttp;
        }

        public void setIonicHttp(String ionicHttp) {
            this.ionicHttp = ionicHttp;
        }

        public String getIonicKey() {
            return ionicKey;
        }

        public void setIonicKey(String ionicKey) {
            this.ionicKey = ionicKey;
        }

    }

    @Override
    public int compareTo(Module module) {
        // Ascending by sort number: a module with 3 compared to one with 5 yields -2, so it sorts
        // first; equal sort numbers give 0 and keep their relative order under a stable sort such
        // as Collections.sort.
        return this.getSortNum() - module.getSortNum();
    }

    public String getPackageLabel() {
        return packageLabel;
    }

    public void setPackageLabel(String packageLabel) {
        this.packageLabel = packageLabel;
    }

    public String getPackageHash() {
        return packageHash;
    }

    public void setPackageHash(String packageHash) {
        this.packageHash = packageHash;
    }
}
