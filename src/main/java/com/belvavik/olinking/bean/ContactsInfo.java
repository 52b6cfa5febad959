/*
 * Holds one contact entry: a name, an icon, an id, a position and an int type code, each read and
 * written through plain accessors with no checks. Nothing is set at construction, so every string
 * starts null and type starts at 0 until a setter fills them.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ContactsInfo implements Serializable {
    private String name;
    private String icon;
    private String id;
    private int type;
    private String position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
