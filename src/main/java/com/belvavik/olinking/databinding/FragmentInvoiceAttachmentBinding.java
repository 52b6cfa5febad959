/*
 * Holds typed references to the views of the fragment_invoice_attachment layout, so fragment code
 * can reach them as final fields instead of looking each one up. Both inflate overloads inflate
 * that layout and end in bind. Code that already has an inflated root calls bind directly. bind
 * looks up each of the fourteen required child IDs in a fixed order and builds the binding only
 * when all of them are found; otherwise it throws, naming the first ID that was absent. After
 * construction an instance only hands out the views it captured and keeps no other state.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class FragmentInvoiceAttachmentBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind casts the root it is given to ScrollView,
     * so the layout's top element must be a ScrollView or a subclass, or the cast throws
     * ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Declared and looked up as a TextView, so the layout's view with this ID must be a TextView
     * or a subclass. Any other type fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final TextView ivOriginalTitle;

    @NonNull
    public final LinearLayout layoutAttachment;

    @NonNull
    public final LinearLayout layoutOriginalInvoice;

    @NonNull
    public final LinearLayout layoutSalesListInvoice;

    @NonNull
    public final LinearLayout llAddAttachment;

    @NonNull
    public final LinearLayout llAddOriginalInvoice;

    @NonNull
    public final LinearLayout llSalesListInvoice;

    @NonNull
    public final TextView mandatory;

    @NonNull
    public final TextView originalAddTv;

    @NonNull
    public final RelativeLayout rlAddAttachment;

    @NonNull
    public final RelativeLayout rlAddOriginalInvoice;

    @NonNull
    public final TextView tvAddAttachment;

    @NonNull
    public final TextView tvOriginalTitle;

    @NonNull
    public final TextView tvSalesList;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter
     * once each lookup has succeeded.
     */
    private FragmentInvoiceAttachmentBinding(@NonNull ScrollView rootView,
            @NonNull TextView ivOriginalTitle, @NonNull LinearLayout layoutAttachment,
            @NonNull LinearLayout layoutOriginalInvoice, @NonNull LinearLayout layoutSalesListInvoice,
            @NonNull LinearLayout llAddAttachment, @NonNull LinearLayout llAddOriginalInvoice,
            @NonNull LinearLayout llSalesListInvoice, @NonNull TextView mandatory,
            @NonNull TextView originalAddTv, @NonNull RelativeLayout rlAddAttachment,
            @NonNull RelativeLayout rlAddOriginalInvoice, @NonNull TextView tvAddAttachment,
            @NonNull TextView tvOriginalTitle, @NonNull TextView tvSalesList) {
        this.rootView = rootView;
        this.ivOriginalTitle = ivOriginalTitle;
        this.layoutAttachment = layoutAttachment;
        this.layoutOriginalInvoice = layoutOriginalInvoice;
        this.layoutSalesListInvoice = layoutSalesListInvoice;
        this.llAddAttachment = llAddAttachment;
        this.llAddOriginalInvoice = llAddOriginalInvoice;
        this.llSalesListInvoice = llSalesListInvoice;
        this.mandatory = mandatory;
        this.originalAddTv = originalAddTv;
        this.rlAddAttachment = rlAddAttachment;
        this.rlAddOriginalInvoice = rlAddOriginalInvoice;
        this.tvAddAttachment = tvAddAttachment;
        this.tvOriginalTitle = tvOriginalTitle;
        this.tvSalesList = tvSalesList;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root gets no parent-derived layout params
     * and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentInvoiceAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvoiceAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below. Inflating with true
        // would make the inflater return parent rather than the layout's own top view, and bind
        // needs that top view both to find children and to cast it. Passing parent still lets the
        // inflater build layout params for root from it.
        View root = inflater.inflate(R.layout.fragment_invoice_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Worked trace: if iv_original_title and layout_attachment are found but
     * layout_original_invoice is not, the third check breaks out with id equal to
     * R.id.layout_original_invoice. The remaining eleven lookups never run, and the exception
     * names that resource.
     */
    @NonNull
    public static FragmentInvoiceAttachmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID.
        int id;
        // Labelled block whose success path returns from inside it, so the code after the block
        // runs only when a break was taken, that is, only when a lookup failed.
        missingId: {
            id = R.id.iv_original_title;
            TextView ivOriginalTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginalTitle == null) {
                break missingId;
            }

            id = R.id.layout_attachment;
            LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachment == null) {
                break missingId;
            }

            id = R.id.layout_original_invoice;
            LinearLayout layoutOriginalInvoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutOriginalInvoice == null) {
                break missingId;
            }

            id = R.id.layout_sales_list_invoice;
            LinearLayout layoutSalesListInvoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutSalesListInvoice == null) {
                break missingId;
            }

            id = R.id.ll_add_attachment;
            LinearLayout llAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (llAddAttachment == null) {
                break missingId;
            }

            id = R.id.ll_add_original_invoice;
            LinearLayout llAddOriginalInvoice = ViewBindings.findChildViewById(rootView, id);
            if (llAddOriginalInvoice == null) {
                break missingId;
            }

            id = R.id.ll_sales_list_invoice;
            LinearLayout llSalesListInvoice = ViewBindings.findChildViewById(rootView, id);
            if (llSalesListInvoice == null) {
                break missingId;
            }

            id = R.id.mandatory;
            TextView mandatory = ViewBindings.findChildViewById(rootView, id);
            if (mandatory == null) {
                break missingId;
            }

            id = R.id.original_add_tv;
            TextView originalAddTv = ViewBindings.findChildViewById(rootView, id);
            if (originalAddTv == null) {
                break missingId;
            }

            id = R.id.rl_add_attachment;
            RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (rlAddAttachment == null) {
                break missingId;
            }

            id = R.id.rl_add_original_invoice;
            RelativeLayout rlAddOriginalInvoice = ViewBindings.findChildViewById(rootView, id);
            if (rlAddOriginalInvoice == null) {
                break missingId;
            }

            id = R.id.tv_add_attachment;
            TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAttachment == null) {
                break missingId;
            }

            id = R.id.tv_original_title;
            TextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalTitle == null) {
                break missingId;
            }

            id = R.id.tv_sales_list;
            TextView tvSalesList = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesList == null) {
                break missingId;
            }

            // Reached only when each lookup above returned non-null, which keeps the @NonNull
            // contract on every field.
            return new FragmentInvoiceAttachmentBinding((ScrollView) rootView, ivOriginalTitle,
                    layoutAttachment, layoutOriginalInvoice, layoutSalesListInvoice,
                    llAddAttachment, llAddOriginalInvoice, llSalesListInvoice, mandatory,
                    originalAddTv, rlAddAttachment, rlAddOriginalInvoice, tvAddAttachment,
                    tvOriginalTitle, tvSalesList);
        }
        // Converts the numeric ID into its full resource name, so the message names the view
        // readably instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
