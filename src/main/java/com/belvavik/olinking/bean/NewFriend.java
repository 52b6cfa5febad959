/*
 * Holds one new-friend entry: the friend's ID, the user it belongs to, a display name and icon, a
 * status code, an operation type code and the attached message. It is a plain mutable bean that
 * extends no base type, and the two int codes are stored as given with no range checks.
 */
package com.belvavik.olinking.bean;

/**
 * 新的朋友数据库
 */
public class NewFriend{
	private static final long serialVersionUID = 4219110916298016666L;

	private String friendId;
	private String userId;
	private String name;
	private String friendIcon;
	private int friendStatus;
	private int friendOptype;
	private String message;

	/**
	 * Assigns all seven fields; the no-argument form leaves the Strings null and both int codes 0.
	 */
	public NewFriend(String friendId, String userId, String name, String friendIcon, int friendStatus,
                     int friendOptype, String message) {
		super();
		this.friendId = friendId;
		this.userId = userId;
		this.name = name;
		this.friendIcon = friendIcon;
		this.friendStatus = friendStatus;
		this.friendOptype = friendOptype;
		this.message = message;
	}

	public NewFriend() {
		super();
	}

	public String getFriendId() {
		return friendId;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFriendIcon() {
		return friendIcon;
	}

	public void setFriendIcon(String friendIcon) {
		this.friendIcon = friendIcon;
	}

	public int getFriendStatus() {
		return friendStatus;
	}

	public void setFriendStatus(int friendStatus) {
		this.friendStatus = friendStatus;
	}

	public int getFriendOptype() {
		return friendOptype;
	}

	public void setFriendOptype(int friendOptype) {
		this.friendOptype = friendOptype;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
