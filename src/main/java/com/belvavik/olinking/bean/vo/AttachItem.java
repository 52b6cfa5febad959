/*
 * Describes one attachment both as a local upload and as a stored record. It holds a local File
 * and file path, a size, names, paths, ids, several int type codes, upload and delete flags, and
 * create and update times as epoch milliseconds. Apart from getCreateDateString, every method only
 * stores or returns a field. getCreateDateString turns createDate into display text and returns an
 * empty string when no positive time is set. The class implements Serializable, and its File field
 * is serializable too, so the whole item can be written as one object.
 */
package com.belvavik.olinking.bean.vo;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AttachItem implements Serializable {
    private String id;
    private String attachName;
    /**
     * Holds a java.io.File; serializing keeps only its path, not the file's contents.
     */
    private File file;
    /**
     * A long with no unit fixed here; it defaults to 0 until set.
     */
    private long size;
    private String attachPath;
    private String businessId;
    private String filePath;
    /**
     * Read as milliseconds since the epoch by getCreateDateString, because it is passed straight
     * to new Date(long).
     */
    private long createDate;
    private String attachType;
    private String creatorName;
    private String thumbNailUrl;
    private String suffix;
    private String companyId;
    private int type;
    private int preview;
    private int fileType;
    /**
     * Defaults to false, so an item counts as not uploaded until the setter says otherwise.
     */
    private boolean uploadSuccess;
    private String creatorId;
    private boolean canDelete;
    private long updateDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getThumbNailUrl() {
        return thumbNailUrl;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        this.thumbNailUrl = thumbNailUrl;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPreview() {
        return preview;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * The upload time shown beside the creator's name, e.g. "2024-03-01 09:30"; empty while no time is known.
     */
    public String getCreateDateString() {
        // A fresh SimpleDateFormat is made on each call because that class is not thread-safe to
        // share. It uses the default locale and time zone, so 60000 formats as "1970-01-01 00:01"
        // only in a UTC zone. A value of 0 or any negative value returns "".
        return createDate > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(createDate)) : "";
    }
}
