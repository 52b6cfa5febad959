/*
 * Serializable holder that groups media under one folder: its path and name, a MediaItem used as
 * cover, and the list of media.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

public class MediaFolder implements Serializable {
    private String path;
    private MediaItem cover;
    /**
     * Entries are plain strings, not MediaItem objects. The setter keeps the given list reference
     * and the getter returns it, so changes through either reference are shared.
     */
    private List<String> medias;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MediaItem getCover() {
        return cover;
    }

    public void setCover(MediaItem cover) {
        this.cover = cover;
    }

    public List<String> getMedias() {
        return medias;
    }

    public void setMedias(List<String> medias) {
        this.medias = medias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
