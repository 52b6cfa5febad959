/*
 * Loads one page of the user's favorited enterprise news through the news DAO and hands it to the
 * favorite-news view on the Android main thread. The constructor creates its own NewsDao, so each
 * presenter owns one DAO and holds the view it reports to. Every outcome first dismisses the
 * view's loading indicator, then either shows the list or raises a toast.
 */
package com.belvavik.olinking.presenter;

import android.text.TextUtils;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.iview.IFavoriteNewsView;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.INewsDao;
import com.belvavik.olinking.dao.impl.NewsDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;

public class FavoriteNewsPresenter extends BasePresenterImpl {
    private INewsDao iNewsDao;
    private IFavoriteNewsView iFavoriteNewsView;

    public FavoriteNewsPresenter(IFavoriteNewsView iFavoriteNewsView) {
        this.iFavoriteNewsView = iFavoriteNewsView;
        iNewsDao = new NewsDao();
    }

    /**
     * Results and errors are observed on the main thread because both branches touch the view and
     * show toasts. The type, page and keyword are copied into the text sent by
     * sendErrorBackToService, so the report names the exact request that failed.
     */
    public void getFavoriteNewsList(int type, int currentPage, String searchContent) {
        iNewsDao.getFavoriteNewsList(type, currentPage, searchContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    iFavoriteNewsView.dismissLoading();
                    // The code "444444" is checked before isSuccessfully, and its handling depends
                    // on connectivity. With a network available, the user is told to retry and the
                    // failure is reported. Without one, only a no-network toast appears and
                    // nothing is reported.
                    if ("444444".equals(object.getCode())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            sendErrorBackToService("获取我的收藏企业新闻失败：offset:" + type+ "##currPage:"+currentPage + "##keyword:"+searchContent + "##" + object.getMsg());
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }

                    } else if (object.isSuccessfully()) {
                        iFavoriteNewsView.showFavoriteNewsList(object.getData());

                    } else {
                        // A failed response with an empty or null message falls back to the
                        // generic service-retry string; otherwise the server's own message is
                        // shown.
                        if (TextUtils.isEmpty(object.getMsg())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));

                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), object.getMsg());
                        }
                    }
                }, e -> {
                    iFavoriteNewsView.dismissLoading();
                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                    sendErrorBackToService("获取我的收藏企业新闻出错：offset:" + type+ "##currPage:"+currentPage + "##keyword:"+searchContent + "##" + e.getMessage());
                });
    }
}
