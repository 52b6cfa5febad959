/*
 * Binds the activity_circulation_object layout, rooted in a RelativeLayout, to five typed fields.
 * Callers either inflate through inflate, which passes the new root to bind, or call bind on an
 * existing tree. bind checks the five ids in order and either returns a binding with all of them
 * set or throws a NullPointerException naming the first one missing.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class ActivityCirculationObjectBinding implements ViewBinding {
    /**
     * Returned as RelativeLayout by getRoot, the same type bind casts the root to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llAddPerson;

    @NonNull
    public final RecyclerView rvCirculationObjectList;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleView titleStartFlowApproval;

    @NonNull
    public final TextView tvNoData;

    /**
     * Only bind calls this, after checking that each view is present.
     */
    private ActivityCirculationObjectBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llAddPerson, @NonNull RecyclerView rvCirculationObjectList,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TitleView titleStartFlowApproval, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.llAddPerson = llAddPerson;
        this.rvCirculationObjectList = rvCirculationObjectList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleStartFlowApproval = titleStartFlowApproval;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCirculationObjectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCirculationObjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only lends layout params. Attaching is left to the addView below, so
        // bind gets the inflated root rather than parent.
        View root = inflater.inflate(R.layout.activity_circulation_object, parent, false);
        // addView runs before bind, so a bind that throws leaves the root already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the descendants of rootView but not rootView itself, and yields
     * null for an absent id, which the checks below turn into the error.
     */
    @NonNull
    public static ActivityCirculationObjectBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and is reported by its resource name.
        int id;
        missingId: {
            // If ll_add_person is found and rv_circulation_object_list is missing, the second
            // break leaves id at R.id.rv_circulation_object_list, and that name ends up in the
            // message.
            id = R.id.ll_add_person;
            LinearLayout llAddPerson = ViewBindings.findChildViewById(rootView, id);
            if (llAddPerson == null) {
                break missingId;
            }

            id = R.id.rv_circulation_object_list;
            RecyclerView rvCirculationObjectList = ViewBindings.findChildViewById(rootView, id);
            if (rvCirculationObjectList == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.title_start_flow_approval;
            TitleView titleStartFlowApproval = ViewBindings.findChildViewById(rootView, id);
            if (titleStartFlowApproval == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // The RelativeLayout cast is applied last, after all five lookups.
            return new ActivityCirculationObjectBinding((RelativeLayout) rootView, llAddPerson,
                    rvCirculationObjectList, smartRefreshLayout, titleStartFlowApproval, tvNoData);
        }
        // getResourceName expands the failed int id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
