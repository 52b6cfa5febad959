/*
 * Drives the global search screen: a keyword search over contacts, local chat messages and work
 * notices, plus marking a notice read and the search-history calls. Results reach
 * IGlobalSearchView on the main thread. Contact, message and history requests go through a
 * GlobalSearchImpl created in the constructor. Work notices are read and written directly through
 * the GreenDao session.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.SearchHistoryKeywordBean;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.bean.vo.SearchContactsVo;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.dao.idao.IGlobalSearchDao;
import com.belvavik.olinking.dao.impl.GlobalSearchImpl;
import com.belvavik.olinking.greendao.WorkNoticeDataDao;
import com.belvavik.olinking.messages.iview.IGlobalSearchView;
import com.belvavik.olinking.utils.LogUtils;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GlobalSearchPresenter extends BasePresenterImpl {
    private IGlobalSearchDao iGlobalSearchDao;
    private IGlobalSearchView iGlobalSearchView;

    public GlobalSearchPresenter(IGlobalSearchView iGlobalSearchView) {
        this.iGlobalSearchView = iGlobalSearchView;
        iGlobalSearchDao = new GlobalSearchImpl();
    }

    /**
     * The searches are chained. Messages are searched after the contacts stream completes or fails,
     * and work notices only after the messages arrive. A failed contact search shows an error and
     * the message search still runs.
     */
    public void onSearchEvent(final String keyword, final String ownerId) {
        iGlobalSearchDao.searchContacts(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchContactsVo>() {
                    @Override
                    public void onCompleted() {
                        // Fetches messages for this owner with the remaining filter arguments
                        // passed as null, 0 and null, subscribed on a new thread.
                        iGlobalSearchDao.getMessagesByWordkey(keyword, ownerId, null, 0, null)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<List<LocalMessage>>() {
                                    @Override
                                    public void call(List<LocalMessage> messages) {
                                        // Keeps only messages whose content type is 1 by editing
                                        // the received list in place. i is stepped back after each
                                        // removal so the element shifted into slot i is not
                                        // skipped. Example: for types [1, 3, 3, 1], index 1 is
                                        // removed, i returns to 0 and then 1, the next 3 is
                                        // removed too, and [1, 1] is shown.
                                        for (int i = 0; i < messages.size(); i++) {
                                            LocalMessage message = messages.get(i);
                                            if (message.getContentType() != 1) {
                                                messages.remove(message);
                                                i--;
                                            }
                                        }
                                        // Message results are shown before the work-notice query
                                        // starts. That query matches the keyword as a substring of
                                        // either the workflow name or the content, with % on both
                                        // sides of a LIKE, and its results are delivered on the
                                        // main thread.
                                        iGlobalSearchView.showSearchResult(messages);

                                        //获取待办通知
                                        GreenDaoHelper.getDaoSession().getWorkNoticeDataDao().queryBuilder()
                                                .whereOr(WorkNoticeDataDao.Properties.WorkflowName.like("%" + keyword + "%"),
                                                        WorkNoticeDataDao.Properties.Content.like("%" + keyword + "%"))
                                                .rx().list()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<List<WorkNoticeData>>() {
                                                    @Override
                                                    public void call(List<WorkNoticeData> workNoticeDatas) {
                                                        iGlobalSearchView.showWorkNoticeList(workNoticeDatas);
                                                    }
                                                }, new Action1<Throwable>() {
                                                    @Override
                                                    public void call(Throwable throwable) {

                                                    }
                                                });
                                    }
                                }, e -> iGlobalSearchView.showErrorMsg("GlobalSearchPresenter##onSearchEvent##"+e.getMessage()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        iGlobalSearchView.showErrorMsg("GlobalSearchPresenter##onSearchEvent##"+e.getMessage());
                        onCompleted();
                    }

                    @Override
                    public void onNext(SearchContactsVo searchContactsVo) {
                        // Each emitted contacts result is shown as soon as it arrives, ahead of
                        // the message search that starts on completion.
                        iGlobalSearchView.showSearchContactsResult(searchContactsVo);
                    }
                });
    }

    /**
     * Sets isRead to 1 and writes the notice back with insertOrReplace on the io scheduler. The
     * notice object passed in is changed in place, so the caller's instance also reads as read.
     * Only an error reaches the view.
     */
    public void setNoticeRead(WorkNoticeData unReadNoticeData) {
        Observable.just(unReadNoticeData)
                .subscribeOn(Schedulers.io())
                .map(new Func1<WorkNoticeData, Long>() {
                    @Override
                    public Long call(WorkNoticeData unReadNoticeData) {
                        unReadNoticeData.setIsRead(1);
                        return GreenDaoHelper.getDaoSession().getWorkNoticeDataDao().insertOrReplace(unReadNoticeData);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {

                    }
                }, e -> iGlobalSearchView.showErrorMsg("GlobalSearchPresenter##setNoticeRead##"+e.getMessage()));
    }

    /**
     * Requests the history list and then sends the new text. Both are asynchronous on the io
     * scheduler, so nothing orders their responses relative to each other. Only an error reaches
     * the view.
     */
    public void addSearchHistory(String userId, String companyId, String text) {
        getSearchHistoryList(userId, companyId);
        iGlobalSearchDao.addSearchHistory(userId, companyId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<String>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<String> s) {
                        LogUtils.d("");
                    }
                }, e -> iGlobalSearchView.showErrorMsg("GlobalSearchPresenter##addSearchHistory##"+e.getMessage()));
    }

    /**
     * Fetches search history for the given user and company on the io scheduler. A successful
     * response is only logged, and an error is passed to the view.
     */
    public void getSearchHistoryList(String userId, String companyId) {
        iGlobalSearchDao.getSearchHistoryList(userId, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecondOneData<SearchHistoryKeywordBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecondOneData<SearchHistoryKeywordBean> responseObjectOfSecondOneData) {
                        LogUtils.d("");
                    }
                }, e -> iGlobalSearchView.showErrorMsg("GlobalSearchPresenter##getSearchHistoryList##"+e.getMessage()));
    }

}
