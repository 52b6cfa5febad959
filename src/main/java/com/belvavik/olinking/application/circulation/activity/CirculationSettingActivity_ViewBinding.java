/*
 * Fills five fields of CirculationSettingActivity by id from its layout: the title view, two row
 * layouts and two switches. unbind nulls those same five fields. No click listeners are attached
 * here, because the activity sets up its own switch and back-button listeners in initData. Because
 * the first unbind clears the stored target, a second call throws.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public class CirculationSettingActivity_ViewBinding implements Unbinder {
    private CirculationSettingActivity target;

    public CirculationSettingActivity_ViewBinding(CirculationSettingActivity target) {
        // The lookups search the window's decor view, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public CirculationSettingActivity_ViewBinding(CirculationSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // layout or the view is not of the given class.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.llCirculationSettingFile = Utils.findRequiredViewAsType(source, R.id.ll_circulation_setting_file, "field 'llCirculationSettingFile'", LinearLayout.class);
        target.llCirculationSettingObject = Utils.findRequiredViewAsType(source, R.id.ll_circulation_setting_object, "field 'llCirculationSettingObject'", LinearLayout.class);
        target.sbCirculationSettingFile = Utils.findRequiredViewAsType(source, R.id.sb_circulation_setting_file, "field 'sbCirculationSettingFile'", SwitchButton.class);
        target.sbCirculationSettingObject = Utils.findRequiredViewAsType(source, R.id.sb_circulation_setting_object, "field 'sbCirculationSettingObject'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        CirculationSettingActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.llCirculationSettingFile = null;
        target.llCirculationSettingObject = null;
        target.sbCirculationSettingFile = null;
        target.sbCirculationSettingObject = null;
    }
}
