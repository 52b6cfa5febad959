/*
 * Binds ContactsMainFragment's views from its inflated layout. The constructor looks up the
 * recycler view and the search text view by id, fails if either is missing, and routes search
 * clicks through a debouncing listener to redirectToSearch. unbind clears both fields and the
 * click listener, and a second call throws IllegalStateException.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class ContactsMainFragment_ViewBinding implements Unbinder {
    private ContactsMainFragment target;

    private View tvSearchView;

    public ContactsMainFragment_ViewBinding(ContactsMainFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_contact, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearch' and method 'redirectToSearch'");
        target.mSearch = Utils.castView(view, R.id.tv_search, "field 'mSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.redirectToSearch(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ContactsMainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mSearch = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
