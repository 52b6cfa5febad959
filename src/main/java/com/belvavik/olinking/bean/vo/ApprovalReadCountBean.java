/*
 * Holds two int counters, myccCount and undoCount, each 0 until its setter runs; only the implicit
 * no-argument constructor exists.
 */
package com.belvavik.olinking.bean.vo;

public class ApprovalReadCountBean {
    private int myccCount;
    private int undoCount;

    public int getMyccCount() {
        return myccCount;
    }

    public void setMyccCount(int myccCount) {
        this.myccCount = myccCount;
    }

    public int getUndoCount() {
        return undoCount;
    }

    public void setUndoCount(int undoCount) {
        this.undoCount = undoCount;
    }
}
