/*
 * Binds the title_view_of_application_layout: a RelativeLayout root containing an ImageView, a
 * nested RelativeLayout and four TextViews. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and return what bind returns. bind looks up the six
 * children by id in a fixed order and returns a holder only when every one is found. The first
 * missing id ends the search and is reported by resource name in a NullPointerException.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class TitleViewOfApplicationLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRight;

    /**
     * Found by id lookup, unlike rootView, which is the view passed to bind.
     */
    @NonNull
    public final RelativeLayout rlBackground;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleBack;

    private TitleViewOfApplicationLayoutBinding(@NonNull RelativeLayout rootView,
                                                @NonNull ImageView ivRight, @NonNull RelativeLayout rlBackground,
                                                @NonNull TextView tvFinish, @NonNull TextView tvShare, @NonNull TextView tvTitle,
                                                @NonNull TextView tvTitleBack) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.rlBackground = rlBackground;
        this.tvFinish = tvFinish;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
        this.tvTitleBack = tvTitleBack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleViewOfApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleViewOfApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true, the addView below
        // attaches the root instead.
        View root = inflater.inflate(R.layout.title_view_of_application_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleViewOfApplicationLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId:
        {
            // Lookups run ivRight, rlBackground, tvFinish, tvShare, tvTitle, tvTitleBack; a layout
            // lacking both tv_share and tv_title fails at tv_share, the first of the two in this
            // order.
            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.rl_background;
            RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
            if (rlBackground == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_back;
            TextView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBack == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast, and the checks above guarantee
            // every child argument is non-null.
            return new TitleViewOfApplicationLayoutBinding((RelativeLayout) rootView, ivRight,
                    rlBackground, tvFinish, tvShare, tvTitle, tvTitleBack);
        }
        // id still holds the last id assigned before the break, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
