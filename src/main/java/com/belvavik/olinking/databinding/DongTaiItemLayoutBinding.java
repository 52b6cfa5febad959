/*
 * Binds R.layout.dong_tai_item_layout, whose root is a RelativeLayout rather than a LinearLayout,
 * holding one ImageView and six TextViews as public final fields. inflate takes an optional parent
 * so the root can be given fitting layout params, and bind resolves each child by id, throwing on
 * the first absent one. An instance keeps only these view references, so it is valid for as long
 * as the inflated tree is in use.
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

public final class DongTaiItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvStarCount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewCount;

    /**
     * Private; bind is the only caller, so the root and all seven children are non-null in any
     * instance.
     */
    private DongTaiItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
            @NonNull TextView tvCommentCount, @NonNull TextView tvDescribe,
            @NonNull TextView tvStarCount, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvViewCount) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvCommentCount = tvCommentCount;
        this.tvDescribe = tvDescribe;
        this.tvStarCount = tvStarCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvViewCount = tvViewCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind; the child fields all belong to this tree.
        return rootView;
    }

    @NonNull
    public static DongTaiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DongTaiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater. Passing a parent only yields suitable layout
        // params, and attaching is left to addView, so attachToParent true with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.dong_tai_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DongTaiItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in field order and record id first, so a break leaves the first missing id.
        // For example, if iv_logo, tv_comment_count and tv_describe resolve but tv_star_count does
        // not, the error names tv_star_count and tv_time, tv_title and tv_view_count are never
        // searched.
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_star_count;
            TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStarCount == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_count;
            TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvViewCount == null) {
                break missingId;
            }

            // The root must be a RelativeLayout here, otherwise a ClassCastException is thrown.
            return new DongTaiItemLayoutBinding((RelativeLayout) rootView, ivLogo, tvCommentCount,
                    tvDescribe, tvStarCount, tvTime, tvTitle, tvViewCount);
        }
        // Reached only by break; the full resource name of the absent id becomes part of the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
