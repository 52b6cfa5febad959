/*
 * Maps file extensions to drawable resource ids for file-type icons, and classifies names or
 * suffixes as image, CAD or presentation files. The extension table is a static map that the
 * single lazily created instance fills. getFileIcon, and the instance methods that cut an
 * extension from a file name, all resolve through that map and fall back to the "unkonw_file_type"
 * entry. The classification methods are separate string checks and do not read the map.
 */
package com.belvavik.olinking.utils;

import android.text.TextUtils;

import com.belvavik.olinking.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 文件图标本地化管理工具类
 *
 */
public class FileIconUtils {

    /**
     * Keys match exactly and case-sensitively, so most extensions are stored as both a lowercase
     * and an uppercase key, and a mixed-case key such as "Jpg" finds nothing.
     */
    private static final Map<String, Integer> iconMap = new HashMap<>();

    /**
     * The map is filled only in this constructor; getFileIcon calls getInstance() first so the
     * single instance exists before any lookup.
     */
    private FileIconUtils() {

        iconMap.put("au", R.mipmap.au);
        iconMap.put("avi", R.mipmap.avi);
        iconMap.put("bmp", R.mipmap.bmp);
        iconMap.put("cda", R.mipmap.cda);
        iconMap.put("doc", R.mipmap.doc);
        iconMap.put("docx", R.mipmap.docx);
        iconMap.put("dwg", R.mipmap.dwg);
        iconMap.put("flac", R.mipmap.flac);
        iconMap.put("flv", R.mipmap.flv);
        iconMap.put("gif", R.mipmap.gif);
        iconMap.put("jpe", R.mipmap.jpe);
        iconMap.put("jpeg", R.mipmap.jpeg);
        iconMap.put("jpg", R.mipmap.jpg);
        iconMap.put("mp3", R.mipmap.mp3);
        iconMap.put("mp4", R.mipmap.mp4);
        iconMap.put("mpeg", R.mipmap.mpeg);
        iconMap.put("ogg", R.mipmap.ogg);
        iconMap.put("pdf", R.mipmap.pdf);
        iconMap.put("png", R.mipmap.png);
        iconMap.put("ppt", R.mipmap.ppt);
        iconMap.put("pptx", R.mipmap.pptx);
        iconMap.put("ram", R.mipmap.ram);
        iconMap.put("rm", R.mipmap.rm);
        iconMap.put("rmvb", R.mipmap.rmvb);
        iconMap.put("tif", R.mipmap.tif);
        iconMap.put("txt", R.mipmap.txt);
        // Fallback entry that getFileIcon returns when the given type is null, empty or not in the
        // map.
        iconMap.put("unkonw_file_type", R.mipmap.unknown_file);
        iconMap.put("vsd", R.mipmap.vsd);
        iconMap.put("wav", R.mipmap.wav);
        iconMap.put("wma", R.mipmap.wma);
        iconMap.put("wmv", R.mipmap.wmv);
        iconMap.put("wov", R.mipmap.wov);
        iconMap.put("xls", R.mipmap.xls);
        iconMap.put("xlsx", R.mipmap.xlsx);
        iconMap.put("xml", R.mipmap.xml);
        iconMap.put("zip", R.mipmap.zip);
        iconMap.put("rar", R.mipmap.rar);

        iconMap.put("AU", R.mipmap.au);
        iconMap.put("AVI", R.mipmap.avi);
        iconMap.put("BMP", R.mipmap.bmp);
        iconMap.put("CDA", R.mipmap.cda);
        iconMap.put("DOC", R.mipmap.doc);
        iconMap.put("DOCX", R.mipmap.docx);
        iconMap.put("DWG", R.mipmap.dwg);
        iconMap.put("FLAC", R.mipmap.flac);
        iconMap.put("FLV", R.mipmap.flv);
        iconMap.put("GIF", R.mipmap.gif);
        iconMap.put("JPE", R.mipmap.jpe);
        iconMap.put("JPEG", R.mipmap.jpeg);
        iconMap.put("JPG", R.mipmap.jpg);
        iconMap.put("MP3", R.mipmap.mp3);
        iconMap.put("MP4", R.mipmap.mp4);
        iconMap.put("MPEG", R.mipmap.mpeg);
        // "OFD" has only an uppercase key, so "ofd" resolves to the fallback icon.
        iconMap.put("OFD", R.mipmap.ofd);
        iconMap.put("OGG", R.mipmap.ogg);
        iconMap.put("PDF", R.mipmap.pdf);
        iconMap.put("PNG", R.mipmap.png);
        iconMap.put("PPT", R.mipmap.ppt);
        iconMap.put("PPTX", R.mipmap.pptx);
        iconMap.put("RAM", R.mipmap.ram);
        iconMap.put("RM", R.mipmap.rm);
        iconMap.put("RMVB", R.mipmap.rmvb);
        iconMap.put("TIF", R.mipmap.tif);
        iconMap.put("TXT", R.mipmap.txt);
        iconMap.put("VSD", R.mipmap.vsd);
        iconMap.put("WAV", R.mipmap.wav);
        iconMap.put("WMA", R.mipmap.wma);
        iconMap.put("WMV", R.mipmap.wmv);
        iconMap.put("WOV", R.mipmap.wov);
        iconMap.put("XLS", R.mipmap.xls);
        iconMap.put("XLSX", R.mipmap.xlsx);
        iconMap.put("XML", R.mipmap.xml);
        iconMap.put("ZIP", R.mipmap.zip);
        iconMap.put("RAR", R.mipmap.rar);
    }

    /**
     * Reading the holder's field initializes that class on first use, which runs the constructor
     * and fills iconMap once.
     */
    public static FileIconUtils getInstance() {
        return FileIconHolder.utilsHolder;
    }

    /**
     * For example "PDF" and "pdf" both give R.mipmap.pdf, while null, "", "Pdf" or "exe" give
     * R.mipmap.unknown_file.
     */
    public static int getFileIcon(String fileType) {
        getInstance();
        if (!TextUtils.isEmpty(fileType) && iconMap.get(fileType) != null) {
            return iconMap.get(fileType);
        }
        return iconMap.get("unkonw_file_type");
    }

    public int getResIdByName(String fileName) {
        // lastIndexOf returns -1 when there is no dot, so the whole name becomes the extension:
        // "notes.TXT" gives the txt icon and "README" the fallback icon. fileName must not be
        // null.
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1);
        return getFileIcon(extension);
    }

    public String getFileTypeByName(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1);
        // A name ending in a dot, such as "file.", yields "" here; a name without a dot is
        // returned whole, as in getResIdByName.
        if (TextUtils.isEmpty(extension)) {
            extension = "";
        }
        return extension;
    }

    /**
     * Only all-lowercase or all-uppercase endings match, so "a.jpg" and "A.JPG" count as images
     * but "a.Jpg" does not; null or empty gives false.
     */
    public static boolean isImageFileWithName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        return fileName.endsWith(".jpg")
                || fileName.endsWith(".png")
                || fileName.endsWith(".jpeg")
                || fileName.endsWith(".bmp")
                || fileName.endsWith(".gif")
                || fileName.endsWith(".JPG")
                || fileName.endsWith(".PNG")
                || fileName.endsWith(".JPEG")
                || fileName.endsWith(".BMP")
                || fileName.endsWith(".GIF");
    }

    public static boolean isImageFileWithSuffix(String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so after this step
        // both a bare suffix ("PNG") and a full name ("Photo.JPG") match.
        suffix = suffix.toLowerCase(Locale.ROOT);
        return "jpg".equals(suffix)
                || "png".equals(suffix)
                || "jpeg".equals(suffix)
                || "bmp".equals(suffix)
                || "gif".equals(suffix)
                || suffix.endsWith(".jpg")
                || suffix.endsWith(".png")
                || suffix.endsWith(".jpeg")
                || suffix.endsWith(".bmp")
                || suffix.endsWith(".gif");
    }

    /**
     * The comparison is exact and case-sensitive, so "DWG" returns false, and null returns false
     * because equals is called on the literal.
     */
    public static boolean isCADFile(String suffix) {
        return "dxf".equals(suffix) || "dwg".equals(suffix);
    }

    /**
     * Uses the same exact, case-sensitive match as isCADFile, so "PPTX" is not recognised.
     */
    public static boolean isPPTFile(String extension) {
        return "ppt".equals(extension) || "pptx".equals(extension);
    }

    private static class FileIconHolder {

        /**
         * The JVM initializes this nested class once under its own lock, so concurrent first calls
         * to getInstance still build a single instance.
         */
        private static final FileIconUtils utilsHolder = new FileIconUtils();
    }
}
