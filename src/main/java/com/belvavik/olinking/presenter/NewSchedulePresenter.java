/*
 * Supports creating a schedule. getScheduleId obtains an id from the dao, and newAndSaveSchedule
 * saves the filled-in schedule. Both deliver on the main thread and report errors through
 * showErrorMsg with a class and method prefix.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.vo.ScheduleVo;
import com.belvavik.olinking.dao.idao.IScheduleDao;
import com.belvavik.olinking.dao.impl.ScheduleDao;
import com.belvavik.olinking.schedule.iview.INewScheduleView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewSchedulePresenter extends BasePresenterImpl {
    private INewScheduleView iNewScheduleView;
    private IScheduleDao iScheduleDao;

    public NewSchedulePresenter(INewScheduleView iNewScheduleView) {
        this.iNewScheduleView = iNewScheduleView;
        this.iScheduleDao = new ScheduleDao();
    }

    /**
     * 获取日程Id
     */
    public void getScheduleId() {
        // There is no subscribeOn, so fetching the id runs where the dao's Observable schedules
        // it, or on the calling thread if it sets none.
        iScheduleDao.getScheduleId().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String scheduleId) {
                        // The id is passed on without a null or empty check.
                        iNewScheduleView.showScheduleId(scheduleId);
                    }
                }, throwable -> iNewScheduleView.showErrorMsg("NewSchedulePresenter##getScheduleId##" + throwable
                        .getMessage()));
    }

    /**
     * 新建并保存日程
     *
     * @param scheduleVo 新建日程对象
     */
    public void newAndSaveSchedule(ScheduleVo scheduleVo) {
        // Observable.just plus subscribeOn(io) makes the dao's newAndSaveSchedule get called on an
        // IO thread, keeping that call off the caller's thread.
        Observable.just(scheduleVo).subscribeOn(Schedulers.io()).flatMap(new Func1<ScheduleVo,
                Observable<ResponseObject>>() {
            @Override
            public Observable<ResponseObject> call(ScheduleVo scheduleVo) {
                return iScheduleDao.newAndSaveSchedule(scheduleVo);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                // The response is forwarded unchecked, and no loading indicator is shown or
                // dismissed here.
                iNewScheduleView.showNewScheduleResult(responseObject);
            }
        }, throwable -> iNewScheduleView.showErrorMsg("NewSchedulePresenter##newAndSaveSchedule##" + throwable
                .getMessage()));
    }

}
