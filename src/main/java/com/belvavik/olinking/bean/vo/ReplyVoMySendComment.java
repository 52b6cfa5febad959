/*
 * Holds a list of ReplyMySendCommentBean rows and an integer next value. The bean type lives in
 * this same package, so it needs no import.
 */
package com.belvavik.olinking.bean.vo;

import java.io.Serializable;
import java.util.List;

public class ReplyVoMySendComment implements Serializable {
    private List<ReplyMySendCommentBean> rows;
    private int next;

    public List<ReplyMySendCommentBean> getRows() {
        return rows;
    }

    public void setRows(List<ReplyMySendCommentBean> rows) {
        this.rows = rows;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
