/*
 * Pairs an id with a file path string. The two-argument constructor takes the id first, and the
 * no-argument one leaves both fields null. No check is made that the path exists.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "FILE_RECORD" (FileRecordDao), keyed by id.
 */
public class FileRecord implements Serializable {
    private String filePath;
    private String id;

    public FileRecord(String id, String filePath) {
        this.id = id;
        this.filePath = filePath;
    }

    public FileRecord() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
