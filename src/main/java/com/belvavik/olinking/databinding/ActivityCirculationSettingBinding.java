/*
 * Binds the activity_circulation_setting layout, rooted in a LinearLayout, to five typed fields:
 * two LinearLayouts, two SwitchButtons and a TitleView. inflate creates the tree and passes its
 * root to bind. bind finds each id under that root in a fixed order and builds the binding only
 * when all five are present. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityCirculationSettingBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to that type before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCirculationSettingFile;

    @NonNull
    public final LinearLayout llCirculationSettingObject;

    /**
     * A SwitchButton field must match the view type behind its id; the lookup result is cast on
     * assignment in bind, so any other type throws ClassCastException there.
     */
    @NonNull
    public final SwitchButton sbCirculationSettingFile;

    @NonNull
    public final SwitchButton sbCirculationSettingObject;

    @NonNull
    public final TitleView titleView;

    /**
     * Private: bind is the only caller and passes only views it has found.
     */
    private ActivityCirculationSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCirculationSettingFile,
            @NonNull LinearLayout llCirculationSettingObject,
            @NonNull SwitchButton sbCirculationSettingFile,
            @NonNull SwitchButton sbCirculationSettingObject, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.llCirculationSettingFile = llCirculationSettingFile;
        this.llCirculationSettingObject = llCirculationSettingObject;
        this.sbCirculationSettingFile = sbCirculationSettingFile;
        this.sbCirculationSettingObject = sbCirculationSettingObject;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCirculationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCirculationSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the layout root instead of parent, which
        // bind needs as its starting point.
        View root = inflater.inflate(R.layout.activity_circulation_setting, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below rootView only, so the five ids must sit on descendants, not on rootView
     * itself.
     */
    @NonNull
    public static ActivityCirculationSettingBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and is reported by its resource name.
        int id;
        missingId: {
            // For example, reaching the break after sb_circulation_setting_file leaves id at
            // R.id.sb_circulation_setting_file; title_view is then never looked up, even if it is
            // also missing.
            id = R.id.ll_circulation_setting_file;
            LinearLayout llCirculationSettingFile = ViewBindings.findChildViewById(rootView, id);
            if (llCirculationSettingFile == null) {
                break missingId;
            }

            id = R.id.ll_circulation_setting_object;
            LinearLayout llCirculationSettingObject = ViewBindings.findChildViewById(rootView, id);
            if (llCirculationSettingObject == null) {
                break missingId;
            }

            id = R.id.sb_circulation_setting_file;
            SwitchButton sbCirculationSettingFile = ViewBindings.findChildViewById(rootView, id);
            if (sbCirculationSettingFile == null) {
                break missingId;
            }

            id = R.id.sb_circulation_setting_object;
            SwitchButton sbCirculationSettingObject = ViewBindings.findChildViewById(rootView, id);
            if (sbCirculationSettingObject == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all lookups have passed.
            return new ActivityCirculationSettingBinding((LinearLayout) rootView,
                    llCirculationSettingFile, llCirculationSettingObject, sbCirculationSettingFile,
                    sbCirculationSettingObject, titleView);
        }
        // id is the failed lookup's id; getResourceName turns it into the full name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
