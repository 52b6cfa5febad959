package com.belvavik.olinking.application.circulation.persenter;

import com.belvavik.olinking.presenter.BasePresenterImpl;

/**
 * 传阅搜索人员页面的业务逻辑处理
 */
public class CirculationObjectPresenter extends BasePresenterImpl {
}
