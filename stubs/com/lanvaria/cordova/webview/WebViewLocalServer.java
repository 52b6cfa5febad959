// Stand-in for the Ionic-style local web server of the app's Cordova fork (not served): answers the WebView's
// requests to http://<authority>/... from the web bundle that the launch url points into (an asset folder for
// file:///android_asset/... or a folder on disk). "/" and extension-less routes give the launch page; a file
// missing from the bundle gives 404, or, when the server is not local, null (the WebView loads it itself).
package com.lanvaria.cordova.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import org.apache.cordova.ConfigXmlParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Locale;

public class WebViewLocalServer {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Context context;
    private final String authority;
    private final boolean isLocal;
    /** Folder of the launch page: an asset path ("www") or an absolute path on disk; null for a web launch url. */
    private String basePath;
    private boolean baseIsAsset;
    private String indexFile = "index.html";

    public WebViewLocalServer(Context context, String authority, boolean isLocal, ConfigXmlParser parser) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.authority = authority;
        this.isLocal = isLocal;
        String launch = parser == null ? null : parser.getLaunchUrl();
        if (launch == null || launch.startsWith("http")) {
            return;
        }
        String path;
        if (launch.startsWith(ASSET_PREFIX)) {
            baseIsAsset = true;
            path = launch.substring(ASSET_PREFIX.length());
        } else {
            path = Uri.parse(launch).getPath();
        }
        if (path == null) {
            return;
        }
        int q = path.indexOf('?');
        path = q >= 0 ? path.substring(0, q) : path;
        int slash = path.lastIndexOf('/');
        basePath = slash >= 0 ? path.substring(0, slash) : "";
        if (slash < path.length() - 1) {
            indexFile = path.substring(slash + 1);
        }
    }

    public String getAuthority() {
        return authority;
    }

    /** The bundle's file for a request to this server, or null for a request elsewhere. */
    public WebResourceResponse shouldInterceptRequest(Uri uri) {
        if (uri == null || basePath == null || !authority.equalsIgnoreCase(uri.getAuthority())) {
            return null;
        }
        String path = uri.getPath();
        if (path == null || path.isEmpty() || path.equals("/")) {
            path = "/" + indexFile;
        }
        InputStream in = open(path);
        if (in == null && !path.substring(path.lastIndexOf('/') + 1).contains(".")) {
            path = "/" + indexFile; // a route of the single-page app
            in = open(path);
        }
        if (in == null) {
            return isLocal ? new WebResourceResponse("text/plain", "UTF-8", 404, "Not Found",
                    Collections.emptyMap(), new ByteArrayInputStream(new byte[0])) : null;
        }
        String mime = mimeType(path);
        return new WebResourceResponse(mime, mime.startsWith("text/") || mime.endsWith("javascript")
                || mime.endsWith("json") ? "UTF-8" : null, in);
    }

    private InputStream open(String path) {
        if (path.contains("..")) {
            return null;
        }
        try {
            if (baseIsAsset) {
                return context.getAssets().open(basePath.isEmpty() ? path.substring(1) : basePath + path);
            }
            File file = new File(basePath + path);
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static String mimeType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "html":
            case "htm":
                return "text/html";
            case "js":
            case "mjs":
                return "application/javascript";
            case "css":
                return "text/css";
            case "json":
                return "application/json";
            case "svg":
                return "image/svg+xml";
            case "wasm":
                return "application/wasm";
            default:
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return mime != null ? mime : "application/octet-stream";
        }
    }
}
