/*
 * Serves only as an outer scope: it has no fields and just contains the nested Extra, a set of ten
 * strings for one message, covering company and employee ids, sender type, id, name and icon,
 * receiver id and name, the body and a type. Every field, even type and fromType, is a String, so
 * comparisons against them are string comparisons. Values start null and change only through
 * setters; nothing validates or links them.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class UMessage implements Serializable {

    /**
     * Static, so it can be created without any UMessage instance.
     */
    public static class Extra implements Serializable {
        private String companyId;
        private String employeeId;
        private String fromType;
        /**
         * Kept as one opaque string; this class does not parse it.
         */
        private String msgBody;
        private String fromIcon;
        private String fromId;
        private String fromName;
        private String toId;
        private String toName;
        private String type;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getFromType() {
            return fromType;
        }

        public void setFromType(String fromType) {
            this.fromType = fromType;
        }

        public String getMsgBody() {
            return msgBody;
        }

        public void setMsgBody(String msgBody) {
            this.msgBody = msgBody;
        }

        public String getFromIcon() {
            return fromIcon;
        }

        public void setFromIcon(String fromIcon) {
            this.fromIcon = fromIcon;
        }

        public String getFromId() {
            return fromId;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getToId() {
            return toId;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }

        public String getToName() {
            return toName;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
