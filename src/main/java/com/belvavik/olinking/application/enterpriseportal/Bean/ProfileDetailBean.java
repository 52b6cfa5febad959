/*
 * Serializable enterprise profile: scalar fields for name, icon, id, labels and contact details,
 * and integer flags or counts that default to 0. It also holds nested objects for introduction,
 * industry and region, and lists of addresses, contacts and windows. Each getter returns the
 * stored reference itself. Changing a returned list or map therefore changes the bean, and unset
 * references stay null. Serialising the bean walks every nested object, so every list element and
 * every value in the introduction's image map must itself be serializable.
 */
package com.belvavik.olinking.application.enterpriseportal.Bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ProfileDetailBean implements Serializable {
    /**
     * Every string field, object field and list field stays null until its setter runs.
     */
    private String name;
    private IntroduceBean introduce;
    /**
     * Address and contact come as lists, so one profile can carry several entries of each.
     */
    private List<AddressBean> address;
    private List<ContactBean> contact;
    /**
     * attention, authentication and partner are ints that read 0 when never set.
     */
    private int attention;
    private IndustryBean industry;
    private RegionBean region;
    private int authentication;
    /**
     * A single top-level email and phone, held apart from the per-person entries in the contact
     * list.
     */
    private String contactEmail;
    private String contactTel;
    private String icon;
    private String id;
    /**
     * Labels are held as one string; the bean does not split them.
     */
    private String labels;
    private int partner;
    /**
     * Holds name and entrance pairs; the entrance is kept as an opaque string.
     */
    private List<WindowsBean> windows;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IntroduceBean getIntroduce() {
        return introduce;
    }

    public void setIntroduce(IntroduceBean introduce) {
        this.introduce = introduce;
    }

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    public List<ContactBean> getContact() {
        return contact;
    }

    public void setContact(List<ContactBean> contact) {
        this.contact = contact;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public IndustryBean getIndustry() {
        return industry;
    }

    public void setIndustry(IndustryBean industry) {
        this.industry = industry;
    }

    public RegionBean getRegion() {
        return region;
    }

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public int getPartner() {
        return partner;
    }

    public void setPartner(int partner) {
        this.partner = partner;
    }

    public List<WindowsBean> getWindows() {
        return windows;
    }

    public void setWindows(List<WindowsBean> windows) {
        this.windows = windows;
    }

    /**
     * Address entry with a display name, address text and two coordinates.
     */
    public static class AddressBean implements Serializable {
        private String address;
        /**
         * Coordinates are strings, so they must be parsed before any numeric use.
         */
        private String locationX;
        private String locationY;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLocationX() {
            return locationX;
        }

        public void setLocationX(String locationX) {
            this.locationX = locationX;
        }

        public String getLocationY() {
            return locationY;
        }

        public void setLocationY(String locationY) {
            this.locationY = locationY;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Contact entry made of four display strings: email, phone, name and organisation.
     */
    public static class ContactBean implements Serializable {
        private String showEmail;
        private String showTel;
        private String showName;
        private String showOrg;

        public String getShowEmail() {
            return showEmail;
        }

        public void setShowEmail(String showEmail) {
            this.showEmail = showEmail;
        }

        public String getShowTel() {
            return showTel;
        }

        public void setShowTel(String showTel) {
            this.showTel = showTel;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getShowOrg() {
            return showOrg;
        }

        public void setShowOrg(String showOrg) {
            this.showOrg = showOrg;
        }
    }

    /**
     * Region entry holding province, city and region as separate strings.
     */
    public static class RegionBean implements Serializable {
        private String city;
        private String province;
        private String region;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }

    /**
     * Entry pairing a display name with an entrance string.
     */
    public static class WindowsBean implements Serializable {
        private String name;
        private String entrance;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEntrance() {
            return entrance;
        }

        public void setEntrance(String entrance) {
            this.entrance = entrance;
        }
    }

    /**
     * Introduction: body text plus a map of images keyed by string.
     */
    public static class IntroduceBean implements Serializable {
        private String content;
        /**
         * Values are typed Object, so readers must cast them. Serialising the bean fails if any
         * value is not serializable.
         */
        private HashMap<String, Object> hashImages;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public HashMap<String, Object> getHashImages() {
            return hashImages;
        }

        public void setHashImages(HashMap<String, Object> hashImages) {
            this.hashImages = hashImages;
        }
    }
}
