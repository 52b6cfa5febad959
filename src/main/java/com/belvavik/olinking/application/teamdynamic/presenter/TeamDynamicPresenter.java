/*
 * Loads team activity data from the server for a calendar screen and delivers it to an
 * ITeamDynamicView on the Android main thread. There are two flows: a month-level list of marks,
 * keyed by the first day of the month that contains a given date, and a paged day-level list,
 * keyed by a date plus limit and offset. Each flow is a pair of methods. One builds the POST
 * request and returns an Observable. The other subscribes to it, switches to the main thread and
 * sends the result, a server failure or an exception to the view.
 */
package com.belvavik.olinking.application.teamdynamic.presenter;

import android.content.Context;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.application.teamdynamic.View.ITeamDynamicView;
import com.belvavik.olinking.bean.TeamDynamicDayListBean;
import com.belvavik.olinking.bean.TeamDynamicMarkBean;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;
import com.necer.ncalendar.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * team 动态
 */

public class TeamDynamicPresenter extends BasePresenterImpl {
    /**
     * Receives every result and error message. It is set once in the constructor; the Context
     * argument is not stored.
     */
    private ITeamDynamicView teamDynamicView;

    public TeamDynamicPresenter(Context context, ITeamDynamicView teamDynamicView) {
        this.teamDynamicView = teamDynamicView;
    }

    /**
     * Requests the marks for the month that contains mCurrent. Utils.getFirstDayOfMonthStr reduces
     * the date to the month's first day, so any two dates in the same month send the same "time"
     * value. The list reaches the view only when both the list and the view are non-null.
     */
    public void getTeamDanamicMarkList(DateTime mCurrent, String companyId, String userId) {
            getMonthTeamDynamicMarkList(Utils.getFirstDayOfMonthStr(mCurrent), companyId, userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<TeamDynamicMarkBean>>() {
                        @Override
                        public void call(List<TeamDynamicMarkBean> scheduleEventBeans) {
                            if (scheduleEventBeans != null && teamDynamicView != null) {
                                teamDynamicView.showTeamDynamicMarkList(scheduleEventBeans);
                            }
                            // After the list is shown, the request duration recorded by HttpHelper
                            // is compared with a fixed threshold. Above it, the view gets a
                            // slow-request message: the duration divided by 1000 and labelled
                            // seconds, the request parameters, the current Wi-Fi speed and the
                            // request interface.
                            if (HttpHelper.getRequestTime() > 300000000L) {
                                int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                                teamDynamicView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            teamDynamicView.showErrorMsg("SchedulePresenter##getTeamDynamicCalendar##" + throwable.getMessage());
                        }
                    });
    }

    /**
     * Builds a POST to the month-list endpoint with a single "time" parameter and gives companyId
     * and userId to setPostParams. The response is parsed as a list of TeamDynamicMarkBean. The
     * map step returns its input unchanged, so the Observable emits exactly what
     * HttpHelper.getList emits.
     */
    public Observable<List<TeamDynamicMarkBean>> getMonthTeamDynamicMarkList(String time,String companyId,String userId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_MONTH_TEAM_DYNAMIC_LIST);
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        NettyHttpRequestUtils.setPostParams(request, params, companyId,userId);
        return HttpHelper.getList(request, TeamDynamicMarkBean.class).map(new Func1<List<TeamDynamicMarkBean>, List<TeamDynamicMarkBean>>() {
            @Override
            public List<TeamDynamicMarkBean> call(List<TeamDynamicMarkBean> data) {
                return data;
            }
        });
    }

    /**
     * Requests one page of day entries for mCurrent's date. isLoadMore is passed through untouched
     * so the view can tell an appended page from a fresh load. A response whose isSuccessfully()
     * is false reaches the view as its code. An exception is not shown to the view; it is reported
     * through sendErrorBackToService.
     */
    public void getDynamicList(DateTime mCurrent, int limit, int offset, final boolean isLoadMore) {
        getDayTeamDynamicListDao(Utils.getDateTime(mCurrent), limit, offset)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<TeamDynamicDayListBean>>() {
                    @Override
                    public void call(ResponseObject<TeamDynamicDayListBean> object) {
                        if(null != teamDynamicView) {
                            if(object.isSuccessfully()) {
                                teamDynamicView.showDayScheduleList(object.getData(), isLoadMore);
                            } else {
                                teamDynamicView.showFailureMsg(object.getCode());
                            }
                        }
                    }
                }, throwable -> {
                    sendErrorBackToService("TeamDynamicPresenter##getDynamicList##" + throwable.getMessage());
                });
    }

    /**
     * Builds the day-list POST with time, limit and offset. Unlike the month request, no company
     * or user id is passed to setPostParams. The whole ResponseObject is returned so the caller
     * can check success and read the code itself.
     */
    public Observable<ResponseObject<TeamDynamicDayListBean>> getDayTeamDynamicListDao(String time, int limit, int offset) {

        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_DAY_TEAM_DYNAMIC_LIST);
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        params.put("limit", limit);
        params.put("offset", offset);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getRepData(request, TeamDynamicDayListBean.class);
    }
}
