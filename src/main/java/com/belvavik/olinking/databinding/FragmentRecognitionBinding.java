/*
 * Binds the fragment_recognition layout to typed, final references to its fifteen required child
 * views, so callers reach them without repeated findViewById calls. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up every view by ID and aborts at the
 * first one that is absent; otherwise it passes them all to the private constructor. Views are
 * fetched once per binding, so a layout missing any of these IDs fails at bind time rather than
 * when a field is first used.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.customerview.SingleClickButton;
import com.belvavik.olinking.customerview.StatusTextView;

/**
 * Instances exist only through bind, since the constructor is private; every field is assigned
 * there and never changes afterwards.
 */
public final class FragmentRecognitionBinding implements ViewBinding {
    @NonNull
    public final ImageView agentImg;

    /**
     * Typed as the app's own SingleClickButton, so bind's lookup yields that subclass and callers
     * can use its members without a cast.
     */
    @NonNull
    public final SingleClickButton confirmButton;

    @NonNull
    public final ImageView incompleteIdentification;

    @NonNull
    public final ConstraintLayout invoiceContent;

    /**
     * Typed as StatusTextView; if the view with this ID in the layout has another type, the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final StatusTextView statusView;

    /**
     * Bound as a plain LinearLayout, the same type as the root.
     */
    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final ConstraintLayout topContent;

    @NonNull
    public final ConstraintLayout topView;

    /**
     * This field and topViewBackground2 are typed only as View, so only base View methods are
     * reachable without a cast.
     */
    @NonNull
    public final View topViewBackground;

    @NonNull
    public final View topViewBackground2;

    @NonNull
    public final TextView tvDiscard;

    @NonNull
    public final TextView tvInvoiceAttachment;

    @NonNull
    public final TextView tvInvoiceDetail;

    @NonNull
    public final TextView tvInvoiceTitle;

    @NonNull
    public final CustomerViewPager viewPager;

    /**
     * Stores the root and each child view as given and checks nothing, relying on bind to have
     * rejected any missing view first.
     */
    private FragmentRecognitionBinding(@NonNull LinearLayout rootView, @NonNull ImageView agentImg,
        @NonNull SingleClickButton confirmButton, @NonNull ImageView incompleteIdentification,
        @NonNull ConstraintLayout invoiceContent, @NonNull StatusTextView statusView,
        @NonNull LinearLayout tabLayout, @NonNull ConstraintLayout topContent,
        @NonNull ConstraintLayout topView, @NonNull View topViewBackground,
        @NonNull View topViewBackground2, @NonNull TextView tvDiscard,
        @NonNull TextView tvInvoiceAttachment, @NonNull TextView tvInvoiceDetail,
        @NonNull TextView tvInvoiceTitle, @NonNull CustomerViewPager viewPager) {
        this.rootView = rootView;
        this.agentImg = agentImg;
        this.confirmButton = confirmButton;
        this.incompleteIdentification = incompleteIdentification;
        this.invoiceContent = invoiceContent;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.topContent = topContent;
        this.topView = topView;
        this.topViewBackground = topViewBackground;
        this.topViewBackground2 = topViewBackground2;
        this.tvDiscard = tvDiscard;
        this.tvInvoiceAttachment = tvInvoiceAttachment;
        this.tvInvoiceDetail = tvInvoiceDetail;
        this.tvInvoiceTitle = tvInvoiceTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the view bind was given, cast to LinearLayout; it is the top of the inflated tree,
     * not one of the child views.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final LinearLayout rootView;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static FragmentRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater so it can build layout params for the root, but passes false
     * so inflate returns the layout's own root instead of parent; attaching is then done by hand.
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly.
     */
    public static FragmentRecognitionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_recognition, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }


    /**
     * Looks up each required view beneath rootView in the same alphabetical order as the fields
     * and returns a binding only if all fifteen are found; rootView itself must be a LinearLayout
     * or the final cast throws ClassCastException.
     */
    public static FragmentRecognitionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit: any missing view breaks out with id
        // still set to that view's ID, skipping the remaining lookups.
        missingId: {
            // id is assigned before each lookup so that, on failure, it names exactly the view
            // that was absent. For example, if agent_img and confirm_button are found but
            // incomplete_identification is not, the break at that check leaves id equal to
            // R.id.incomplete_identification.
            id = R.id.agent_img;
            ImageView agentImg = ViewBindings.findChildViewById(rootView, id);
            if (agentImg == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            SingleClickButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.incomplete_identification;
            ImageView incompleteIdentification = ViewBindings.findChildViewById(rootView, id);
            if (incompleteIdentification == null) {
                break missingId;
            }

            id = R.id.invoice_content;
            ConstraintLayout invoiceContent = ViewBindings.findChildViewById(rootView, id);
            if (invoiceContent == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusTextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_content;
            ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }

            id = R.id.top_view;
            ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.top_view_background;
            View topViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (topViewBackground == null) {
                break missingId;
            }

            id = R.id.top_view_background2;
            View topViewBackground2 = ViewBindings.findChildViewById(rootView, id);
            if (topViewBackground2 == null) {
                break missingId;
            }

            id = R.id.tv_discard;
            TextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscard == null) {
                break missingId;
            }

            id = R.id.tv_invoice_attachment;
            TextView tvInvoiceAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceAttachment == null) {
                break missingId;
            }

            id = R.id.tv_invoice_detail;
            TextView tvInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceDetail == null) {
                break missingId;
            }

            id = R.id.tv_invoice_title;
            TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            CustomerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null; arguments follow the
            // constructor's parameter order.
            return new FragmentRecognitionBinding((LinearLayout) rootView, agentImg, confirmButton,
                incompleteIdentification, invoiceContent, statusView, tabLayout, topContent,
                topView, topViewBackground, topViewBackground2, tvDiscard, tvInvoiceAttachment,
                tvInvoiceDetail, tvInvoiceTitle, viewPager);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form, so
        // in the example above the message ends in id/incomplete_identification.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
