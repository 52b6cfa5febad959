/*
 * Callback for the login screen, which receives the login result together with the account and
 * password that were submitted.
 */
package com.belvavik.olinking.login.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.LoginResult;

public interface ILoginView extends IBaseView {
	
	/**
	 * 显示登录结果
	 */
	void showLoginResult(LoginResult response, String account, String password);
	
}
