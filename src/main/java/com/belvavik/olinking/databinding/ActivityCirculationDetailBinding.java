/*
 * Binds the views of the activity_circulation_detail layout to typed final fields, so callers can
 * reach each one without a lookup of their own. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up seventeen child ids in a fixed order and calls the private
 * constructor only once every one of them has been found. A missing id stops binding with a
 * NullPointerException naming it, so a caller either gets a binding with every field set or no
 * binding at all.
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
import com.belvavik.olinking.customerview.ProgressWebView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivityCirculationDetailBinding implements ViewBinding {
    /**
     * The root of the bound tree, typed as LinearLayout to match the cast that bind applies just
     * before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is non-null because the constructor is reached only after all lookups
     * succeed. Each declared type must match the view behind its id: the lookup result is cast on
     * assignment, so a mismatch throws ClassCastException inside bind.
     */
    @NonNull
    public final ScrollView hcvAttachment;

    @NonNull
    public final LinearLayout layoutAttachment;

    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout llAddAttachment;

    @NonNull
    public final LinearLayout llCirculationButtomLayout;

    @NonNull
    public final LinearLayout llWebViewLoadFailed;

    @NonNull
    public final LinearLayout llWebViewLoading;

    @NonNull
    public final MKLoader progressBar;

    @NonNull
    public final RelativeLayout rlAddAttachment;

    @NonNull
    public final LinearLayout selectCirculationObject;

    @NonNull
    public final TextView tvAddAttachment;

    @NonNull
    public final TextView tvCirculationTheme;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ProgressWebView webView;

    /**
     * Private, so instances come only from bind, which has already checked each argument; the
     * constructor only stores the references.
     */
    private ActivityCirculationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView hcvAttachment, @NonNull LinearLayout layoutAttachment,
            @NonNull View lineView, @NonNull LinearLayout llAddAttachment,
            @NonNull LinearLayout llCirculationButtomLayout,
            @NonNull LinearLayout llWebViewLoadFailed, @NonNull LinearLayout llWebViewLoading,
            @NonNull MKLoader progressBar, @NonNull RelativeLayout rlAddAttachment,
            @NonNull LinearLayout selectCirculationObject, @NonNull TextView tvAddAttachment,
            @NonNull TextView tvCirculationTheme, @NonNull TextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
            @NonNull ProgressWebView webView) {
        this.rootView = rootView;
        this.hcvAttachment = hcvAttachment;
        this.layoutAttachment = layoutAttachment;
        this.lineView = lineView;
        this.llAddAttachment = llAddAttachment;
        this.llCirculationButtomLayout = llCirculationButtomLayout;
        this.llWebViewLoadFailed = llWebViewLoadFailed;
        this.llWebViewLoading = llWebViewLoading;
        this.progressBar = progressBar;
        this.rlAddAttachment = rlAddAttachment;
        this.selectCirculationObject = selectCirculationObject;
        this.tvAddAttachment = tvAddAttachment;
        this.tvCirculationTheme = tvCirculationTheme;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, which after inflate is the layout's own root rather than
        // the parent passed in.
        return rootView;
    }

    @NonNull
    public static ActivityCirculationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to build layout params
        // from, and the caller must attach the view itself, for example through
        // setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCirculationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; with true, LayoutInflater
        // would return parent instead and bind would search from the wrong view. A non-null parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_circulation_detail, parent, false);
        // A true attachToParent needs a non-null parent, since addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the seventeen ids, not only one made by inflate.
     * findChildViewById searches below rootView, skipping rootView itself, and returns null for an
     * id it cannot find.
     */
    @NonNull
    public static ActivityCirculationDetailBinding bind(@NonNull View rootView) {
        // The first missing view breaks out and is reported by its resource name.
        int id;
        missingId: {
            // id is assigned before each lookup, so after a break it holds the id that failed. For
            // example, if hcv_attachment is found but layout_attachment is not, the second break
            // leaves id equal to R.id.layout_attachment, and only that name is reported even if
            // later ids are missing too.
            id = R.id.hcv_attachment;
            ScrollView hcvAttachment = ViewBindings.findChildViewById(rootView, id);
            if (hcvAttachment == null) {
                break missingId;
            }

            id = R.id.layout_attachment;
            LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachment == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.ll_add_attachment;
            LinearLayout llAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (llAddAttachment == null) {
                break missingId;
            }

            id = R.id.ll_circulation_buttom_layout;
            LinearLayout llCirculationButtomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llCirculationButtomLayout == null) {
                break missingId;
            }

            id = R.id.ll_web_view_load_failed;
            LinearLayout llWebViewLoadFailed = ViewBindings.findChildViewById(rootView, id);
            if (llWebViewLoadFailed == null) {
                break missingId;
            }

            id = R.id.ll_web_view_loading;
            LinearLayout llWebViewLoading = ViewBindings.findChildViewById(rootView, id);
            if (llWebViewLoading == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_add_attachment;
            RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (rlAddAttachment == null) {
                break missingId;
            }

            id = R.id.select_circulation_object;
            LinearLayout selectCirculationObject = ViewBindings.findChildViewById(rootView, id);
            if (selectCirculationObject == null) {
                break missingId;
            }

            id = R.id.tv_add_attachment;
            TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAttachment == null) {
                break missingId;
            }

            id = R.id.tv_circulation_theme;
            TextView tvCirculationTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvCirculationTheme == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.web_view;
            ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast runs only after all seventeen lookups succeed, so a root of another type
            // passes every lookup and then fails here with a ClassCastException.
            return new ActivityCirculationDetailBinding((LinearLayout) rootView, hcvAttachment,
                    layoutAttachment, lineView, llAddAttachment, llCirculationButtomLayout,
                    llWebViewLoadFailed, llWebViewLoading, progressBar, rlAddAttachment,
                    selectCirculationObject, tvAddAttachment, tvCirculationTheme, tvContent, tvTime,
                    tvTitle, tvUserName, webView);
        }
        // Reached only through a break, with id holding the failed lookup; getResourceName turns
        // it into package:type/entry form, such as a name ending in id/web_view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException needs no throws clause, so callers of inflate and bind see it
        // only as a runtime failure during setup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
