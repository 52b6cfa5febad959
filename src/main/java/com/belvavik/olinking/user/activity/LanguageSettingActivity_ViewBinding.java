/*
 * Connects LanguageSettingActivity's two language rows and its title bar to the activity's fields.
 * Clicks on the rows go to setmSimpleChinese and setmEnglish through debouncing listeners. Both
 * row views are also kept here so that unbind can remove their listeners. unbind then clears the
 * fields, and it throws if called again.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
    private LanguageSettingActivity target;

    private View view2131296972;
    private View view2131296964;

    public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
        // The decor view is the search root, so the activity's layout has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.horzitems_simple_chinese, "field 'mSimpleChinese' and method 'setmSimpleChinese'");
        target.mSimpleChinese = Utils.castView(view, R.id.horzitems_simple_chinese, "field 'mSimpleChinese'", HorizontalItemsView.class);
        view2131296972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setmSimpleChinese(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.horzitems_english, "field 'mEnglish' and method 'setmEnglish'");
        target.mEnglish = Utils.castView(view, R.id.horzitems_english, "field 'mEnglish'", HorizontalItemsView.class);
        view2131296964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setmEnglish(p0);
            }
        });
        // The title bar is bound without a listener here. Its click handling is installed by the
        // activity in initData.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_language_setting, "field 'mTitle'", TitleView.class);
    }

    @Override
    public void unbind() {
        LanguageSettingActivity target = this.target;
        // target was set to null by the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimpleChinese = null;
        target.mEnglish = null;
        target.mTitle = null;

        // Only the two rows had listeners attached here, so only they are cleared. The title
        // listener set in initData is left in place.
        view2131296972.setOnClickListener(null);
        view2131296972 = null;
        view2131296964.setOnClickListener(null);
        view2131296964 = null;
    }
}
