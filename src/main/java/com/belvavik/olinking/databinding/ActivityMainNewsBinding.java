/*
 * Binds the activity_main_news layout to typed handles for a SelectView, a material TabLayout, a
 * TitleView and a ViewPager under a LinearLayout root. inflate builds the tree and passes the root
 * to bind. bind resolves each child by id and constructs the binding only when all four are
 * present; the first missing one is named in the thrown NullPointerException.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityMainNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SelectView selectView;

    @NonNull
    public final TabLayout tabEnterpriseNews;

    @NonNull
    public final TitleView titleNews;

    @NonNull
    public final ViewPager vpNews;

    /**
     * Only bind calls this, after checking that every view is non-null, so the NonNull fields
     * hold.
     */
    private ActivityMainNewsBinding(@NonNull LinearLayout rootView,
            @NonNull SelectView selectView, @NonNull TabLayout tabEnterpriseNews,
            @NonNull TitleView titleNews, @NonNull ViewPager vpNews) {
        this.rootView = rootView;
        this.selectView = selectView;
        this.tabEnterpriseNews = tabEnterpriseNews;
        this.titleNews = titleNews;
        this.vpNews = vpNews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and takes no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflated root, not the parent, comes back and reaches bind. The
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainNewsBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // A missing tab_enterprise_news exits with id equal to R.id.tab_enterprise_news;
        // title_news and vp_news are then never searched.
        missingId: {
            id = R.id.select_view;
            // findChildViewById looks beneath the root only and gives null when nothing has the
            // id.
            SelectView selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.tab_enterprise_news;
            TabLayout tabEnterpriseNews = ViewBindings.findChildViewById(rootView, id);
            if (tabEnterpriseNews == null) {
                break missingId;
            }

            id = R.id.title_news;
            TitleView titleNews = ViewBindings.findChildViewById(rootView, id);
            if (titleNews == null) {
                break missingId;
            }

            id = R.id.vp_news;
            ViewPager vpNews = ViewBindings.findChildViewById(rootView, id);
            if (vpNews == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new ActivityMainNewsBinding((LinearLayout) rootView, selectView,
                    tabEnterpriseNews, titleNews, vpNews);
        }
        // The failed id is turned into its resource name so the exception identifies the view in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
