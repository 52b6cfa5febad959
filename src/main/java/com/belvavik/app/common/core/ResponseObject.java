/*
 * Generic holder of code, msg and a payload of type T. isSuccessfully calls
 * SUCCESS_CODE.equals(code), so a null code gives false instead of throwing: "000000" gives true
 * and "000001" false.
 */
package com.belvavik.app.common.core;

import java.io.Serializable;

/**
 * 接口返回的通用报文：{"code":"000000","msg":"...","data":...}
 */
public class ResponseObject<T> implements Serializable {

	/** 成功的结果码 */
	public static final String SUCCESS_CODE = "000000";

	private String code;
	private String msg;
	private T data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	/** 结果码为000000时表示成功 */
	public boolean isSuccessfully() {
		return SUCCESS_CODE.equals(code);
	}
}
