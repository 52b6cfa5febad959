package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.Schedule;
import com.belvavik.olinking.bean.SimpleSchedule;
import com.belvavik.olinking.bean.vo.ScheduleVo;

import java.util.List;

import rx.Observable;

/**
 * Most calls take giveId and companyId as Strings. getScheduleDetail and getLocalScheduleDetail
 * put scheduleId between them, so the argument order differs across methods and still compiles if
 * mixed up. getScheduleId returns the id as a String.
 */
public interface IScheduleDao extends IBaseDao {


    /**
     * Description: 通过当天giveId获取到的日程列表
     *
     * @param: giveId, date
     * @return: Observable<List<SimpleSchedule>>
     */
    Observable<List<SimpleSchedule>> getDayScheduleList(String giveId, String companyId, String date);

    /**
     * Description: 通过当月giveId获取到的日程列表
     *
     * @param:giveId, month
     * @return: Observable<List<SimpleSchedule>>
     */
    Observable<List<SimpleSchedule>> getMonthScheduleList(String giveId, String companyId, String month);

    /**
     * @param scheduleId
     * @return ResponseObject<Schedule>, 日程详情
     * @Description:
     */
    Observable<ResponseObject<Schedule>> getScheduleDetail(String giveId, String scheduleId, String companyId);

    /**
     * Description: 通过当天giveId获取到的本地日程列表
     *
     * @param: giveId, date
     * @return: Observable<List<SimpleSchedule>>
     */
    Observable<List<SimpleSchedule>> getLocalDayScheduleList(String giveId, String companyId, String date);


    /**
     * Description: 通过当天giveId获取到的本地的月日程列表
     *
     * @param:giveId, month
     * @return: Observable<List<SimpleSchedule>>
     */
    Observable<List<SimpleSchedule>> getLocalMonthScheduleList(String giveId, String companyId, String month);


    /**
     * @Description: 得到日程详情（从本地获取数据）
     * @param: giveId, scheduleId
     * @return: Observable<Schedule>
     */
    Observable<Schedule> getLocalScheduleDetail(String giveId, String scheduleId, String companyId);


    /**
     * @return Observable<String>, 本地最大的日程id
     * @Description:
     */
    Observable<String> getScheduleId();

    /**
     * @return Observable<String>,唤起方关键词
     */
    Observable<ResponseObject<String>> downloadVoiceKey(String giveId, String companyId);

    /**
     * 删除日程
     *
     * @param scheduleId
     * @return ResponseObject
     */
    Observable<ResponseObject> removeSchedule(String scheduleId);

    /**
     * 修改日程
     *
     * @param scheduleVo
     * @return ResponseObject
     */
    Observable<ResponseObject> saveModifySchedule(ScheduleVo scheduleVo);

    /**
     * 移除日程关联人
     *
     * @param relationId
     * @return ResponseObject
     */
    Observable<ResponseObject> quitSchedule(String relationId);

    /**
     * 新建并保存日程
     *
     * @param scheduleVo
     * @return ResponseObject
     */
    Observable<ResponseObject> newAndSaveSchedule(ScheduleVo scheduleVo);

    /**
     * Synchronous and returns nothing. Takes the schedules to add and a username.
     */
    void addToPhoneCalendar(List<SimpleSchedule> scheduleList, String username);

    /**
     * Takes no user or company argument, unlike every other method here.
     */
    void deleteAllUserCalendar();
}
