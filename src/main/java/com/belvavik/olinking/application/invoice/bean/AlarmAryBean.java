/*
 * Carries one alarm as three strings (description, rank and rule name), each stored and returned
 * unchanged by its accessor pair.
 */
package com.belvavik.olinking.application.invoice.bean;

/**
 * 请勿随意混淆
 *
 */
public class AlarmAryBean {
    private String alarmMessage;    // 报警描述

    /**
     * Stored as free text, and no code here limits it to the listed levels.
     */
    private String alarmRank;       // 警告,风险

    private String message;         // 规则名称

    public String getAlarmMessage() {
        return alarmMessage;
    }

    public void setAlarmMessage(String alarmMessage) {
        this.alarmMessage = alarmMessage;
    }

    public String getAlarmRank() {
        return alarmRank;
    }

    public void setAlarmRank(String alarmRank) {
        this.alarmRank = alarmRank;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
