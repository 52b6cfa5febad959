/*
 * Holds process-wide app settings in one lazily created singleton: the application Context, an
 * Openfire login flag and the chosen language, plus a request sequence-number generator.
 */
package com.belvavik.app.common.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Random;

/**
 * 全局信息类 包含全局context 获取序列号seqNo 选择语言
 */
public class GlobalInfo {
	// 密钥
	public static final String BAIDU_SECREAT_CODE = "YOUR_BAIDU_SECRET_CODE";
	// 百度 api key
	public static final String BAIDU_AK_KEY = "YOUR_BAIDU_API_KEY";

	private boolean isOpenfireLogin = false;

	// 语言
	private String language;

	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built object; only
	 * the first caller to reach the inner null check creates it.
	 */
	private static volatile GlobalInfo instance;
	/**
	 * Stays null until a caller runs setGlobalContext.
	 */
	private Context globalContext;

	// 获取全局单例
	public static GlobalInfo getInstance() {
		if (null == instance) {
			synchronized (GlobalInfo.class) {
				if (null == instance) {
					instance = new GlobalInfo();
				}
			}
		}
		return instance;
	}

	public Context getGlobalContext() {
		return this.globalContext;
	}

	public void setGlobalContext(Context globalContext) {
		this.globalContext = globalContext;
	}

	/**
	 * 序列号 生成规则 系统当前时间毫秒 ＋ 通过Random产生的小于1000000000的随机数
	 * 
	 */
	public String getSeqNo() {
		// Both parts are joined as text with no padding, so the length varies; for example, time
		// 1234567890123 and random 42 give "123456789012342".
		return "" + System.currentTimeMillis()
				+ new Random().nextInt(1000000000);
	}

	public boolean isOpenfireLogin() {
		return isOpenfireLogin;
	}

	public void setOpenfireLogin(boolean isOpenfireLogin) {
		this.isOpenfireLogin = isOpenfireLogin;
	}

	public String getLanguage() {
		// A null or empty value falls back to the language code of simplified Chinese ("zh"), and
		// that value is then kept.
		if (TextUtils.isEmpty(language)) {
			language = Locale.SIMPLIFIED_CHINESE.getLanguage();
		}
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

}
