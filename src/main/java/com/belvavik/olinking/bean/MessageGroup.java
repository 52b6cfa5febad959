/*
 * Carries one chat group's data as a bean extending BaseModel: identity, owner and managers,
 * company and organization links, type and membership options, a deletion marker, the member list
 * and icons. Member and manager lists are held as single comma-joined strings rather than
 * collections, so callers split and join them themselves. The class keeps no rules between fields;
 * memberSum, for example, is stored as given and is never recomputed from memberIds.
 */
package com.belvavik.olinking.bean;

import com.belvavik.app.common.beans.BaseModel;

/**
 * 用户消息聊天群组
 */
public class MessageGroup extends BaseModel {

    private static final long serialVersionUID = -2829180516323493629L;

    private String id; // 群组ID
    private String userId; // 用户(群主)ID
    /**
     * Stored exactly as passed; a group with managers a and b would hold "a,b", and nothing here
     * trims entries or removes duplicates.
     */
    private String managerIds; // 管理员IDs 用“,”分割
    private String name; // 群组名字
    private String code; // 校验码（2-20个规则，分别是数字 a... A...）
    private String companyId; // 公司ID
    private String orgId; // 组织架构ID
    private int flock; // 是否是首席企业群（1为首席企业群，0为普通群）
    private int type; // 群组类型
    private int addMemberOption; // 新增成员的控制选项，1：不需要管理员审核，2：添加成员需要管理员同意
    private String depict; // 描述群
    private int deleteFlag; // 删除标示,0为正常,1被删除
    private String memberIds; // 群成员IDs 用“,”分割
    private String icon; // 群图标
    /**
     * Set independently of memberIds, so memberIds "a,b,c" with memberSum 2 is accepted as is;
     * whoever updates the member list must update this count too.
     */
    private int memberSum; // 群成员数量

    private String companyIcon; // 公司图标

    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    public int getFlock() {
        return flock;
    }

    public void setFlock(int flock) {
        this.flock = flock;
    }

    /**
     * Assigns all 16 fields from a positional parameter list; many neighbouring parameters share
     * the type String or int, so swapped arguments still compile and land in the wrong field.
     */
    public MessageGroup(String id, String userId, String managerIds, String name, String code, String companyId, String orgId,
                        int flock, int type, int addMemberOption, String depict, int deleteFlag, String memberIds, String icon, int memberSum,
                        String companyIcon) {
        super();
        this.id = id;
        this.userId = userId;
        this.managerIds = managerIds;
        this.name = name;
        this.code = code;
        this.companyId = companyId;
        this.orgId = orgId;
        this.flock = flock;
        this.type = type;
        this.addMemberOption = addMemberOption;
        this.depict = depict;
        this.deleteFlag = deleteFlag;
        this.memberIds = memberIds;
        this.icon = icon;
        this.memberSum = memberSum;
        this.companyIcon = companyIcon;
    }

    /**
     * Leaves every String null and every int 0, so flock, type, addMemberOption, deleteFlag and
     * memberSum all read 0 until set.
     */
    public MessageGroup() {
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getManagerIds() {
        return managerIds;
    }

    public void setManagerIds(String managerIds) {
        this.managerIds = managerIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAddMemberOption() {
        return addMemberOption;
    }

    public void setAddMemberOption(int addMemberOption) {
        this.addMemberOption = addMemberOption;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(String memberIds) {
        this.memberIds = memberIds;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getMemberSum() {
        return memberSum;
    }

    public void setMemberSum(int memberSum) {
        this.memberSum = memberSum;
    }
}
