/*
 * Wraps the pickerview TimePickerView behind an older-style API. Builder forwards each option
 * straight to a TimePickerBuilder, and build() creates the wrapper, which builds the real picker
 * once. The wrapper then delegates show, dismiss, isShowing and setDate to that picker. The
 * selection callback is adapted from the three-argument form to onTimeSelect(Date, View), dropping
 * the second date.
 */
package com.belvavik.olinking.customerview.timepicker;

import android.content.Context;
import android.view.View;

import com.belvavik.olinking.customerview.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * 旧版接口的时间选择器（Builder + onTimeSelect(Date, View)），内部由 pickerview 的时间选择器实现
 */
public class TimePickerView {

    /**
     * Built once in the constructor; every public method of the wrapper delegates to it.
     */
    private final com.belvavik.olinking.customerview.pickerview.view.TimePickerView mPickerView;

    /**
     * Reachable only through Builder.build(), so all options have to be set on the builder
     * beforehand.
     */
    private TimePickerView(Builder builder) {
        mPickerView = builder.mBuilder.build();
    }

    public void show() {
        mPickerView.show();
    }

    public void dismiss() {
        mPickerView.dismiss();
    }

    public boolean isShowing() {
        return mPickerView.isShowing();
    }

    /**
     * 设置选中的时间
     */
    public void setDate(Calendar date) {
        mPickerView.setDate(date);
    }

    /**
     * Receives the chosen date and the view that the underlying picker passes along.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final TimePickerBuilder mBuilder;

        public Builder(Context context, final OnTimeSelectListener listener) {
            // Adapts the three-argument callback: the end date is discarded, and a null listener
            // makes confirming a selection do nothing.
            mBuilder = new TimePickerBuilder(context, (date, endDate, v) -> {
                if (listener != null) {
                    listener.onTimeSelect(date, v);
                }
            });
        }

        /**
         * 年、月、日、时、分、秒 六列是否显示
         */
        public Builder setType(boolean[] type) {
            mBuilder.setType(type);
            return this;
        }

        public Builder setCancelText(String text) {
            mBuilder.setCancelText(text);
            return this;
        }

        public Builder setSubmitText(String text) {
            mBuilder.setSubmitText(text);
            return this;
        }

        /**
         * Forwarded as the content text size, the text of the wheels, not the title.
         */
        public Builder setContentSize(int size) {
            mBuilder.setContentTextSize(size);
            return this;
        }

        public Builder setTitleSize(int size) {
            mBuilder.setTitleSize(size);
            return this;
        }

        public Builder setTitleText(String text) {
            mBuilder.setTitleText(text);
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            mBuilder.setOutSideCancelable(cancelable);
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            mBuilder.isCyclic(cyclic);
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mBuilder.setRangDate(startDate, endDate);
            return this;
        }

        public Builder setDate(Calendar date) {
            mBuilder.setDate(date);
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            mBuilder.setLabel(year, month, day, hours, mins, seconds);
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            mBuilder.isCenterLabel(isCenterLabel);
            return this;
        }

        /**
         * Every call makes a new wrapper and therefore calls mBuilder.build() again.
         */
        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
