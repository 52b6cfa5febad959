/*
 * Butter Knife binding that lets the superclass binding do its own lookups, then finds eight views
 * of a CirculationDetailActivity by resource id and assigns them to its fields. unbind reverses
 * this: it nulls the same fields and then lets the superclass clear its own bindings, and a second
 * call throws.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.CommentBaseActivity_ViewBinding;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public class CirculationDetailActivity_ViewBinding extends CommentBaseActivity_ViewBinding {
    private CirculationDetailActivity target;

    public CirculationDetailActivity_ViewBinding(CirculationDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public CirculationDetailActivity_ViewBinding(CirculationDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
        target.title_comment_base = Utils.findRequiredViewAsType(source, R.id.title_comment_base, "field 'title_comment_base'", TitleView.class);
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
        target.rl_is_loading = Utils.findRequiredViewAsType(source, R.id.rl_is_loading, "field 'rl_is_loading'", RelativeLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    }

    @Override
    public void unbind() {
        CirculationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the check above and
        // throw instead of running twice.
        this.target = null;

        target.ll_input = null;
        target.rv_comment = null;
        target.mSelectView = null;
        target.title_comment_base = null;
        target.rl_no_data = null;
        target.rl_is_loading = null;
        target.iv_no_data = null;
        target.tv_no_data = null;

        super.unbind();
    }
}
