/*
 * Serializable description of a file to be previewed: remote path, suffix, type, an image list, a
 * position, a local path, a file count and a message-list flag. Fields are filled by the
 * all-argument constructor or by setters, and no field is derived from another. The constructor
 * never sets imageList, so it stays null until setImageList is called.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Stored by greenDAO in table "PREVIEW_DATA" (PreviewDataDao), keyed by filePath.
 */
public class PreviewData implements Serializable {
    private String suffix;
    private String filePath;
    private String type;
    private List<String> imageList;
    private int positon;
    private String localPath;
    private int fileNum;

    public PreviewData() {
    }

    /**
     * Takes every field except imageList, with filePath first although it is declared second.
     */
    public PreviewData(String filePath, String suffix, String type, int positon, String localPath, int fileNum, boolean isMessageList) {
        this.filePath = filePath;
        this.suffix = suffix;
        this.type = type;
        this.positon = positon;
        this.localPath = localPath;
        this.fileNum = fileNum;
        this.isMessageList = isMessageList;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it are
     * seen through this object.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * The property keeps the spelling positon in both accessors; renaming the field or its
     * accessors changes the property name.
     */
    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getFileNum() {
        return fileNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    /**
     * Whether the preview was opened from a chat message list.
     */
    private boolean isMessageList;

    /**
     * The setter is named setIsMessageList, not setMessageList, so callers must use that exact
     * name.
     */
    public boolean isMessageList() {
        return isMessageList;
    }

    public void setIsMessageList(boolean isMessageList) {
        this.isMessageList = isMessageList;
    }
}
