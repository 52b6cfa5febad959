/*
 * Binds the item_meeting_detail_header layout: a LinearLayout root with eight SimpleItemView
 * children. inflate builds the tree detached, optionally attaches it, and hands it to bind. bind
 * resolves the eight children in field declaration order, stopping at the first missing one with a
 * NullPointerException that names it, so a returned binding has all eight fields set.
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

public final class ItemMeetingDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All eight fields are SimpleItemView; a view of another class under one of these ids fails
     * with ClassCastException when bind assigns it.
     */
    @NonNull
    public final SimpleItemView sivDescription;

    @NonNull
    public final SimpleItemView sivEndTime;

    @NonNull
    public final SimpleItemView sivHost;

    @NonNull
    public final SimpleItemView sivMeetingRoom;

    @NonNull
    public final SimpleItemView sivParticipants;

    @NonNull
    public final SimpleItemView sivStartTime;

    @NonNull
    public final SimpleItemView sivSummary;

    @NonNull
    public final SimpleItemView sivTitle;

    private ItemMeetingDetailHeaderBinding(@NonNull LinearLayout rootView,
        @NonNull SimpleItemView sivDescription, @NonNull SimpleItemView sivEndTime,
        @NonNull SimpleItemView sivHost, @NonNull SimpleItemView sivMeetingRoom,
        @NonNull SimpleItemView sivParticipants, @NonNull SimpleItemView sivStartTime,
        @NonNull SimpleItemView sivSummary, @NonNull SimpleItemView sivTitle) {
        this.rootView = rootView;
        this.sivDescription = sivDescription;
        this.sivEndTime = sivEndTime;
        this.sivHost = sivHost;
        this.sivMeetingRoom = sivMeetingRoom;
        this.sivParticipants = sivParticipants;
        this.sivStartTime = sivStartTime;
        this.sivSummary = sivSummary;
        this.sivTitle = sivTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMeetingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no parent layout parameters.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemMeetingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the next step decide on attaching; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_meeting_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingDetailHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Example: if the first four children resolve but siv_participants is missing, id equals
        // R.id.siv_participants at the break, that id is reported, and siv_start_time, siv_summary
        // and siv_title are never searched.
        missingId: {
            id = R.id.siv_description;
            SimpleItemView sivDescription = ViewBindings.findChildViewById(rootView, id);
            if (sivDescription == null) {
                break missingId;
            }

            id = R.id.siv_end_time;
            SimpleItemView sivEndTime = ViewBindings.findChildViewById(rootView, id);
            if (sivEndTime == null) {
                break missingId;
            }

            id = R.id.siv_host;
            SimpleItemView sivHost = ViewBindings.findChildViewById(rootView, id);
            if (sivHost == null) {
                break missingId;
            }

            id = R.id.siv_meeting_room;
            SimpleItemView sivMeetingRoom = ViewBindings.findChildViewById(rootView, id);
            if (sivMeetingRoom == null) {
                break missingId;
            }

            id = R.id.siv_participants;
            SimpleItemView sivParticipants = ViewBindings.findChildViewById(rootView, id);
            if (sivParticipants == null) {
                break missingId;
            }

            id = R.id.siv_start_time;
            SimpleItemView sivStartTime = ViewBindings.findChildViewById(rootView, id);
            if (sivStartTime == null) {
                break missingId;
            }

            id = R.id.siv_summary;
            SimpleItemView sivSummary = ViewBindings.findChildViewById(rootView, id);
            if (sivSummary == null) {
                break missingId;
            }

            id = R.id.siv_title;
            SimpleItemView sivTitle = ViewBindings.findChildViewById(rootView, id);
            if (sivTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException after
            // every lookup has succeeded.
            return new ItemMeetingDetailHeaderBinding((LinearLayout) rootView, sivDescription,
                    sivEndTime, sivHost, sivMeetingRoom, sivParticipants, sivStartTime, sivSummary,
                    sivTitle);
        }
        // Reached only through a break; getResourceName gives the readable name of the last id
        // assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
