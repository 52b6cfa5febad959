/*
 * Callbacks for the forgot-password screen: the mobile check result along with the verification
 * code, and the password change result as an int.
 */
package com.belvavik.olinking.login.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IForgetPasswordView extends IBaseView {
	
	void showResultForCheckMobile(ResponseObject response, String verifyCode);
	
	void showModifyResult(int response);
	
}
