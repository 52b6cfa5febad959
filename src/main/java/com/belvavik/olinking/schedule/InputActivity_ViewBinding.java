/*
 * Looks up InputActivity's title bar, input box and limit label in a view tree and stores them in
 * the activity's fields. unbind sets those fields back to null and may run only once.
 */
package com.belvavik.olinking.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * Binds InputActivity's title, input and limit label by id. findRequiredViewAsType throws if a view
 * is missing or has another type.
 */
public class InputActivity_ViewBinding implements Unbinder {
    private InputActivity target;

    public InputActivity_ViewBinding(InputActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public InputActivity_ViewBinding(InputActivity target, View source) {
        this.target = target;

        // The quoted string is used only to name the field in the exception message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TitleView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.vLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'vLimit'", TextView.class);
    }

    @Override
    public void unbind() {
        InputActivity target = this.target;
        // target is nulled before the fields, so a second unbind fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.etInput = null;
        target.vLimit = null;
    }
}
