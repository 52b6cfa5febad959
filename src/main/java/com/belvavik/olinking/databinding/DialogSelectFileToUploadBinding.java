/*
 * Binds R.layout.dialog_select_file_to_upload: a LinearLayout root and six TextViews named audio,
 * cancel, file, picture, take photo and video. Inflation and binding are separate steps. inflate
 * builds the tree and hands it to bind, which checks every TextView by id and stores it in a
 * public final field. bind can also be used on a view inflated elsewhere, provided that view
 * contains all six ids.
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

public final class DialogSelectFileToUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAudio;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFile;

    @NonNull
    public final TextView tvPicture;

    @NonNull
    public final TextView tvTakePhoto;

    @NonNull
    public final TextView tvVideo;

    /**
     * Called only by bind, so every field is non-null once an instance exists.
     */
    private DialogSelectFileToUploadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAudio, @NonNull TextView tvCancel, @NonNull TextView tvFile,
            @NonNull TextView tvPicture, @NonNull TextView tvTakePhoto,
            @NonNull TextView tvVideo) {
        this.rootView = rootView;
        this.tvAudio = tvAudio;
        this.tvCancel = tvCancel;
        this.tvFile = tvFile;
        this.tvPicture = tvPicture;
        this.tvTakePhoto = tvTakePhoto;
        this.tvVideo = tvVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that was passed to bind; the six child fields all sit beneath it.
        return rootView;
    }

    @NonNull
    public static DialogSelectFileToUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectFileToUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches afterwards by hand. The parent argument only
        // shapes the layout params, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_select_file_to_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectFileToUploadBinding bind(@NonNull View rootView) {
        int id;
        // The searches run in field order, and each writes id first, so a break carries the id of
        // the first missing view. For example, if tv_audio, tv_cancel and tv_file resolve but
        // tv_picture does not, tv_picture is reported and the last two ids are skipped.
        missingId: {
            id = R.id.tv_audio;
            TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvAudio == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_file;
            TextView tvFile = ViewBindings.findChildViewById(rootView, id);
            if (tvFile == null) {
                break missingId;
            }

            id = R.id.tv_picture;
            TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
            if (tvPicture == null) {
                break missingId;
            }

            id = R.id.tv_take_photo;
            TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the root view is not a LinearLayout.
            return new DialogSelectFileToUploadBinding((LinearLayout) rootView, tvAudio, tvCancel,
                    tvFile, tvPicture, tvTakePhoto, tvVideo);
        }
        // Reached only after a break; the full resource name of the absent id goes into the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
