/*
 * Pairs a received Smack Message with the user id it belongs to and an offline flag; all three are
 * final, set once in the constructor, and are read only through getters.
 */
package com.belvavik.app.common.beans;

import org.jivesoftware.smack.packet.Message;

/**
 * 从openfire接收到、等待处理的一条消息
 */
public class AcceptMessage {

    private final String userId;
    private final Message message;
    private final boolean offline;

    public AcceptMessage(String userId, Message message, boolean offline) {
        this.userId = userId;
        this.message = message;
        this.offline = offline;
    }

    public String getUserId() {
        return userId;
    }

    public Message getMessage() {
        return message;
    }

    /** 是否为离线消息，离线消息不发送回执 */
    public boolean isOffline() {
        return offline;
    }
}
