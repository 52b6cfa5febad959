/*
 * Pairs a key with a query time kept as an unparsed String, in a mutable bean on BaseModel whose
 * constructors set either both fields or neither.
 */
package com.belvavik.olinking.bean;

import com.belvavik.app.common.beans.BaseModel;

/**
 * 查询时间
 */
public class QueryTime extends BaseModel{

	private String key;
	private String queryTime;

	public QueryTime(String key, String queryTime) {
		super();
		this.key = key;
		this.queryTime = queryTime;
	}
	public QueryTime() {
		super();
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getQueryTime() {
		return queryTime;
	}
	public void setQueryTime(String queryTime) {
		this.queryTime = queryTime;
	}
	
}
