/*
 * Connects a CirculationObjectActivity to the views in its layout. The constructor looks up five
 * required views by id, casts each one and stores it in a field of the activity. It also routes
 * clicks on the title view to the activity's onClick through a debouncing listener. unbind undoes
 * this by nulling the fields and detaching that listener, and it works only once per binding
 * object.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class CirculationObjectActivity_ViewBinding implements Unbinder {
    private CirculationObjectActivity target;

    /**
     * Keeps the clickable title view so that unbind can still detach its listener after the
     * activity's titleView field has been nulled.
     */
    private View view2131298034;

    public CirculationObjectActivity_ViewBinding(CirculationObjectActivity target) {
        // The lookup root is the window's decor view, so this constructor only works once the
        // activity's content view has been set; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CirculationObjectActivity_ViewBinding(final CirculationObjectActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circulation_object_list, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // A required lookup throws if the id is missing, and the quoted text names both the field
        // and the handler in that error.
        view = Utils.findRequiredView(source, R.id.title_start_flow_approval, "field 'titleView' and method 'onClick'");
        target.titleView = Utils.castView(view, R.id.title_start_flow_approval, "field 'titleView'", TitleView.class);
        view2131298034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llAddPerson = Utils.findRequiredViewAsType(source, R.id.ll_add_person, "field 'llAddPerson'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CirculationObjectActivity target = this.target;
        // Clearing the stored target first makes any second unbind call throw instead of silently
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.titleView = null;
        target.tvNoData = null;
        target.llAddPerson = null;

        view2131298034.setOnClickListener(null);
        view2131298034 = null;
    }
}
