/*
 * Describes one release: packageId, an int mode, version and build strings, an md5 string, a long
 * size, a package url and a summary. Version and build are strings, so ordering releases needs
 * parsing elsewhere; a plain String compare puts "10" before "9".
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class Version implements Serializable {
    private String packageId;
    private int mode;
    private String version;
    private String build;
    /**
     * Kept as given; nothing here computes or checks a digest.
     */
    private String md5;
    /**
     * A long, so sizes above Integer.MAX_VALUE, 2147483647, still fit.
     */
    private long packgeSize;
    private String packgeUrl;
    private String summary;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getPackgeSize() {
        return packgeSize;
    }

    public void setPackgeSize(long packgeSize) {
        this.packgeSize = packgeSize;
    }

    public String getPackgeUrl() {
        return packgeUrl;
    }

    public void setPackgeUrl(String packgeUrl) {
        this.packgeUrl = packgeUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
