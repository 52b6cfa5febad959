/*
 * Receives a list of Schedule objects that hold schedule details for display.
 */
package com.belvavik.olinking.schedule.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.Schedule;

import java.util.List;

public interface IGetScheduleDetailListView extends IBaseView {
    void showScheduleDetailList(List<Schedule> scheduleDetailList);
}
