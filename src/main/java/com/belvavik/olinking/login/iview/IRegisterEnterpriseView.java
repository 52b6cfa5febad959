/*
 * Callbacks for the enterprise step. Creation reports a string code, joining reports an int, and
 * the contract also covers the industry list and the base-node initialization response.
 */
package com.belvavik.olinking.login.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.Industry;

import java.util.List;

public interface IRegisterEnterpriseView extends IBaseView{
	
	void showResultForRegisterEnterprise(String response);
	
	void showResultForJoinEnterprise(int response);

	void showDataForIndustry(List<Industry> datas);

	void showResultForInitBaseNode(ResponseObject response);

}
