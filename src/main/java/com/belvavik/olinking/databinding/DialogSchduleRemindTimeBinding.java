/*
 * Binds R.layout.dialog_schdule_remind_time, holding its LinearLayout root, two Buttons and one
 * EditText as public final fields. inflate creates the tree and delegates to bind, which resolves
 * all three children by id or throws naming the first one it cannot find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogSchduleRemindTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etTimes;

    /**
     * Private; only bind calls it, after verifying all three views exist.
     */
    private DialogSchduleRemindTimeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etTimes) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etTimes = etTimes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSchduleRemindTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSchduleRemindTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching is done by addView, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_schdule_remind_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSchduleRemindTimeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves the missing id in it. If btn_cancel is
        // found but btn_confirm is not, the error names btn_confirm and et_times is not checked.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_times;
            EditText etTimes = ViewBindings.findChildViewById(rootView, id);
            if (etTimes == null) {
                break missingId;
            }

            // A root that is not a LinearLayout causes a ClassCastException here.
            return new DialogSchduleRemindTimeBinding((LinearLayout) rootView, btnCancel,
                    btnConfirm, etTimes);
        }
        // Maps the missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
