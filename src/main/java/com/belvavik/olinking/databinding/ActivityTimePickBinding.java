/*
 * The same binding pattern applied to the activity_time_pick layout: seven Buttons and a TitleView
 * are found under a LinearLayout root and kept in final fields. inflate builds the tree and passes
 * it to bind. bind looks up each id in alphabetical order of id name and stops at the first absent
 * one with a NullPointerException naming it. Otherwise it calls the private constructor, so an
 * instance never holds a null view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Holds no state beyond the root and its child references and attaches no listeners, so wiring the
 * buttons is left to whatever code keeps the binding.
 */
public final class ActivityTimePickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBtnTimeYearMonthDayHour;

    @NonNull
    public final Button btnBtnTimeYearMonthDayHourMini;

    @NonNull
    public final Button btnTime;

    @NonNull
    public final Button btnTimeHourMini;

    @NonNull
    public final Button btnTimeYear;

    @NonNull
    public final Button btnTimeYearMonth;

    @NonNull
    public final Button btnTimeYearMonthDay;

    @NonNull
    public final TitleView titleOrgPerson;

    /**
     * Private, so bind is the only way to get an instance, and only after all eight lookups
     * succeed.
     */
    private ActivityTimePickBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnBtnTimeYearMonthDayHour,
            @NonNull Button btnBtnTimeYearMonthDayHourMini, @NonNull Button btnTime,
            @NonNull Button btnTimeHourMini, @NonNull Button btnTimeYear,
            @NonNull Button btnTimeYearMonth, @NonNull Button btnTimeYearMonthDay,
            @NonNull TitleView titleOrgPerson) {
        this.rootView = rootView;
        this.btnBtnTimeYearMonthDayHour = btnBtnTimeYearMonthDayHour;
        this.btnBtnTimeYearMonthDayHourMini = btnBtnTimeYearMonthDayHourMini;
        this.btnTime = btnTime;
        this.btnTimeHourMini = btnTimeHourMini;
        this.btnTimeYear = btnTimeYear;
        this.btnTimeYearMonth = btnTimeYearMonth;
        this.btnTimeYearMonthDay = btnTimeYearMonthDay;
        this.titleOrgPerson = titleOrgPerson;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimePickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimePickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other file's overload, attachToRoot stays false so that inflate returns the
        // layout root rather than parent, which is the view bind needs. A non-null parent still
        // supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_time_pick, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because this branch calls
            // addView on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimePickBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from any failed check skips the return and lands on the throw, with id still
        // holding the value last tried. For example, if btn_time were absent, the two buttons
        // checked before it are found, the checks stop there, and the message names btn_time.
        missingId: {
            id = R.id.btn_btn_time_year_month_day_hour;
            Button btnBtnTimeYearMonthDayHour = ViewBindings.findChildViewById(rootView, id);
            if (btnBtnTimeYearMonthDayHour == null) {
                break missingId;
            }

            id = R.id.btn_btn_time_year_month_day_hour_mini;
            Button btnBtnTimeYearMonthDayHourMini = ViewBindings.findChildViewById(rootView, id);
            if (btnBtnTimeYearMonthDayHourMini == null) {
                break missingId;
            }

            id = R.id.btn_time;
            Button btnTime = ViewBindings.findChildViewById(rootView, id);
            if (btnTime == null) {
                break missingId;
            }

            id = R.id.btn_time_hour_mini;
            Button btnTimeHourMini = ViewBindings.findChildViewById(rootView, id);
            if (btnTimeHourMini == null) {
                break missingId;
            }

            id = R.id.btn_time_year;
            Button btnTimeYear = ViewBindings.findChildViewById(rootView, id);
            if (btnTimeYear == null) {
                break missingId;
            }

            id = R.id.btn_time_year_month;
            Button btnTimeYearMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnTimeYearMonth == null) {
                break missingId;
            }

            id = R.id.btn_time_year_month_day;
            Button btnTimeYearMonthDay = ViewBindings.findChildViewById(rootView, id);
            if (btnTimeYearMonthDay == null) {
                break missingId;
            }

            id = R.id.title_org_person;
            TitleView titleOrgPerson = ViewBindings.findChildViewById(rootView, id);
            if (titleOrgPerson == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all eight lookups, so a root of another type
            // throws ClassCastException here instead of the NullPointerException below.
            return new ActivityTimePickBinding((LinearLayout) rootView, btnBtnTimeYearMonthDayHour,
                    btnBtnTimeYearMonthDayHourMini, btnTime, btnTimeHourMini, btnTimeYear,
                    btnTimeYearMonth, btnTimeYearMonthDay, titleOrgPerson);
        }
        // Resolves the id to its package:id/entry name, giving a message such as "Missing required
        // view with ID: " followed by a name ending in :id/btn_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
