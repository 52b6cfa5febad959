/*
 * Loads, deletes and adds search history keywords through ISearchKeyWordDao. The work runs on the
 * io scheduler and the results are delivered to SearchHistoryKeyWordView on the Android main
 * thread. Loading flattens the response beans into plain keyword strings. Deleting tells the view
 * only when it succeeds, and adding tells the view nothing unless an error is thrown. Every error
 * becomes a showErrorMsg call tagged with the presenter and method name.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.SearchHistoryKeywordBean;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;
import com.belvavik.olinking.dao.idao.ISearchKeyWordDao;
import com.belvavik.olinking.dao.impl.SearchKeyWordDaoImpl;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchHistoryKeywordPresenter extends BasePresenterImpl {

    private SearchHistoryKeyWordView searchHistoryKeyWordView;
    /**
     * Created with the field, so every presenter instance has its own DAO; the constructor only
     * sets the view.
     */
    private ISearchKeyWordDao searchKeyWordDao = new SearchKeyWordDaoImpl();

    public SearchHistoryKeywordPresenter(SearchHistoryKeyWordView searchHistoryKeyWordView) {
        this.searchHistoryKeyWordView = searchHistoryKeyWordView;
    }

    /**
     * An unsuccessful response or a null data list gives an empty list rather than an error, so
     * the view always gets a list.
     */
    public void getSearchHistoryList(String employId, String companyId) {
        searchKeyWordDao.getSearchHistoryList(employId, companyId).map(new Func1<ResponseObjectOfSecondOneData<SearchHistoryKeywordBean>, List<String>>() {
            @Override
            public List<String> call(ResponseObjectOfSecondOneData<SearchHistoryKeywordBean> searchHistoryKeywordBeanResponseObjectOfSecondOneData) {
                List<String> data = new ArrayList<>();
                if (searchHistoryKeywordBeanResponseObjectOfSecondOneData.isSucceessed()) {
                    List<SearchHistoryKeywordBean> searchHistoryKeywordBeans = searchHistoryKeywordBeanResponseObjectOfSecondOneData.getDataMap().getData();

                    if (searchHistoryKeywordBeans != null) {
                        for (SearchHistoryKeywordBean searchHistoryKeywordBean : searchHistoryKeywordBeans) {
                            data.add(searchHistoryKeywordBean.getKeyword());
                        }
                    }
                }
                // Example: a successful response whose beans hold keywords "a" and "b" yields
                // ["a", "b"], while an unsuccessful one yields [].
                return data;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> strings) {
                        searchHistoryKeyWordView.onSearchHistoryList(strings);
                    }
                }, throwable -> searchHistoryKeyWordView.showErrorMsg("SearchHistoryKeywordPresenter##getSearchHistoryList##"+throwable.getMessage()));
    }

    /**
     * A response that is not successful is dropped without telling the view; only a thrown error
     * reaches showErrorMsg.
     */
    public void deleteSearchHistory(String keyword, String employId) {
        searchKeyWordDao.deleteSearchHistory(keyword, employId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<String>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<String> stringResponseObjectOfSecond) {
                        if (stringResponseObjectOfSecond.isSucceessed()) {
                            searchHistoryKeyWordView.onDeleteSearchHistorySuccess();
                        }
                    }
                }, throwable -> searchHistoryKeyWordView.showErrorMsg("SearchHistoryKeywordPresenter##deleteSearchHistory##"+throwable.getMessage()));
    }

    /**
     * The success callback is empty, so the view hears back from this call only through
     * showErrorMsg on error.
     */
    public void addSearchHistory(String employId, String companyId, String keyword) {
        searchKeyWordDao.addSearchHistory(employId, companyId, keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<String>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<String> stringResponseObjectOfSecond) {

                    }
                }, throwable -> searchHistoryKeyWordView.showErrorMsg("SearchHistoryKeywordPresenter##addSearchHistory##"+throwable.getMessage()));
    }

    /**
     * Adds the two history callbacks to IBaseView, whose showErrorMsg receives all error messages
     * from this presenter.
     */
    public interface SearchHistoryKeyWordView extends IBaseView {
        void onSearchHistoryList(List<String> searchHistoryKeywordBean);

        void onDeleteSearchHistorySuccess();
    }

}
