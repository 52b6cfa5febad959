/*
 * resultCode, resultMessage and data are all strings. data holds raw text, so a caller must parse
 * it a second time to reach the inner object. There is no success helper as ResponseObject has.
 */
package com.belvavik.app.common.core;

import java.io.Serializable;

/**
 * netty转发的报文：{"resultCode":"000000","resultMessage":"...","data":"&lt;JSON字符串&gt;"}，data是还需再解析一次的JSON字符串
 */
public class NettyResponseObject implements Serializable {

	private String resultCode;
	private String resultMessage;
	private String data;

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

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
