/*
 * Binds UserInfoActivity to its layout, filling six view fields: the title, portrait image, name
 * field, sex item, company tabs and pager. It also attaches three debounced click listeners, two
 * on views that are also stored as fields and one on the portrait container. All lookups run
 * against one root, and a missing or mistyped view stops binding with an IllegalStateException.
 * unbind() clears the fields and listeners, and can run only once.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View portraitView;

  private View sexView;

  private View changePortraitView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'vTitle'", TitleView.class);
    // The portrait image calls clickOnPortrait, which is a separate handler from
    // clickToChangePortrait, bound on layout_portrait further down.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'vPortrait' and method 'clickOnPortrait'");
    target.vPortrait = Utils.castView(view, R.id.iv_portrait, "field 'vPortrait'", CircleImageView.class);
    portraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOnPortrait(clickedView);
      }
    });
    target.vName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'vName'", EditText.class);
    // vSex is a HorizontalItemsView; the same lookup feeds both the field and the clickOnSex
    // listener.
    view = Utils.findRequiredView(source, R.id.sex, "field 'vSex' and method 'clickOnSex'");
    target.vSex = Utils.castView(view, R.id.sex, "field 'vSex'", HorizontalItemsView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOnSex(clickedView);
      }
    });
    target.mTabCompany = Utils.findRequiredViewAsType(source, R.id.tab_company, "field 'mTabCompany'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_user_info, "field 'mViewPager'", ViewPager.class);
    // layout_portrait has no field; changePortraitView is the only reference kept, and it exists
    // only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.layout_portrait, "method 'clickToChangePortrait'");
    changePortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickToChangePortrait(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vPortrait = null;
    target.vName = null;
    target.vSex = null;
    target.mTabCompany = null;
    target.mViewPager = null;

    // Each of the three listeners is an anonymous class that holds the activity, so each one is
    // cleared to release that reference after unbind.
    portraitView.setOnClickListener(null);
    portraitView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    changePortraitView.setOnClickListener(null);
    changePortraitView = null;
  }
}
