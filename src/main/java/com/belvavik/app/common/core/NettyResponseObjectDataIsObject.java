/*
 * Has the same outer fields, but data is a raw ResponseObject with no type argument, so its inner
 * data comes back as Object and needs a cast or further conversion. Inner success is checked with
 * getData().isSuccessfully().
 */
package com.belvavik.app.common.core;

import java.io.Serializable;

/**
 * netty转发的报文，data直接是一个ResponseObject对象：{"resultCode","resultMessage","data":{"code","msg","data"}}
 */
public class NettyResponseObjectDataIsObject implements Serializable {

	private String resultCode;
	private String resultMessage;
	private ResponseObject data;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public ResponseObject getData() {
		return data;
	}

	public void setData(ResponseObject data) {
		this.data = data;
	}
}
