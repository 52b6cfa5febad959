/*
 * Describes one row of a workflow list whose kind is given by type. Each constructor fills only
 * the fields that kind uses and leaves the rest at null or 0.
 */
package com.belvavik.olinking.bean.vo;

import java.io.Serializable;

public class WorkFlowAndTypeVo implements Serializable {
    private int type;
    private String name;
    /**
     * Meaningful only for rows built with the (int, int) constructor; other rows leave it at 0.
     */
    private int index;
    private String icon;
    private String id;
    private String titleName;

    /**
     * A group title (type 0) with its name, or a fold row (types 2 and 3) with its index.
     */
    public WorkFlowAndTypeVo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Leaves name, icon, id and titleName null; type is stored without checking it against the
     * kinds named above.
     */
    public WorkFlowAndTypeVo(int type, int index) {
        this.type = type;
        this.index = index;
    }

    /**
     * A workflow cell (type 1).
     */
    public WorkFlowAndTypeVo(String id, int type, String name, String titleName, String icon) {
        // index stays 0 here, and nothing checks that type holds the value the comment names.
        this.id = id;
        this.type = type;
        this.name = name;
        this.titleName = titleName;
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
