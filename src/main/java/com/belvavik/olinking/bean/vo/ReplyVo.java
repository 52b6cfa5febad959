/*
 * Holds a list of Reply rows and an integer next value in a serializable holder.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.Reply;
import java.io.Serializable;
import java.util.List;

public class ReplyVo implements Serializable {
    private List<Reply> rows;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int next;

    public List<Reply> getRows() {
        return rows;
    }

    public void setRows(List<Reply> rows) {
        this.rows = rows;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
