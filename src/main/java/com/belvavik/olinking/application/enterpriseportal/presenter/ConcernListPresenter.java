/*
 * Loads the list of followed enterprises and follows or unfollows an enterprise, each through
 * IConcernListDao. Every call uses the same pattern: the DAO observable is subscribed on the
 * RxJava IO scheduler, results arrive on the Android main thread, and the outcome goes to
 * ConcernListView. Follow and unfollow report a message plus a status code. On error they report
 * status -1 with a fixed failure text, so the view can recognise failures by that -1.
 */
package com.belvavik.olinking.application.enterpriseportal.presenter;

import com.belvavik.olinking.application.enterpriseportal.Bean.MyConcernBean;
import com.belvavik.olinking.application.enterpriseportal.dao.ConcernListDaoImpl;
import com.belvavik.olinking.application.enterpriseportal.dao.IConcernListDao;
import com.belvavik.olinking.application.enterpriseportal.view.ConcernListView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.presenter.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ConcernListPresenter extends BasePresenterImpl {

    private IConcernListDao dao;
    private ConcernListView view;


    public ConcernListPresenter(ConcernListView view){
        dao = new ConcernListDaoImpl();
        this.view = view;
    }

    /**
     * The whole dataMap of the response is handed to the view, which does its own unpacking. Any
     * error only triggers showErrorMsg with an empty string, so the view must supply its own
     * wording.
     */
    public void getConcernList(){
        dao.getConcernList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecondOneData<MyConcernBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecondOneData<MyConcernBean> myConcernBeanResponseObjectOfSecondOneData) {
                        view.showConcernList(myConcernBeanResponseObjectOfSecondOneData.getDataMap());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                               view.showErrorMsg("");
                    }
                });

    }

    /**
     * The view receives the message first and the status second, which is the reverse of
     * addPartnerResult in AddPartnerPresenter. Keep this order when changing either side.
     */
    public void addConcern(String entId){
        dao.addConcern(entId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<String>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<String> stringResponseObjectOfSecond) {
                        view.showAddConcernResult(stringResponseObjectOfSecond.getMessage(),stringResponseObjectOfSecond.getDataMap().getStatus());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                            view.showAddConcernResult("操作失败",-1);
                    }
                });
    }

    /**
     * This mirrors addConcern with the same entId and callback shape. It reports through
     * showCancelConcernResult, so the view can tell the two results apart.
     */
    public void  cancelConcern(String entId){
        dao.cancelConcern(entId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<String>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<String> stringResponseObjectOfSecond) {
                        view.showCancelConcernResult(stringResponseObjectOfSecond.getMessage(),stringResponseObjectOfSecond.getDataMap().getStatus());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                               view.showCancelConcernResult("操作失败",-1);
                    }
                });
    }
}
