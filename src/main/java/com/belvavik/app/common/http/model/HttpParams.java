/*
 * Collects request parameters in two insertion-ordered maps, one for text values and one for
 * files, and each key can hold several values. Text keys are replaced or appended per call, while
 * file keys only append. Each file gets a content type guessed from its name. remove drops a key
 * from both maps at once.
 */
package com.belvavik.app.common.http.model;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * @Description: 请求参数，普通参数与文件参数分开保存
 */
public class HttpParams {

    /** 普通的键值对参数 */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** 文件的键值对参数 */
    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /**
     * Each incoming key replaces that key's whole list here; the lists are copied so later
     * additions on either side do not leak across, though FileWrapper objects are shared.
     */
    public void put(HttpParams params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        for (Map.Entry<String, List<FileWrapper>> entry : params.fileParamsMap.entrySet()) {
            fileParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    /**
     * @param isReplace 为true（或不传）时替换同名参数，为false时追加
     */
    public void put(String key, String value, boolean isReplace) {
        if (key == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        // Example: with a=[1], put(a, 2, false) gives a=[1, 2], while put(a, 2, true) gives a=[2].
        if (values == null || isReplace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        // A null value is stored as an empty string, so the key still keeps an entry.
        values.add(value == null ? "" : value);
    }

    public void put(String key, File file) {
        put(key, file, file == null ? null : file.getName());
    }

    public void put(String key, File file, String fileName) {
        if (key == null || file == null) {
            return;
        }
        List<FileWrapper> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        // File values always append; there is no replace mode for files.
        files.add(new FileWrapper(file, fileName, guessMimeType(fileName)));
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
        fileParamsMap.remove(key);
    }

    private static MediaType guessMimeType(String fileName) {
        // '#' is removed before the type lookup; a null name or an unknown extension falls back to
        // application/octet-stream.
        String type = fileName == null ? null : URLConnection.getFileNameMap().getContentTypeFor(fileName.replace("#", ""));
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    /** 文件参数 */
    public static class FileWrapper {
        public File file;
        public String fileName;
        public MediaType contentType;

        public FileWrapper(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        @Override
        public String toString() {
            return "FileWrapper{fileName='" + fileName + "', path='" + file.getPath() + "'}";
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            // Each key prints with its whole list, e.g. a=[1, 2]&f=[FileWrapper{...}].
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        for (Map.Entry<String, List<FileWrapper>> entry : fileParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }
}
