/*
 * Loads the employee's news labels and adds news tags through the news DAO, delivering each reply
 * to the add-tag view on the main thread.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.application.enterpirsenews.iview.IAddTagView;
import com.belvavik.olinking.bean.NewsLabel;
import com.belvavik.olinking.dao.idao.INewsDao;
import com.belvavik.olinking.dao.impl.NewsDao;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AddNewsTagPresenter extends BasePresenterImpl {

    private IAddTagView iAddTagView;
    private INewsDao iNewsDao;

    public AddNewsTagPresenter(IAddTagView iAddTagView) {
        this.iAddTagView = iAddTagView;
        iNewsDao = new NewsDao();
    }

    public void queryEmpLabel() {
        iNewsDao.queryEmpLabel()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<NewsLabel>>>() {
                    @Override
                    public void call(ResponseObject<List<NewsLabel>> response) {
                        // Only a successful reply with at least one label reaches showEmpLabel. A
                        // successful reply with a null or empty list produces no view call, and a
                        // failed reply passes its code to showFailureMsg.
                        if (response.isSuccessfully()) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                iAddTagView.showEmpLabel(response.getData());
                            }
                        } else {
                            iAddTagView.showFailureMsg(response.getCode());
                        }
                    }
                }, throwable -> {
                    // Errors from both requests are tagged with this class and the method name.
                    iAddTagView.showErrorMsg("AddNewsTagPresenter##queryEmpLabel##" + throwable.getMessage());
                });
    }

    public void addNewsTag(String tagname, String labelId) {
        iNewsDao.addNewsTag(tagname, labelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject response) {
                        // The whole reply goes to the view whatever its success flag, so the view
                        // decides how to read the code.
                        iAddTagView.showAddTagResult(response);
                    }
                }, throwable -> {
                    iAddTagView.showErrorMsg("AddNewsTagPresenter##addNewsTag##" + throwable.getMessage());
                });
    }

}
