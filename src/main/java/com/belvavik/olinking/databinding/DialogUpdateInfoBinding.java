/*
 * Binds R.layout.dialog_update_info, holding its LinearLayout root and seven required children:
 * three LinearLayouts, a CheckBox and three TextViews. Callers get an instance through inflate, or
 * through bind on an existing tree. bind resolves each child by id once and stores it in a public
 * final field, so later code reaches the checkbox and texts directly without searching. Any
 * missing child makes bind throw before an instance exists.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogUpdateInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityDdLine;

    @NonNull
    public final CheckBox cbIgnorVirsion;

    @NonNull
    public final LinearLayout selCamera;

    @NonNull
    public final LinearLayout selCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDownloadUpgrade;

    @NonNull
    public final TextView tvNotUpgradeForNow;

    /**
     * Private; only bind constructs instances, after confirming all seven views are present.
     */
    private DialogUpdateInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityDdLine, @NonNull CheckBox cbIgnorVirsion,
            @NonNull LinearLayout selCamera, @NonNull LinearLayout selCancel,
            @NonNull TextView tvContent, @NonNull TextView tvDownloadUpgrade,
            @NonNull TextView tvNotUpgradeForNow) {
        this.rootView = rootView;
        this.activityDdLine = activityDdLine;
        this.cbIgnorVirsion = cbIgnorVirsion;
        this.selCamera = selCamera;
        this.selCancel = selCancel;
        this.tvContent = tvContent;
        this.tvDownloadUpgrade = tvDownloadUpgrade;
        this.tvNotUpgradeForNow = tvNotUpgradeForNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind; the seven children all lie beneath it.
        return rootView;
    }

    @NonNull
    public static DialogUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach, so the root gets no
        // parent-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent only guides the root's layout params, and
        // addView below attaches it, so attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_update_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so a break exits with the id of the first absent
        // view. For example, if activity_dd_line, cb_ignor_virsion and sel_camera resolve but
        // sel_cancel does not, the error names sel_cancel and the three TextView ids are not
        // checked.
        missingId: {
            id = R.id.activity_dd_line;
            LinearLayout activityDdLine = ViewBindings.findChildViewById(rootView, id);
            if (activityDdLine == null) {
                break missingId;
            }

            id = R.id.cb_ignor_virsion;
            CheckBox cbIgnorVirsion = ViewBindings.findChildViewById(rootView, id);
            if (cbIgnorVirsion == null) {
                break missingId;
            }

            id = R.id.sel_camera;
            LinearLayout selCamera = ViewBindings.findChildViewById(rootView, id);
            if (selCamera == null) {
                break missingId;
            }

            id = R.id.sel_cancel;
            LinearLayout selCancel = ViewBindings.findChildViewById(rootView, id);
            if (selCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_download_upgrade;
            TextView tvDownloadUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_not_upgrade_for_now;
            TextView tvNotUpgradeForNow = ViewBindings.findChildViewById(rootView, id);
            if (tvNotUpgradeForNow == null) {
                break missingId;
            }

            // A root that is not a LinearLayout leads to a ClassCastException here rather than the
            // missing-view error.
            return new DialogUpdateInfoBinding((LinearLayout) rootView, activityDdLine,
                    cbIgnorVirsion, selCamera, selCancel, tvContent, tvDownloadUpgrade,
                    tvNotUpgradeForNow);
        }
        // Only reached by break; the resource name of the missing id is put into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
