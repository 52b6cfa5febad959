/*
 * Holds one entry in a user's list of frequent contacts: who the contact is, its company, icon and
 * display names, int flags for disturb, delete and top, the latest message id and the owning
 * user's id. switchToPickBean turns an entry into the person picker's bean, so frequent contacts
 * can be chosen alongside other sources.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "FREQ_CONTACT" (FreqContactDao), keyed by freqId.
 */
public class FreqContact implements Serializable {
    /**
     * Id of the contact itself, distinct from freqId, which is the row key. switchToPickBean hands
     * this id to the picker as the user id.
     */
    private String contactId;
    private String name;
    private String freqId;
    private String icon;
    /**
     * disturb, delete and top are int flags stored as given. Nothing here limits them to
     * particular values.
     */
    private int disturb;
    private int delete;
    private String companyId;
    private String latestMsgId;
    private String ownerId;
    private int top;
    private int type;
    /**
     * A second name string kept next to name. switchToPickBean does not read it and passes only
     * name to the picker.
     */
    private String extraName;

    public FreqContact() {
    }

    /**
     * freqId, the key, comes first. The other arguments follow this order, which differs from the
     * field order above.
     */
    public FreqContact(String freqId, String contactId, String name, String icon, int disturb, int delete, String companyId, String latestMsgId, String ownerId, int top, int type, String extraName) {
        this.freqId = freqId;
        this.contactId = contactId;
        this.name = name;
        this.icon = icon;
        this.disturb = disturb;
        this.delete = delete;
        this.companyId = companyId;
        this.latestMsgId = latestMsgId;
        this.ownerId = ownerId;
        this.top = top;
        this.type = type;
        this.extraName = extraName;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFreqId() {
        return freqId;
    }

    public void setFreqId(String freqId) {
        this.freqId = freqId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDisturb() {
        return disturb;
    }

    public void setDisturb(int disturb) {
        this.disturb = disturb;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLatestMsgId() {
        return latestMsgId;
    }

    public void setLatestMsgId(String latestMsgId) {
        this.latestMsgId = latestMsgId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    /**
     * Turns this item into the bean the person picker keeps.
     */
    public PickBean switchToPickBean() {
        PickBean bean = new PickBean();
        // contactId becomes the picker's userId. No empId is set, and every entry gets type 1, as
        // in the other conversions to PickBean.
        bean.setUserId(contactId);
        bean.setName(name);
        bean.setAvatar(icon);
        bean.setCompanyId(companyId);
        bean.setType(1);
        return bean;
    }
}
