/*
 * Extracts a zip archive entry by entry into a target directory, creating that directory and any
 * parent folders as needed. It reports the outcome as a string instead of throwing.
 */
package com.belvavik.olinking.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压（混合应用更新包）
 */
public class Zip {

    /**
     * 把 zipFile 解压到 outputDirectory，成功返回 "success"，失败返回错误信息
     */
    public String unzipSync(String zipFile, String outputDirectory) {
        File outDir = new File(outputDirectory);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            // The trailing separator makes the prefix check strict: with root /data/out/, an entry
            // that resolves to /data/out2/x does not match.
            String rootPath = outDir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // 不允许解压到目标目录之外
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    // Extraction stops at the first such entry, and files already written stay on
                    // disk.
                    return "invalid entry: " + entry.getName();
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    // Reading from ZipInputStream returns -1 at the end of the current entry, not
                    // of the archive, so each file receives only its own bytes.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            return "success";
        } catch (Exception e) {
            LogUtils.e("Zip", e.toString());
            // Any failure, including a missing zip file, returns the exception text, so any result
            // other than "success" means failure.
            return e.toString();
        }
    }
}
