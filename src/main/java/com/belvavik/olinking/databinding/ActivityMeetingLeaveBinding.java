/*
 * Binds the activity_meeting_leave layout to typed handles for one TitleView and two
 * SimpleItemView rows under a LinearLayout root. inflate builds the tree and hands the root to
 * bind. bind must find all three children by id before it creates the binding, and otherwise
 * throws naming the first id it could not find.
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
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

/**
 * The constructor is private, so each instance comes from bind with every field already verified
 * non-null.
 */
public final class ActivityMeetingLeaveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleMeetingLeave;

    @NonNull
    public final SimpleItemView tvLeaveReason;

    @NonNull
    public final SimpleItemView tvSelectRepresentation;

    private ActivityMeetingLeaveBinding(@NonNull LinearLayout rootView,
            @NonNull TitleView titleMeetingLeave, @NonNull SimpleItemView tvLeaveReason,
            @NonNull SimpleItemView tvSelectRepresentation) {
        this.rootView = rootView;
        this.titleMeetingLeave = titleMeetingLeave;
        this.tvLeaveReason = tvLeaveReason;
        this.tvSelectRepresentation = tvSelectRepresentation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeetingLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeetingLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so this returns the layout's root rather than the parent. When
        // attachToParent is true, the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_meeting_leave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeetingLeaveBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // If tv_leave_reason is missing, id keeps R.id.tv_leave_reason at the break, so the
        // message names it and tv_select_representation is not searched.
        missingId: {
            id = R.id.title_meeting_leave;
            // findChildViewById searches only beneath the root and returns null when no view there
            // has the id.
            TitleView titleMeetingLeave = ViewBindings.findChildViewById(rootView, id);
            if (titleMeetingLeave == null) {
                break missingId;
            }

            id = R.id.tv_leave_reason;
            SimpleItemView tvLeaveReason = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveReason == null) {
                break missingId;
            }

            id = R.id.tv_select_representation;
            SimpleItemView tvSelectRepresentation = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectRepresentation == null) {
                break missingId;
            }

            // Reached once all three lookups succeed; the root must be a LinearLayout or this cast
            // throws ClassCastException.
            return new ActivityMeetingLeaveBinding((LinearLayout) rootView, titleMeetingLeave,
                    tvLeaveReason, tvSelectRepresentation);
        }
        // Converts the stored id into its package:id/name form so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
