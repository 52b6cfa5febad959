/*
 * Binds the views of the activity_circulation_drafts layout, whose root must be a
 * ConstraintLayout, to seven typed final fields. inflate inflates the layout and hands its root to
 * bind. bind finds the seven ids in order under that root and builds the binding only when every
 * one is present; otherwise it throws with the name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class ActivityCirculationDraftsBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, so callers get the root's concrete type without a
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view found under its matching id, such as llSearch from
     * R.id.ll_search. bind never passes null, so the fields need no null checks.
     */
    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RelativeLayout rlNoData;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvWorkNoticeList;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView textview;

    @NonNull
    public final TitleView titleCirculationMain;

    /**
     * Reached only from bind, after all seven lookups have succeeded.
     */
    private ActivityCirculationDraftsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlNoData,
            @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvWorkNoticeList,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textview,
            @NonNull TitleView titleCirculationMain) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.rlNoData = rlNoData;
        this.rlSearch = rlSearch;
        this.rvWorkNoticeList = rvWorkNoticeList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.textview = textview;
        this.titleCirculationMain = titleCirculationMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCirculationDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params; the caller attaches it, for
        // example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCirculationDraftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attachment is done by the addView below, so
        // that bind receives the inflated root and not parent.
        View root = inflater.inflate(R.layout.activity_circulation_drafts, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains these ids; findChildViewById looks only below
     * rootView, not at rootView itself.
     */
    @NonNull
    public static ActivityCirculationDraftsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and is reported by its resource name.
        int id;
        missingId: {
            // The order of these lookups decides what is reported. If both rl_no_data and textview
            // are missing, the break after rl_no_data leaves id at R.id.rl_no_data, and textview
            // is never checked.
            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rl_no_data;
            RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
            if (rlNoData == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rv_work_notice_list;
            RecyclerView rvWorkNoticeList = ViewBindings.findChildViewById(rootView, id);
            if (rvWorkNoticeList == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.title_circulation_main;
            TitleView titleCirculationMain = ViewBindings.findChildViewById(rootView, id);
            if (titleCirculationMain == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes last, so a root of another type fails only after all
            // lookups have passed.
            return new ActivityCirculationDraftsBinding((ConstraintLayout) rootView, llSearch,
                    rlNoData, rlSearch, rvWorkNoticeList, smartRefreshLayout, textview,
                    titleCirculationMain);
        }
        // id still holds the failed lookup here, and getResourceName gives its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
