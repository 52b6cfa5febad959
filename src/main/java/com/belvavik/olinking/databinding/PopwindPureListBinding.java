/*
 * Wraps the views of the popwind_pure_list layout, a LinearLayout root holding five TextViews that
 * callers reach through public final fields. Callers either inflate the layout, which ends in
 * bind, or call bind on a view that is already inflated. bind looks up each child by id in a fixed
 * order and builds the holder only when all five are found, so every field is non-null once an
 * instance exists. The private constructor leaves bind as the only way to create one.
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

public final class PopwindPureListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFifth;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvForth;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    private PopwindPureListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFifth,
                                   @NonNull TextView tvFirst, @NonNull TextView tvForth, @NonNull TextView tvSecond,
                                   @NonNull TextView tvThird) {
        this.rootView = rootView;
        this.tvFifth = tvFifth;
        this.tvFirst = tvFirst;
        this.tvForth = tvForth;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindPureListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere; the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindPureListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while the attach step is left to the check below.
        View root = inflater.inflate(R.layout.popwind_pure_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindPureListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookups stop at the first miss, so if tv_first and tv_third are both absent, tv_fifth
        // passes, the break happens at tv_first, and only tv_first is reported.
        missingId:
        {
            id = R.id.tv_fifth;
            TextView tvFifth = ViewBindings.findChildViewById(rootView, id);
            if (tvFifth == null) {
                break missingId;
            }

            id = R.id.tv_first;
            TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv_forth;
            TextView tvForth = ViewBindings.findChildViewById(rootView, id);
            if (tvForth == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tv_third;
            TextView tvThird = ViewBindings.findChildViewById(rootView, id);
            if (tvThird == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new PopwindPureListBinding((LinearLayout) rootView, tvFifth, tvFirst, tvForth,
                    tvSecond, tvThird);
        }
        // getResourceName turns the numeric id into its full name of the form package:type/entry,
        // so the message ends with, for example, id/tv_fifth.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
