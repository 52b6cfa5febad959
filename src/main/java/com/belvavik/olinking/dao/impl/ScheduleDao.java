/*
 * Bridges schedule data between the server, the local greenDAO tables and the phone's system
 * calendar. Server calls build a PostRequest, add parameters through NettyHttpRequestUtils and
 * return an RxJava Observable from HttpHelper. Several of them also write the results into the
 * SimpleSchedule or Schedule tables in a map step, so the local query methods can answer later
 * without the network. addToPhoneCalendar copies schedules into the device calendar and records
 * each created event id in the CalendarSyncBean table; the two delete methods read that table to
 * find the events to remove. Saving a schedule first uploads a local voice file synchronously and
 * swaps in the server path.
 */
package com.belvavik.olinking.dao.impl;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.bean.Schedule;
import com.belvavik.olinking.bean.SimpleSchedule;
import com.belvavik.olinking.bean.vo.AttachmentVo;
import com.belvavik.olinking.bean.vo.CalendarSyncBean;
import com.belvavik.olinking.bean.vo.ScheduleVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IScheduleDao;
import com.belvavik.olinking.greendao.CalendarSyncBeanDao;
import com.belvavik.olinking.greendao.SimpleScheduleDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Response;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Holds no fields; every method reaches the shared greenDAO session, the global login info and the
 * HTTP helpers afresh.
 */
public class ScheduleDao implements IScheduleDao {
    /**
     * @param time      搜索的时间
     * @param companyId 所在公司
     * @param empId     用户id
     * @return 本月相关的日程列表
     */
    @Override
    public Observable<List<SimpleSchedule>> getLocalMonthScheduleList(final String time, String companyId, String empId) {
        // Matches schedules whose StartTime falls in the month of time, or that repeat at all
        // (types 1 to 4), limited to this company and employee. time must have at least seven
        // characters; for a yyyy-MM-dd value the pattern becomes yyyy-MM-__ __:__:__, where each
        // underscore is a one-character LIKE wildcard. The flatMap and toList rebuild the query
        // result as one emitted list.
        return GreenDaoHelper.getDaoSession()
                .getSimpleScheduleDao()
                .queryBuilder()
                .whereOr(SimpleScheduleDao.Properties.StartTime.like(time.substring(0, 7) + "-__ __:__:__")
                        , SimpleScheduleDao.Properties.RepeatType.in(1, 2, 3, 4))
                .where(SimpleScheduleDao.Properties.CompanyId.eq(companyId))
                .where(SimpleScheduleDao.Properties.EmpId.eq(empId))
                .rx()
                .list()
                .flatMap(new Func1<List<SimpleSchedule>, Observable<SimpleSchedule>>() {
                    @Override
                    public Observable<SimpleSchedule> call(List<SimpleSchedule> simpleSchedules) {
                        return Observable.from(simpleSchedules);
                    }
                }).toList();
    }

    @Override
    public Observable<List<SimpleSchedule>> getMonthScheduleList(final String searchTime, final String companyId, final String empId) {
        // Fetches the month list with the employee sent as otherId. The map step merges it into
        // the local table when the Observable is subscribed, on whatever thread emits the
        // response.
        PostRequest postRequest = OkGo.<List<SimpleSchedule>>post(UrlConstants.getInstance().URL_GET_MONTH_SCHEDULE_LIST);
        HashMap<String, Object> params = new HashMap<>();
        params.put("searchTime", searchTime);
        params.put("otherId", empId);
        NettyHttpRequestUtils.setPostParams(postRequest, params, companyId, null);
        return HttpHelper.getList(postRequest, SimpleSchedule.class)
                .map(new Func1<List<SimpleSchedule>, List<SimpleSchedule>>() {
                    @Override
                    public List<SimpleSchedule> call(List<SimpleSchedule> simpleSchedules) {
                        if (simpleSchedules != null && simpleSchedules.size() > 0) {
                            for (SimpleSchedule simpleSchedule : simpleSchedules) {
                                // Looks up a local row with the same id for this company and
                                // employee; unique() expects at most one such row.
                                SimpleSchedule dbSchedule = GreenDaoHelper.getDaoSession().getSimpleScheduleDao()
                                        .queryBuilder()
                                        .where(SimpleScheduleDao.Properties.CompanyId.eq(companyId))
                                        .where(SimpleScheduleDao.Properties.EmpId.eq(empId))
                                        .where(SimpleScheduleDao.Properties.Id.eq(simpleSchedule.getId()))
                                        .unique();
                                // An existing row keeps its other fields; only the start time and
                                // the repeat fields are refreshed from the server copy.
                                if(dbSchedule != null) {
                                    dbSchedule.setStartTime(simpleSchedule.getStartTime());
                                    dbSchedule.setRepeatType(simpleSchedule.getRepeatType());
                                    dbSchedule.setMonthDay(simpleSchedule.getMonthDay());
                                    dbSchedule.setWeekDay(simpleSchedule.getWeekDay());
                                    dbSchedule.setYearDay(simpleSchedule.getYearDay());
                                    GreenDaoHelper.getDaoSession().getSimpleScheduleDao().update(dbSchedule);
                                } else {
                                    // New rows are tagged with company and employee so the local
                                    // queries, which filter on these columns, can find them;
                                    // uniqueId is set to empId as well.
                                    simpleSchedule.setUniqueId(empId);
                                    simpleSchedule.setEmpId(empId);
                                    simpleSchedule.setCompanyId(companyId);
                                    GreenDaoHelper.getDaoSession().getSimpleScheduleDao().insert(simpleSchedule);
                                }
                            }
                        }
                        // Returns the server list unchanged, null included, after the local write.
                        return simpleSchedules;
                    }
                });
    }

    /**
     * Replaces the device-calendar events synced for userUniqueKey with events for scheduleList.
     * SecurityException is declared because the calendar provider throws it when the app lacks
     * calendar permission.
     */
    @Override
    public void addToPhoneCalendar(List<SimpleSchedule> scheduleList, String userUniqueKey)
            throws SecurityException {
        // With sync turned off nothing is touched, not even events synced earlier.
        if (GlobalInfoOA.getInstance().getCalendarSyncFlag() == 0) {
            return;
        }
        Context context = TApplication.getApplication();
        // Deletion comes before the empty check, so passing a null or empty list just removes this
        // key's synced events.
        deleteCalendarEvent(context, userUniqueKey);
        if (scheduleList == null || scheduleList.isEmpty()) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        // Calendars are sorted by access level ascending, so moving to the last row picks the
        // calendar with the highest access level.
        Cursor calendars = cr.query(CalendarContract.Calendars.CONTENT_URI, null,
                null, null, CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " ASC ");

        long calId = 0;
        if (calendars != null && calendars.getCount() > 0) {
            calendars.moveToLast();
            calId = calendars.getLong(calendars.getColumnIndex(CalendarContract.Calendars._ID));
        } else if (calendars != null && calendars.moveToFirst()) {
            calId = calendars.getLong(calendars.getColumnIndex(CalendarContract.Calendars._ID));
        }
        if (calendars != null) {
            calendars.close();
        }
        // A calId of 0 means no calendar was found, so no events are created, although the old
        // ones are already deleted.
        if (calId == 0) {
            return;
        }
        for (SimpleSchedule schedule : scheduleList) {
            // Skips schedules that already have a sync row. This key's rows were just deleted, so
            // only entries left under another key cause a skip.
            CalendarSyncBean syncBean = GreenDaoHelper.getDaoSession()
                    .getCalendarSyncBeanDao().load(schedule.getId());
            if (syncBean != null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            long dtstart = DateUtils.parse(schedule.getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime();
            // whole-day events are shifted by eight hours
            if (schedule.getWholeDay() != 0) {
                dtstart += 8 * 60 * 60 * 1000;
            }
            // Whole-day schedules and schedules without an end time get no DTEND; a one-hour
            // DURATION (PT1H) is written instead.
            long dtend = 0L;
            if (schedule.getWholeDay() == 0 && !TextUtils.isEmpty(schedule.getEndTime())) {
                dtend = DateUtils.parse(schedule.getEndTime(), "yyyy-MM-dd HH:mm:ss").getTime();
            }
            values.put(CalendarContract.Events.DTSTART, dtstart);
            if (dtend > 0) {
                values.put(CalendarContract.Events.DTEND, dtend);
            } else {
                values.put(CalendarContract.Events.DURATION, "PT1H");
            }
            values.put(CalendarContract.Events.TITLE, schedule.getTheme());
            values.put(CalendarContract.Events.DESCRIPTION, schedule.getTheme());
            values.put(CalendarContract.Events.CALENDAR_ID, calId);
            // ALL_DAY receives the raw wholeDay value as it stands.
            values.put(CalendarContract.Events.ALL_DAY, schedule.getWholeDay());
            // Repeat types 1 to 4 map to daily, weekly, monthly and yearly rules with interval 1.
            // Type 0 or any other value gives a single, non-repeating event.
            if (schedule.getRepeatType() == 1) {
                values.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=1");
            } else if (schedule.getRepeatType() == 2) {
                values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;INTERVAL=1;WKST=SU");
            } else if (schedule.getRepeatType() == 3) {
                values.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;INTERVAL=1");
            } else if (schedule.getRepeatType() == 4) {
                values.put(CalendarContract.Events.RRULE, "FREQ=YEARLY;INTERVAL=1");
            }
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // The provider returns the new event's URI, whose last path segment is its row id.
            // That id is saved with the schedule id and the key so later deletes can find the
            // event.
            long eventId = Long.parseLong(uri.getLastPathSegment());
            if (eventId > 0) {
                GreenDaoHelper.getDaoSession().getCalendarSyncBeanDao().insertOrReplace(new CalendarSyncBean(schedule.getId(), eventId,
                        userUniqueKey));
            }
            Log.e("tree", "addToPhoneCalendar: eventId = " + eventId);
        }
    }

    /**
     * Removes every synced event under any key from both the device calendar and the sync table.
     * Observable.from without a scheduler emits synchronously, so all deletes finish on the
     * calling thread before the method returns.
     */
    @Override
    public void deleteAllUserCalendar() {
        List<CalendarSyncBean> syncBeanList = GreenDaoHelper.getDaoSession().getCalendarSyncBeanDao()
                .loadAll();
        if (syncBeanList != null && !syncBeanList.isEmpty()) {
            Observable.from(syncBeanList).subscribe(new Action1<CalendarSyncBean>() {
                @Override
                public void call(CalendarSyncBean syncBean) {
                    Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events
                            .CONTENT_URI, syncBean.getSystemId());
                    Context context = TApplication.getApplication();
                    context.getContentResolver().delete(deleteUri, null, null);
                    GreenDaoHelper.getDaoSession().getCalendarSyncBeanDao().delete(syncBean);
                }
            });
        }
    }

    /**
     * Deletes the calendar events and sync rows whose Date property equals userUniqueKey;
     * addToPhoneCalendar passes that key as the third CalendarSyncBean constructor argument.
     */
    private void deleteCalendarEvent(Context context, String userUniqueKey) {
        List<CalendarSyncBean> syncBeanList = GreenDaoHelper.getDaoSession().getCalendarSyncBeanDao()
                .queryBuilder().where(CalendarSyncBeanDao.Properties.Date.eq(userUniqueKey)).list();
        if (syncBeanList != null && !syncBeanList.isEmpty()) {
            for (CalendarSyncBean syncBean : syncBeanList) {
                Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events
                        .CONTENT_URI, syncBean.getSystemId());
                context.getContentResolver().delete(deleteUri, null, null);
                GreenDaoHelper.getDaoSession().getCalendarSyncBeanDao().delete(syncBean);
            }
        }
    }

    /**
     * 获取单天的本地排班
     *
     * @param time      搜搜的时间
     * @param companyId 公司号
     * @param empId     用户id
     * @return 本地排班
     */
    @Override
    public Observable<List<SimpleSchedule>> getLocalDayScheduleList(final String time, String companyId, String empId) {
        // The day of week follows Calendar's numbering, with Sunday as 1 and Saturday as 7. The
        // month day becomes a string such as 5日 for the fifth. Both must match how WeekDay and
        // MonthDay are stored, or weekly and monthly schedules are not found.
        Date timeDate = DateUtils.parse(time, "yyyy-MM-dd");
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTime(timeDate);
        QueryBuilder<SimpleSchedule> queryBuilder = getSimpleScheduleQueryBuilder(time, timeCalendar.get(Calendar.DAY_OF_WEEK),
                String.valueOf(timeCalendar.get(Calendar.DAY_OF_MONTH)) + "日");
        queryBuilder.where(SimpleScheduleDao.Properties.CompanyId.eq(companyId));
        queryBuilder.where(SimpleScheduleDao.Properties.EmpId.eq(empId));
        return queryBuilder
                .rx()
                .list()
                .flatMap(new Func1<List<SimpleSchedule>, Observable<SimpleSchedule>>() {
                    @Override
                    public Observable<SimpleSchedule> call(List<SimpleSchedule> simpleSchedules) {
                        return Observable.from(simpleSchedules);
                    }
                })
                .filter(new Func1<SimpleSchedule, Boolean>() {
                    @Override
                    public Boolean call(SimpleSchedule simpleSchedule) {
                        // Drops schedules whose start date lies after the searched day, so a
                        // repeating schedule does not show before it begins. A schedule starting
                        // on that day is kept because compareTo returns 0. StartTime needs at
                        // least ten characters in yyyy-MM-dd form.
                        Date timeDate = DateUtils.parse(time, "yyyy-MM-dd");
                        Date startTime = DateUtils.parse(simpleSchedule.getStartTime().substring(0, 10), "yyyy-MM-dd");
                        return (timeDate.compareTo(startTime) >= 0);
                    }
                })
                .toList();
    }


    /**
     * Builds an OR of five cases: one-off schedules (type 0) starting on time, every daily
     * schedule (type 1), weekly ones (type 2) on weekDay, monthly ones (type 3) on monthDay, and
     * yearly ones (type 4) with the same month and day in any year. time.substring(5) drops the
     * year, so for yyyy-MM-dd the yearly pattern is ____-MM-dd __:__:__. Callers add company and
     * employee conditions, which greenDAO ANDs with this OR.
     */
    private QueryBuilder<SimpleSchedule> getSimpleScheduleQueryBuilder(String time, int weekDay, String monthDay) {
        QueryBuilder<SimpleSchedule> queryBuilder = GreenDaoHelper
                .getDaoSession().getSimpleScheduleDao().queryBuilder();
        queryBuilder.whereOr(queryBuilder.and(SimpleScheduleDao.Properties.RepeatType.eq(0),
                SimpleScheduleDao.Properties.StartTime.like(time + " __:__:__")),
                SimpleScheduleDao.Properties.RepeatType.eq(1),
                queryBuilder.and(SimpleScheduleDao.Properties.RepeatType.eq(2),
                        SimpleScheduleDao.Properties.WeekDay.eq(String.valueOf(weekDay))), queryBuilder.and(SimpleScheduleDao.Properties.RepeatType.eq(3),
                        SimpleScheduleDao.Properties.MonthDay.eq(monthDay)), queryBuilder.and(SimpleScheduleDao.Properties.RepeatType.eq(4),
                        SimpleScheduleDao.Properties.StartTime.like("____-" + time.substring(5) + " __:__:__")));
        return queryBuilder;
    }

    /**
     * @param time      搜索的时间
     * @param companyId 公司id
     * @param empId     用户id
     * @return 这一天的日程列表
     */
    @Override
    @Deprecated
    public Observable<List<SimpleSchedule>> getDayScheduleList(String time, final String companyId, final String empId) {
        final PostRequest<List<SimpleSchedule>> postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_DAY_SCHEDULE_LIST);
        HashMap<String, Object> params = new HashMap<>();
        params.put("searchTime", time);
        NettyHttpRequestUtils.setPostParams(postRequest, params, companyId, empId);
        return HttpHelper.getList(postRequest, SimpleSchedule.class)
                .map(new Func1<List<SimpleSchedule>, List<SimpleSchedule>>() {
                    @Override
                    public List<SimpleSchedule> call(List<SimpleSchedule> simpleSchedules) {
                        // Empties the entire SimpleSchedule table, across every company and
                        // employee, before inserting the day's server list, so rows stored by
                        // getMonthScheduleList are dropped too.
                        GreenDaoHelper.getDaoSession().getSimpleScheduleDao().deleteAll();
                        if (simpleSchedules != null && simpleSchedules.size() > 0) {
                            for (SimpleSchedule simpleSchedule : simpleSchedules) {
                                simpleSchedule.setUniqueId(empId);
                                simpleSchedule.setEmpId(empId);
                                simpleSchedule.setCompanyId(companyId);
                                GreenDaoHelper.getDaoSession().getSimpleScheduleDao().insertOrReplace(simpleSchedule);
                            }
                        }
                        return simpleSchedules;
                    }
                });
    }

    @Override
    public Observable<ResponseObject> quitSchedule(String id) {
        final PostRequest<ResponseObject> postRequest = OkGo.
                post(UrlConstants.getInstance().URL_QUIT_SCHEDULE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("scheduleId", id);
        // Posts only the id under scheduleId and returns the server response without touching
        // local tables.
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> removeSchedule(String id) {
        final PostRequest<ResponseObject> postRequest = OkGo.
                post(UrlConstants.getInstance().URL_CANCEL_SCHEDULE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("scheduleId", id);
        // Same request shape as quitSchedule, sent to the cancel endpoint; local tables are left
        // as they are.
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<ResponseObject> saveModifySchedule(ScheduleVo scheduleVo) {
        // Only a fileKey starting with /storage is treated as a local voice file to upload; other
        // values are sent unchanged. If the upload throws or returns nothing, the local path stays
        // in the request.
        if (!TextUtils.isEmpty(scheduleVo.getFileKey()) && scheduleVo.getFileKey().startsWith("/storage")) {
            String fileKey = null;
            try {
                // The upload is synchronous and runs here, before the Observable is built, so it
                // blocks the thread that calls this method, not the subscriber's.
                fileKey = uploadVoiceAttachment(scheduleVo.getId(), scheduleVo.getFileKey());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(fileKey)) {
                scheduleVo.setFileKey(fileKey);
            }
        }
        final PostRequest<ResponseObject> postRequest = OkGo.post(UrlConstants.getInstance().URL_SAVE_MODIFY_SCHEDULE);
        HashMap<String, Object> params = new HashMap<>();
        // The whole value object goes to the server as one JSON string under the ScheduleVo key.
        params.put("ScheduleVo", GsonUtils.Java2Json(scheduleVo));
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getResponseObject(postRequest);
    }

    @Override
    public Observable<String> getScheduleId() {
        final PostRequest<String> postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_SCHEDULE_ID);
        NettyHttpRequestUtils.setPostParams(postRequest, null);
        return HttpHelper.getString(postRequest);
    }

    @Override
    public Observable<ResponseObject> newAndSaveSchedule(ScheduleVo scheduleVo) {
        // Any non-empty fileKey is tried once the schedule has an id, and that id becomes the
        // attachment's businessId. uploadVoiceAttachment returns null when no such file exists, so
        // a fileKey that is not a local file stays as it is.
        if (!TextUtils.isEmpty(scheduleVo.getFileKey()) && !TextUtils.isEmpty(scheduleVo.getId())) {
            String fileKey = null;
            try {
                fileKey = uploadVoiceAttachment(scheduleVo.getId(), scheduleVo.getFileKey());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(fileKey)) {
                scheduleVo.setFileKey(fileKey);
            }
        }
        final PostRequest<ResponseObject> postRequest = OkGo.post(UrlConstants.getInstance().URL_NEW_AND_SAVE_SCHEDULE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("ScheduleVo", GsonUtils.Java2Json(scheduleVo));
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getResponseObject(postRequest);
    }

    /**
     * 获取数据库中保存的一个日程的详情
     *
     * @param id        日程id
     * @param companyId 公司id
     * @return 日程详情
     */
    @Override
    public Observable<Schedule> getLocalScheduleDetail(String id, String companyId, String empId) {
        // The greenDAO ScheduleDao is written with its full package name because this class has
        // the same simple name. Only id and company select the row.
        return GreenDaoHelper.getDaoSession().getScheduleDao().queryBuilder().where(
                com.belvavik.olinking.greendao.ScheduleDao.Properties.Id.eq(id),
                com.belvavik.olinking.greendao.ScheduleDao.Properties.CompanyId.eq(companyId))
                .rx().unique();
    }


    /**
     * Sends the file under a parameter named after the file itself, tagged with taskId, and
     * returns the server's attachment path. It returns null when the file is missing, the request
     * fails or the reply has no data. execute() runs the call synchronously on the current thread,
     * and an IOException from it or from reading the body goes to the caller.
     */
    private String uploadVoiceAttachment(String taskId, String attachmentFilPath) throws IOException {
        File file = new File(attachmentFilPath);
        if (!file.exists()) {
            return null;
        }
        PostRequest<String> updateAttachment = OkGo.<String>post(UrlConstants.getInstance().URL_UPLOAD_ATTACHMENT);
        Response response = updateAttachment.tag(taskId)
                .params(file.getName()
                        , file)
                .params("businessId", taskId, true)
                .params("companyId", GlobalInfoOA.getInstance().getCompanyId(), true)
                .params("employeeId", GlobalInfoOA.getInstance().getEmpId(), true)
                .params("userId", GlobalInfoOA.getInstance().getUserId(), true)
                .params("apiVersion", "1.0.1", true)
                .params("type", "0", true)
                .params("clientType", "app", true)
                .params("accessToken", GlobalInfoOA.getInstance().getAccessToken(), true)
                .execute();
        if (response != null && response.isSuccessful()) {
            // Reading the body as a string consumes it, which also closes the response on this
            // path.
            String body = response.body().string();
            AttachmentVo attachmentVo = GsonUtils.Json2Java(body, AttachmentVo.class);
            if (attachmentVo != null && attachmentVo.getData() != null) {
                return attachmentVo.getData().getAttachPath();
            }
        } else if (response != null) {
            // A failed response is closed and its HTTP code is reported through CommonDao before
            // null is returned.
            response.close();
            new CommonDao().sendErrorBackToService("ScheduleDao uploadVoiceAttachment error "
                    + response.code());
        }
        return null;
    }

    @Override
    public Observable<ResponseObject<Schedule>> getScheduleDetail(String id, String companyId,
                                                                  String empId) {
        // A successful reply with data is cached in the local Schedule table by insertOrReplace,
        // which is where getLocalScheduleDetail reads it from.
        final PostRequest<ResponseObject<Schedule>> postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_SCHEDULE_DETAIL);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        NettyHttpRequestUtils.setPostParams(postRequest, params, companyId, empId);
        return HttpHelper.getRepData(postRequest, Schedule.class)
                .map(new Func1<ResponseObject<Schedule>, ResponseObject<Schedule>>() {
                    @Override
                    public ResponseObject<Schedule> call(ResponseObject<Schedule> responseObject) {
                        if (responseObject.isSuccessfully() && responseObject.getData() != null) {
                            GreenDaoHelper.getDaoSession().getScheduleDao().insertOrReplace(responseObject.getData());
                        }
                        return responseObject;
                    }
                });
    }

    @Override
    public Observable<ResponseObject<String>> downloadVoiceKey(String id, String docIds) {
        final PostRequest<ResponseObject<String>> postRequest = OkGo.post(UrlConstants.getInstance().URL_DOWNLOAD_ATTACH);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("docIds", docIds);
        // The company id comes from the global login info, not from a parameter.
        params.put("companyId", GlobalInfoOA.getInstance().getCompanyId());
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getRepData(postRequest, String.class);
    }
}
