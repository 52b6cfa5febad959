/*
 * Handles the circulation list screens: each method sends one DAO request, receives the result on
 * the Android main thread and forwards it to the callback object that request belongs to. The
 * presenter has three callback slots, and the constructor used decides which are filled. One
 * constructor fills the list view and the other fills the delete and mark-read listener, while the
 * add and delete recipient listener comes only through its setter. Callers must pick the
 * constructor and setter that match the methods they will call.
 */
package com.belvavik.olinking.application.circulation.persenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.application.circulation.dao.CirculationDaoImpl;
import com.belvavik.olinking.application.circulation.view.ICirculationListView;
import com.belvavik.olinking.bean.CirculationObjectBean;
import com.belvavik.olinking.bean.CirculationUnReadCountBean;
import com.belvavik.olinking.bean.vo.CirculationListBeanVo;
import com.belvavik.olinking.bean.vo.CirculationObjectBeanVo;
import com.belvavik.olinking.presenter.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 传阅列表页面的业务逻辑处理
 */
public class CirculationListPresenter extends BasePresenterImpl {
    /**
     * Set only by the list-view constructor. List loading, recipient loading, unread counts and
     * the error paths of recipient add and delete all call it.
     */
    private ICirculationListView mView;
    private CirculationDaoImpl circulationDao;
    private ICirculationListView.IAddOrDeleteCirculationObject iAddOrDeleteCirculationObject;
    /**
     * Set only by the listener constructor; deleteCirculation and markReadedCirculation report
     * through it.
     */
    private ICirculationListView.IDeleteOrMarkReadedCirculation iAddOrDeleteCirculation;

    public CirculationListPresenter(ICirculationListView.IDeleteOrMarkReadedCirculation iAddOrDeleteCirculation) {
        this.iAddOrDeleteCirculation = iAddOrDeleteCirculation;
        circulationDao = new CirculationDaoImpl();
    }

    public CirculationListPresenter(ICirculationListView mView) {
        this.mView = mView;
        circulationDao = new CirculationDaoImpl();
    }

    /**
     * Must be called before addCirculationObject or deleteCirculationObject for their results to
     * reach anyone, since their result paths skip a null listener.
     */
    public void setAddOrDeleteCirculationListener(ICirculationListView.IAddOrDeleteCirculationObject iAddOrDeleteCirculationObject) {
        this.iAddOrDeleteCirculationObject = iAddOrDeleteCirculationObject;
    }

    /**
     * 获取传阅列表
     *
     * @param pageNum
     * @param pageSize
     * @param type
     * @param keyword
     * @param isLoadMore
     */
    public void getCirculationList(int pageNum, int pageSize, int type, String keyword, final boolean isLoadMore) {
        // Loading is shown before the request and dismissed on both the result path and the error
        // path.
        mView.showLoading("");
        // The DAO takes the paging and type values as strings, so page 2, size 20 and type 1 go
        // out as "2", "20" and "1".
        circulationDao.getCirculationList(pageNum + "", pageSize + "", type + "", keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CirculationListBeanVo>>() {
                    @Override
                    public void call(ResponseObject<CirculationListBeanVo> object) {
                        mView.dismissLoading();
                        // A null response skips the failure message. Like any unsuccessful
                        // response, it still reaches onGetCriculationListError when this was a
                        // first-page load.
                        if (object != null && object.isSuccessfully()) {
                            mView.onCriculationListResult(object.getData(), isLoadMore);
                        } else {
                            if (object != null) {
                                mView.showFailureMsg(object.getCode());
                            }
                            // A failed load-more does not raise the list error, so the rows
                            // already shown stay in place; only a fresh load switches the view to
                            // its error state.
                            if (!isLoadMore) {
                                mView.onGetCriculationListError();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A thrown error follows the same first-page rule and then dismisses
                        // loading.
                        if (!isLoadMore) {
                            mView.onGetCriculationListError();
                        }
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * 获取传阅抄送对象
     *
     * @param isLoadMore
     */
    public void getCirculationObject(String circulationId, int pageNum, int pageSize, final boolean isLoadMore) {
        mView.showLoading("");
        // Recipient pages come back as a CirculationObjectBeanVo but go through the same
        // onCriculationListResult callback as circulation pages, with isLoadMore passed along.
        circulationDao.getCirculationObject(circulationId, pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CirculationObjectBeanVo>>() {
                    @Override
                    public void call(ResponseObject<CirculationObjectBeanVo> object) {
                        mView.dismissLoading();
                        if (object.isSuccessfully()) {
                            mView.onCriculationListResult(object.getData(), isLoadMore);
                        } else {
                            mView.showFailureMsg(object.getCode());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        mView.dismissLoading();
                        // The error text is prefixed with the class and method names so the
                        // message shows where it came from.
                        mView.showErrorMsg("CirculationListPresenter##getCirculationObject##" + e.getMessage());
                    }
                });
    }

    /**
     * 添加传阅抄送对象
     *
     * @param circulationId
     * @param objectId
     */
    public void addCirculationObject(String circulationId, String objectId) {
        // On success, onAddSuccessed is called. A refused add passes the server code to
        // onAddFailed, while a thrown error passes an empty code and also sends the message to the
        // list view.
        circulationDao.addCirculationObject(circulationId, objectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        if (iAddOrDeleteCirculationObject != null) {
                            if (object.isSuccessfully()) {
                                iAddOrDeleteCirculationObject.onAddSuccessed();
                            } else {
                                iAddOrDeleteCirculationObject.onAddFailed(object.getCode());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        iAddOrDeleteCirculationObject.onAddFailed("");
                        mView.showErrorMsg("CirculationListPresenter##addCirculationObject##" + e.getMessage());
                    }
                });
    }

    /**
     * 删除传阅抄送对象
     *
     * @param circulationId
     * @param objectId
     * @param circulationObjectBean
     */
    public void deleteCirculationObject(String circulationId, String objectId, final CirculationObjectBean circulationObjectBean) {
        // circulationObjectBean is not sent to the server; it is captured here and handed back on
        // success so the view gets the exact entry that was deleted.
        circulationDao.deleteCirculationObject(circulationId, objectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        if (iAddOrDeleteCirculationObject != null) {
                            if (object.isSuccessfully()) {
                                iAddOrDeleteCirculationObject.onDeleteSuccessed(circulationObjectBean);
                            } else {
                                iAddOrDeleteCirculationObject.onDeleteFailed(object.getCode());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        iAddOrDeleteCirculationObject.onDeleteFailed("");
                        mView.showErrorMsg("CirculationListPresenter##deleteCirculationObject##" + e.getMessage());
                    }
                });
    }

    /**
     * 删除传阅
     *
     * @param circulationId
     */
    public void deleteCirculation(String circulationId) {
        // Deletes the whole circulation and reports through the delete and mark-read listener; a
        // thrown error goes straight to onDeleteFailed.
        circulationDao.deleteCirculation(circulationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        if (iAddOrDeleteCirculation != null) {
                            if (object.isSuccessfully()) {
                                iAddOrDeleteCirculation.onDeleteSuccessed();
                            } else {
                                iAddOrDeleteCirculation.onDeleteFailed();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        iAddOrDeleteCirculation.onDeleteFailed();
                    }
                });
    }

    /**
     * 标记已读
     *
     * @param circulationId
     */
    public void markReadedCirculation(String circulationId) {
        // Marks the circulation read, with success and failure reported through the same listener
        // as deleteCirculation.
        circulationDao.markReadedCirculation(circulationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        if (iAddOrDeleteCirculation != null) {
                            if (object.isSuccessfully()) {
                                iAddOrDeleteCirculation.onMarkReadedSuccessed();
                            } else {
                                iAddOrDeleteCirculation.onMarkReadedFailed();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        iAddOrDeleteCirculation.onMarkReadedFailed();
                    }
                });
    }

    /**
     * 获取未读信息
     */
    public void getUnReadCount() {
        // Unlike the other requests, the DAO yields the count bean directly rather than a
        // ResponseObject, so there is no success flag to test; the request runs on the io
        // scheduler.
        circulationDao.getUnReadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CirculationUnReadCountBean>() {
                    @Override
                    public void call(CirculationUnReadCountBean bean) {
                        // A null view or null bean is ignored.
                        if (mView == null || bean == null) {
                            return;
                        }
                        mView.onGetUnReadResult(bean);
                    }
                }, new Action1<Throwable>() {
                    // Errors are ignored, so the view receives no call at all when the count
                    // cannot be loaded.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }
}
