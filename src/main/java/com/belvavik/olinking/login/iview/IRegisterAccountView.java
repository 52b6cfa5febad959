/*
 * Callbacks for account registration: results for the mobile check, the identify-code request and
 * its check, and the final registration result as an int.
 */
package com.belvavik.olinking.login.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IRegisterAccountView extends IBaseView {

	void showResultForCheckMobile(ResponseObject response);

	void showResultForGetIdentifyCode(ResponseObject response);

	void showResultForCheckIdentifyCode(ResponseObject response);

	void showResultForRegister(int response);

}
