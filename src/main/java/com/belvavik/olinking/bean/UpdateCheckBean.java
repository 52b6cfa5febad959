/*
 * Wraps one nested UpdateInfoBean that describes an update package: a hash, a label, a mandatory
 * flag, a download url and a size. getUpdateInfo returns null until setUpdateInfo runs, so the
 * inner fields are only reachable after a null check.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class UpdateCheckBean implements Serializable {
    private UpdateInfoBean updateInfo;

    public UpdateInfoBean getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfoBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    public static class UpdateInfoBean implements Serializable {
        private String packageHash;
        private String label;
        private boolean isMandatory;
        private String downloadUrl;
        /**
         * Size is text, not a number, and is never parsed here.
         */
        private String packageSize;

        public String getPackageHash() {
            return packageHash;
        }

        public void setPackageHash(String packageHash) {
            this.packageHash = packageHash;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * The field is named isMandatory, so the boolean accessor carries a doubled prefix.
         */
        public boolean isIsMandatory() {
            return isMandatory;
        }

        public void setIsMandatory(boolean isMandatory) {
            this.isMandatory = isMandatory;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getPackageSize() {
            return packageSize;
        }

        public void setPackageSize(String packageSize) {
            this.packageSize = packageSize;
        }
    }
}
