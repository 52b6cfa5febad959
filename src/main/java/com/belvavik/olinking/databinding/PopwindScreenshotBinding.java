/*
 * Binds the popwind_screenshot layout, whose RelativeLayout root holds an image preview, a text
 * view and four LinearLayout containers. bind takes the root itself as background, then looks up
 * the other six children by id in order. The first child that is missing ends the lookup and
 * becomes a NullPointerException carrying its resource name. Callers reach the views through the
 * public fields, and getRoot and background return the same object.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class PopwindScreenshotBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind assigns both from the root passed in.
     */
    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final LinearLayout cancel;

    @NonNull
    public final LinearLayout feedback;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final TextView tvShowExtra;

    private PopwindScreenshotBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RelativeLayout background, @NonNull LinearLayout cancel,
                                     @NonNull LinearLayout feedback, @NonNull LinearLayout ll, @NonNull ImageView preview,
                                     @NonNull LinearLayout share, @NonNull TextView tvShowExtra) {
        this.rootView = rootView;
        this.background = background;
        this.cancel = cancel;
        this.feedback = feedback;
        this.ll = ll;
        this.preview = preview;
        this.share = share;
        this.tvShowExtra = tvShowExtra;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindScreenshotBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given; any attaching is done by the addView
        // call below.
        View root = inflater.inflate(R.layout.popwind_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindScreenshotBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId:
        {
            // The root is taken as background by cast, with no lookup, so this step cannot break
            // out; a root that is not a RelativeLayout throws ClassCastException here, before any
            // child is searched.
            RelativeLayout background = (RelativeLayout) rootView;

            // Each lookup sets id first, so a break leaves id at the missing child; a layout
            // without a share view passes cancel, feedback, ll and preview, then breaks with id
            // set to R.id.share.
            id = R.id.cancel;
            LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.feedback;
            LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tv_show_extra;
            TextView tvShowExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvShowExtra == null) {
                break missingId;
            }

            // background and the cast root are the same view, passed as two separate arguments.
            return new PopwindScreenshotBinding((RelativeLayout) rootView, background, cancel,
                    feedback, ll, preview, share, tvShowExtra);
        }
        // Resolves id to its resource name so the exception text identifies the missing view by
        // name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
