/*
 * Serializable holder of three unread counts: collected, sent and total.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class CirculationUnReadCountBean implements Serializable {
    private int unReadCollect;
    private int unReadSend;
    /**
     * Stored, not computed, so it need not equal the other two summed. For example, 2 and 3 beside
     * a stored 6 are kept as they are.
     */
    private int unReadTotal;

    public int getUnReadCollect() {
        return unReadCollect;
    }

    public void setUnReadCollect(int unReadCollect) {
        this.unReadCollect = unReadCollect;
    }

    public int getUnReadSend() {
        return unReadSend;
    }

    public void setUnReadSend(int unReadSend) {
        this.unReadSend = unReadSend;
    }

    public int getUnReadTotal() {
        return unReadTotal;
    }

    public void setUnReadTotal(int unReadTotal) {
        this.unReadTotal = unReadTotal;
    }
}
