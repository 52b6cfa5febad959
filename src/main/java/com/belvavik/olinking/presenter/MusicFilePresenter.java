/*
 * Loads the list of music files stored on the device through CommonDao on an IO thread and hands
 * it to the view on the main thread. Failures reach the view as a message prefixed with the class
 * and method name.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.application.mobileapproval.iview.IMusicFileView;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.dao.idao.ICommonDao;
import com.belvavik.olinking.dao.impl.CommonDao;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MusicFilePresenter extends BasePresenterImpl {
    private IMusicFileView iMusicFileView;
    private ICommonDao iCommonDao;

    public MusicFilePresenter(IMusicFileView iMusicFileView) {
        this.iMusicFileView = iMusicFileView;
        this.iCommonDao = new CommonDao();
    }

    /**
     * 获取本地音乐列表
     */

    public void getLocalMusicList() {
        // subscribeOn(io) keeps the dao's file lookup off the main thread. The list is passed on
        // without a null or empty check, so the view gets whatever the dao emits.
        iCommonDao.getLocalMusicFileList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MusicInfo>>() {
                    @Override
                    public void call(List<MusicInfo> musicInfos) {
                        iMusicFileView.showMusicList(musicInfos);
                    }
                }, throwable -> iMusicFileView.showErrorMsg("MusicFilePresenter##getLocalMusicList##" + throwable
                        .getMessage()));
    }
}
