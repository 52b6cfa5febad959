/*
 * Binds the fragment_search_suppliers layout, whose root is a LinearLayout, to its one required
 * child view, the RecyclerView with ID rv. The inflate overloads inflate the layout and pass its
 * root to bind, which throws if that view is absent and otherwise builds the binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class FragmentSearchSuppliersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    private FragmentSearchSuppliersBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchSuppliersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchSuppliersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params, while false keeps the returned view as the
        // layout's own root for bind; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_search_suppliers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchSuppliersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set first so that a failed lookup leaves it naming the missing view for the
            // exception message below.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new FragmentSearchSuppliersBinding((LinearLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
