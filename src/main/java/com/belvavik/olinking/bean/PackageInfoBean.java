/*
 * Holds metadata for one code package: build time, app version, deployment key, description,
 * label, hash and local path, plus flags for mandatory updates, first run and failed install. It
 * is a plain mutable bean with only a no-argument constructor, so every String starts null and
 * every flag false until set.
 */
package com.belvavik.olinking.bean;

public class PackageInfoBean {

    private String nativeBuildTime;
    private String appVersion;
    private String deploymentKey;
    private String description;
    private boolean isMandatory;
    private String label;
    private String packageHash;
    private String localPath;

    public PackageInfoBean() {
    }

    public String getNativeBuildTime() {
        return nativeBuildTime;
    }

    public void setNativeBuildTime(String nativeBuildTime) {
        this.nativeBuildTime = nativeBuildTime;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeploymentKey() {
        return deploymentKey;
    }

    public void setDeploymentKey(String deploymentKey) {
        this.deploymentKey = deploymentKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Because the field name already starts with is, the accessors become isIsMandatory and
     * setIsMandatory, so JavaBeans introspection sees a property named isMandatory, not mandatory.
     */
    public boolean isIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageHash() {
        return packageHash;
    }

    public void setPackageHash(String packageHash) {
        this.packageHash = packageHash;
    }

    /**
     * The same naming applies here: isFirstRun gets isIsFirstRun and setIsFirstRun, while
     * failedInstall has the plain accessor isFailedInstall.
     */
    private boolean isFirstRun;
    private boolean failedInstall;

    public boolean isIsFirstRun() {
        return isFirstRun;
    }

    public void setIsFirstRun(boolean isFirstRun) {
        this.isFirstRun = isFirstRun;
    }

    public boolean isFailedInstall() {
        return failedInstall;
    }

    public void setFailedInstall(boolean failedInstall) {
        this.failedInstall = failedInstall;
    }


}
