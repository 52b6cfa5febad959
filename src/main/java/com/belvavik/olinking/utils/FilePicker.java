/*
 * Keeps an ordered list of selected files, in which two entries count as the same when their
 * absolute paths are equal. Add, remove and contains each scan the list linearly.
 */
package com.belvavik.olinking.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePicker {

    private List<File> mFileList = new ArrayList<>();

    public FilePicker() {
    }

    public void addSelectedFile(File file) {
        for (File f : mFileList) {
            // Comparing absolute paths rather than using File.equals treats a relative File and an
            // absolute File for the same location as one entry, so the duplicate is skipped.
            if (f.getAbsolutePath().equals(file.getAbsolutePath())) {
                return;
            }
        }
        mFileList.add(file);
    }

    public void removeSelectedFile(File file) {
        File result = null;
        for (File f : mFileList) {
            if (f.getAbsolutePath().equals(file.getAbsolutePath())) {
                result = f;
                break;
            }
        }
        if (result != null) {
            mFileList.remove(result);
        }
    }

    /**
     * Replaces the whole selection with the given files without the path check, so duplicates in
     * the argument are kept.
     */
    public void addAllSelectedFiles(List<File> files) {
        mFileList.clear();
        mFileList.addAll(files);
    }

    public void clear() {
        mFileList.clear();
    }

    public int getCount() {
        return mFileList.size();
    }

    public boolean containsFile(File file) {
        for (File f : mFileList) {
            if (f.getAbsolutePath().equals(file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller bypass the duplicate
     * check.
     */
    public List<File> getFileList() {
        return mFileList;
    }
}
