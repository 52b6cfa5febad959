/*
 * Callback that gives a view one month's clock-in record data.
 */
package com.belvavik.olinking.messages.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.DayRecord;

public interface IMonthRecordView extends IBaseView {
    /**
     * 显示月份打卡记录
     *
     * @param result
     */
    void showMonthRecord(DayRecord result);
}
