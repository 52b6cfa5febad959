/*
 * Wraps a single friend ID in a mutable bean; it stores no count itself, only the ID.
 */
package com.belvavik.olinking.bean;

/**
 * 好友请求消息数量bean类
 */
public class NewFriendCount {

	private String friendId;

	public NewFriendCount(String friendId) {
		super();
		this.friendId = friendId;
	}

	public NewFriendCount() {
		super();
	}

	public String getFriendId() {
		return friendId;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
}
