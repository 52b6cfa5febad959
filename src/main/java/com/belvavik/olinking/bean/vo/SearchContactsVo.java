/*
 * Carries contact search results split into four lists: friends, company contacts, partner
 * contacts and groups. All four use the ContactsInfo element type. Setters store the given list
 * reference and getters return it, so a list that was never set stays null and each one must be
 * checked before iterating.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.ContactsInfo;

import java.util.List;

public class SearchContactsVo {
    private List<ContactsInfo> friendList;
    private List<ContactsInfo> companyContacts;
    private List<ContactsInfo> partnerContacts;
    /**
     * Groups are returned in the same ContactsInfo shape as people.
     */
    private List<ContactsInfo> groupList;

    public List<ContactsInfo> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<ContactsInfo> friendList) {
        this.friendList = friendList;
    }

    public List<ContactsInfo> getCompanyContacts() {
        return companyContacts;
    }

    public void setCompanyContacts(List<ContactsInfo> companyContacts) {
        this.companyContacts = companyContacts;
    }

    public List<ContactsInfo> getPartnerContacts() {
        return partnerContacts;
    }

    public void setPartnerContacts(List<ContactsInfo> partnerContacts) {
        this.partnerContacts = partnerContacts;
    }

    public List<ContactsInfo> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<ContactsInfo> groupList) {
        this.groupList = groupList;
    }
}
