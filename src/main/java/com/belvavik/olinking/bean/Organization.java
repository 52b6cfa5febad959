/*
 * Serializable holder for an id and a name, built either empty and filled through setters or in
 * one step through the two-argument constructor.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

/**
 * Stored by greenDAO in table "ORGANIZATION" (OrganizationDao), keyed by id.
 */
public class Organization implements Serializable {
    private String name;
    private String id;

    public Organization() {
    }

    /**
     * Takes id first and then name, the reverse of the field order, so positional callers must not
     * swap them.
     */
    public Organization(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
