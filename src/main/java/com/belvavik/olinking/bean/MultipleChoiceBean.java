/*
 * Serializable holder for one choice entry with an int id, a name and an int state. It has only
 * accessors, so unset ints read as 0 and the name as null.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class MultipleChoiceBean implements Serializable {
    private int state;
    private int id;
    private String name;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
