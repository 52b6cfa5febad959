/*
 * Binds the fragment_appl_linked_form layout. inflate builds the tree and calls bind, which finds
 * a RecyclerView, a SmartRefreshLayout and an EditText by id and passes them to the private
 * constructor with the root cast to LinearLayout. bind throws with the first missing id, so a
 * returned binding always holds three non-null views.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class FragmentApplLinkedFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvApprovalForm;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final EditText tvSearch;

    private FragmentApplLinkedFormBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvApprovalForm, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull EditText tvSearch) {
        this.rootView = rootView;
        this.rvApprovalForm = rvApprovalForm;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplLinkedFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplLinkedFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning parent in place of the layout root. The
        // root is added by hand afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_appl_linked_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplLinkedFormBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the exception, and id still holds the failed lookup.
        missingId: {
            id = R.id.rv_approval_form;
            RecyclerView rvApprovalForm = ViewBindings.findChildViewById(rootView, id);
            if (rvApprovalForm == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            // SmartRefreshLayout comes from the app's customerview package. The element with this
            // id must be that class or a subclass, or the assignment throws ClassCastException.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_search;
            EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups succeed.
            return new FragmentApplLinkedFormBinding((LinearLayout) rootView, rvApprovalForm,
                    smartRefreshLayout, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
