/*
 * Binds R.layout.dialog_webview_content, holding its LinearLayout root, an agree TextView, a
 * selCancel LinearLayout and a content TextView as public final fields. inflate builds the tree
 * and delegates to bind, which resolves all three children by id or throws naming the first one it
 * cannot find.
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

public final class DialogWebviewContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final LinearLayout selCancel;

    @NonNull
    public final TextView tvWebviewContent;

    /**
     * Private; bind calls it only once every view has been found.
     */
    private DialogWebviewContentBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
            @NonNull LinearLayout selCancel, @NonNull TextView tvWebviewContent) {
        this.rootView = rootView;
        this.agree = agree;
        this.selCancel = selCancel;
        this.tvWebviewContent = tvWebviewContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebviewContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebviewContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached; addView then attaches when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_webview_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebviewContentBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current lookup's id, so on break it names the missing view. If agree
        // resolves but sel_cancel does not, sel_cancel is reported and tv_webview_content is
        // skipped.
        missingId: {
            id = R.id.agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.sel_cancel;
            LinearLayout selCancel = ViewBindings.findChildViewById(rootView, id);
            if (selCancel == null) {
                break missingId;
            }

            id = R.id.tv_webview_content;
            TextView tvWebviewContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWebviewContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogWebviewContentBinding((LinearLayout) rootView, agree, selCancel,
                    tvWebviewContent);
        }
        // Resolves the missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
