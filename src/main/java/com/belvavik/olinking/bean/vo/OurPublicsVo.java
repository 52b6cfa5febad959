/*
 * Wraps a list of OurPublic rows in a serializable holder with a single getter and setter.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.OurPublic;
import java.io.Serializable;
import java.util.List;

public class OurPublicsVo implements Serializable {
    private List<OurPublic> rows;

    public List<OurPublic> getRows() {
        return rows;
    }

    public void setRows(List<OurPublic> rows) {
        this.rows = rows;
    }
}
