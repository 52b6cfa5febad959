/*
 * Carries six splash settings: an id, a path, a url, an int duration, an int redirect and a
 * redirectUrl, each with a plain getter and setter and no checks.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class SplashBean implements Serializable {
    private String id;
    private String path;
    private String url;
    /**
     * Plain int with no unit fixed by this class; 0 until set.
     */
    private int duration;
    /**
     * An int kept apart from redirectUrl; nothing here requires one when the other is set.
     */
    private int redirect;
    private String redirectUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getRedirect() {
        return redirect;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
