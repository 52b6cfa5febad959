/*
 * Binds the photo screen's progress overlay, title view and scan link into the activity's fields,
 * from the decor view or from a given root, and clears them again in unbind. Each lookup throws if
 * the id is missing or the view has a different class. A second unbind throws because the stored
 * target is cleared the first time.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class TakePhotoDistinguishActivity_ViewBinding implements Unbinder {
    private TakePhotoDistinguishActivity target;

    public TakePhotoDistinguishActivity_ViewBinding(TakePhotoDistinguishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TakePhotoDistinguishActivity_ViewBinding(TakePhotoDistinguishActivity target, View source) {
        this.target = target;

        target.ll_commit_progress = Utils.findRequiredViewAsType(source, R.id.ll_commit_progress, "field 'll_commit_progress'", LinearLayout.class);
        target.titile = Utils.findRequiredViewAsType(source, R.id.title, "field 'titile'", TitleView.class);
        target.ll_scan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'll_scan'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TakePhotoDistinguishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_commit_progress = null;
        target.titile = null;
        target.ll_scan = null;
    }
}
