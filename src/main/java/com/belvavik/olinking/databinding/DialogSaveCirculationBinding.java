/*
 * Binds R.layout.dialog_save_circulation, a LinearLayout root with nine required children: three
 * LinearLayout rows named cancel, delete and save, and a label TextView plus an icon TextView for
 * each. Calling inflate creates the tree, and bind resolves every child by id into a public final
 * field, failing fast if any is absent. The class keeps no other state, so one instance can be
 * used for as long as its views exist.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogSaveCirculationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCancelIcon;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDeleteIcon;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSaveIcon;

    /**
     * Reached only from bind, after all nine lookups have succeeded, so no field of a constructed
     * instance is ever null.
     */
    private DialogSaveCirculationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCancel, @NonNull LinearLayout llDelete,
            @NonNull LinearLayout llSave, @NonNull TextView tvCancel,
            @NonNull TextView tvCancelIcon, @NonNull TextView tvDelete,
            @NonNull TextView tvDeleteIcon, @NonNull TextView tvSave,
            @NonNull TextView tvSaveIcon) {
        this.rootView = rootView;
        this.llCancel = llCancel;
        this.llDelete = llDelete;
        this.llSave = llSave;
        this.tvCancel = tvCancel;
        this.tvCancelIcon = tvCancelIcon;
        this.tvDelete = tvDelete;
        this.tvDeleteIcon = tvDeleteIcon;
        this.tvSave = tvSave;
        this.tvSaveIcon = tvSaveIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was handed to bind. This is what a dialog or
        // container should display.
        return rootView;
    }

    @NonNull
    public static DialogSaveCirculationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: no parent, so no parent-specific layout params are applied
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveCirculationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Giving the parent only lets the root pick up layout
        // params suited to it, and addView does the attaching, so attachToParent true with a null
        // parent fails with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_save_circulation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveCirculationBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in declaration order and stop at the first miss. id always holds the id
        // currently being searched, so after a break it identifies the missing view. For example,
        // if the first six views resolve but tv_delete_icon does not, the message names
        // tv_delete_icon and tv_save and tv_save_icon are not checked.
        missingId: {
            id = R.id.ll_cancel;
            LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_cancel_icon;
            TextView tvCancelIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelIcon == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_delete_icon;
            TextView tvDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteIcon == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_save_icon;
            TextView tvSaveIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveIcon == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is
            // thrown instead of the missing-view error.
            return new DialogSaveCirculationBinding((LinearLayout) rootView, llCancel, llDelete,
                    llSave, tvCancel, tvCancelIcon, tvDelete, tvDeleteIcon, tvSave, tvSaveIcon);
        }
        // Reached only by break, so id is the absent view's id. Its full resource name makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
