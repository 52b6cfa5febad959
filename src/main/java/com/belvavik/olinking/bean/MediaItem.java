/*
 * Serializable holder for one media entry with a path, a name and an int type.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class MediaItem implements Serializable {
    /**
     * Unlike the other fields, path is public, so it can be read or written directly as well as
     * through getPath and setPath.
     */
    public String path;
    private String name;
    private int type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
