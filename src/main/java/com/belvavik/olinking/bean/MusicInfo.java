/*
 * Serializable holder for one audio track's details: url, display name, title, album, artist,
 * size, duration and an int id. It carries no logic; each getter returns what its setter stored.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class MusicInfo implements Serializable {
    private String url;
    private String displayName;
    /**
     * size and duration are longs whose units are set by whoever fills them, since nothing here
     * converts or checks them.
     */
    private long size;
    private String album;
    private String artist;
    private long duration;
    /**
     * id is an int while the other numeric fields are longs, so values beyond the int range cannot
     * be held here.
     */
    private int id;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
