/*
 * Connects the views of GeneralSettingActivity's layout to its fields and sends their events to
 * its methods, then undoes that on unbind. The constructor looks up each required view under the
 * given root and casts it to the field's type. It attaches either a debouncing click listener or a
 * checked-change listener that calls back into the activity. Each view that gets a listener is
 * also kept in a field of this class, so that unbind can detach it later. unbind clears the
 * activity's fields and these listeners, and throws if it is called a second time.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.kyleduo.switchbutton.SwitchButton;

public class GeneralSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and the null then marks the
     * bindings as already cleared.
     */
    private GeneralSettingActivity target;

    /**
     * These fields keep only the views that received a listener, so that unbind can remove it.
     * Views bound without a listener are not kept here.
     */
    private View view2131297172;
    private View view2131297804;
    private View view2131297262;
    private View view2131296575;

    public GeneralSettingActivity_ViewBinding(GeneralSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set before this runs. Otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public GeneralSettingActivity_ViewBinding(final GeneralSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing under source or the view has the
        // wrong class. The quoted text names the field or method in that error.
        target.sbAutoDown = Utils.findRequiredViewAsType(source, R.id.sb_ios_auto_down, "field 'sbAutoDown'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.language_setting, "field 'vLanguageSetting' and method 'clickOnLanguageSetting'");
        target.vLanguageSetting = Utils.castView(view, R.id.language_setting, "field 'vLanguageSetting'", HorizontalItemsView.class);
        view2131297172 = view;
        // The debouncing listener keeps rapid repeated taps from calling clickOnLanguageSetting
        // several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnLanguageSetting(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_ios_add_schedule, "field 'sbSchedule' and method 'syncCalendarToPhone'");
        target.sbSchedule = Utils.castView(view, R.id.sb_ios_add_schedule, "field 'sbSchedule'", SwitchButton.class);
        view2131297804 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.syncCalendarToPhone(p0, p1);
            }
        });
        target.incomingCar = Utils.findRequiredViewAsType(source, R.id.incoming_car, "field 'incomingCar'", SwitchButton.class);
        target.tvIncomingCompany = Utils.findRequiredViewAsType(source, R.id.tv_incoming_company, "field 'tvIncomingCompany'", HorizontalItemsView.class);
        // This row is bound only for its click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.ll_auto_down, "method 'clickOnAutoDown'");
        view2131297262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnAutoDown(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_cache, "method 'clickOnClearCache'");
        view2131296575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnClearCache(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GeneralSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbAutoDown = null;
        target.vLanguageSetting = null;
        target.sbSchedule = null;
        target.incomingCar = null;
        target.tvIncomingCompany = null;

        // Listeners are removed from the kept views so that those views no longer reference the
        // activity.
        view2131297172.setOnClickListener(null);
        view2131297172 = null;
        ((CompoundButton) view2131297804).setOnCheckedChangeListener(null);
        view2131297804 = null;
        view2131297262.setOnClickListener(null);
        view2131297262 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
    }
}
