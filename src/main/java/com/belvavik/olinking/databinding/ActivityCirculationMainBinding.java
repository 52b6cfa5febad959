/*
 * Binds the views of the activity_circulation_main layout to eight typed final fields: two
 * Buttons, two LinearLayouts, a RelativeLayout, a TabLayout, a TitleView and a ViewPager. The two
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the eight ids
 * under that root in a fixed order and calls the private constructor only when all are found. The
 * first absent id ends binding with a NullPointerException that names it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityCirculationMainBinding implements ViewBinding {
    /**
     * Typed LinearLayout, matching the cast applied in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public fields are set once in the constructor and are non-null, since bind throws before
     * construction when any lookup fails.
     */
    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnMarkRead;

    @NonNull
    public final LinearLayout layoutMessageBottom;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final TabLayout tabIsRead;

    @NonNull
    public final TitleView titleCirculationMain;

    @NonNull
    public final ViewPager vpIsRead;

    private ActivityCirculationMainBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDelete, @NonNull Button btnMarkRead,
            @NonNull LinearLayout layoutMessageBottom, @NonNull LinearLayout llSearch,
            @NonNull RelativeLayout rlSearch, @NonNull TabLayout tabIsRead,
            @NonNull TitleView titleCirculationMain, @NonNull ViewPager vpIsRead) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnMarkRead = btnMarkRead;
        this.layoutMessageBottom = layoutMessageBottom;
        this.llSearch = llSearch;
        this.rlSearch = rlSearch;
        this.tabIsRead = tabIsRead;
        this.titleCirculationMain = titleCirculationMain;
        this.vpIsRead = vpIsRead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCirculationMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the returned root
        // gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCirculationMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the result as the layout's root. With true,
        // LayoutInflater would return parent, and the lookups in bind would run from parent.
        View root = inflater.inflate(R.layout.activity_circulation_main, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView may come from any source, such as a view already in an activity, as long as its
     * subtree holds the eight ids; rootView itself is not among the views searched.
     */
    @NonNull
    public static ActivityCirculationMainBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in declaration order and stop at the first null. For example, if
            // btn_delete is present and btn_mark_read is absent, id stays R.id.btn_mark_read and
            // nothing after it is looked up.
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_mark_read;
            Button btnMarkRead = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkRead == null) {
                break missingId;
            }

            id = R.id.layout_message_bottom;
            LinearLayout layoutMessageBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessageBottom == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.tab_is_read;
            TabLayout tabIsRead = ViewBindings.findChildViewById(rootView, id);
            if (tabIsRead == null) {
                break missingId;
            }

            id = R.id.title_circulation_main;
            TitleView titleCirculationMain = ViewBindings.findChildViewById(rootView, id);
            if (titleCirculationMain == null) {
                break missingId;
            }

            id = R.id.vp_is_read;
            ViewPager vpIsRead = ViewBindings.findChildViewById(rootView, id);
            if (vpIsRead == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all eight lookups, so a wrong root type
            // surfaces here as a ClassCastException.
            return new ActivityCirculationMainBinding((LinearLayout) rootView, btnDelete, btnMarkRead,
                    layoutMessageBottom, llSearch, rlSearch, tabIsRead, titleCirculationMain,
                    vpIsRead);
        }
        // Only the break path reaches here; getResourceName converts the int held in id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
