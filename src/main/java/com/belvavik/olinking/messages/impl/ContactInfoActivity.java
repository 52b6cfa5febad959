/*
 * Shows a contact's profile: avatar, name, phone, email, and one tab with a page of department and
 * position data for each company entry. initData reads empId and userId extras and creates a
 * UserPresenter. The presenter reports back through the IUserView callbacks. showUser fills the
 * screen and stores the user, which sendMsg needs to open ChatActivity. getIconUrl loads the
 * avatar once the presenter resolves it. Most other callbacks, including the page-change ones, do
 * nothing.
 */
package com.belvavik.olinking.messages.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.vo.PositionInfoVo;
import com.belvavik.olinking.bean.vo.UserInfoVo;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.ScrollTabView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.login.adapter.MyPagerAdapter;
import com.belvavik.olinking.login.adapter.ScrollTabsAdapter;
import com.belvavik.olinking.messages.iview.IUserView;
import com.belvavik.olinking.presenter.UserPresenter;
import com.belvavik.olinking.user.DepartmentPositionFragment;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoActivity extends AbstractBaseActivity implements IUserView, ViewPager.OnPageChangeListener {

  @BindView(R.id.title_contact_info)
  TitleView mTitle;

  @BindView(R.id.iv_avatar)
  PortraitView mAvatar;

  @BindView(R.id.tv_name)
  TextView mName;

  @BindView(R.id.tv_phone_num)
  TextView mPhoneNum;

  @BindView(R.id.tv_mail_address)
  TextView mEmailAddress;

  @BindView(R.id.tab_company)
  ScrollTabView mTabCompany;

  @BindView(R.id.viewpager_company_info)
  ViewPager mViewpager;

  private MyPagerAdapter pagerAdapter;
  private ScrollTabsAdapter tabAdapter;
  /**
   * Holds the number of company entries from the last showUser; it sizes the pager loop.
   */
  private int mEntCount = 0;

  private UserPresenter mPresenter;

  private UserInfoVo mUserInfoVo;

  private String mEmpId;
  private String mUserId;
  /**
   * Replaced by the loaded user's list in showUser. It may become null there, which hides the
   * tabs.
   */
  private List<PositionInfoVo> mPVList = new ArrayList<>();

  @Override
  public void initView() {
    setContentView(R.layout.activity_contact_info);
  }

  @Override
  public void initData() {
    getBundleValues();
    mPresenter = new UserPresenter(this);
  }

  private void getBundleValues() {
    if (getIntent().getExtras() != null) {
      mEmpId = getIntent().getStringExtra("empId");
      mUserId = getIntent().getStringExtra("userId");
    }
  }

  @Override
  public void showDeleteFriendResult(ResponseObject result) {

  }

  @Override
  public void onIsMyFriend(ResponseObject result) {

  }

  @Override
  public void showUserEmpInfo(List<UserEmpInfo> result) {

  }

  @Override
  public void showUserEmpInfoNoCompany(UserEmpInfo result) {

  }

  @OnClick(R.id.send_msg)
  public void sendMsg(View view) {

    // Chat opens only after showUser has stored a user; before that, or after a failed load, a
    // toast is shown instead.
    if (mUserInfoVo != null) {

      Bundle bundle = new Bundle();
      bundle.putString("userId", mUserInfoVo.getUserId());
      bundle.putString("userName", mUserInfoVo.getUserName());
      IntentUtils.startActivity(this, ChatActivity.class, bundle);
    } else {
      ToastUtils.showToast(this, getString(R.string.string_unable_to_send_msg));
    }
  }

  @Override
  public void showUser(UserInfoVo result) {

    if (result != null) {
      mUserInfoVo = result;

      // A non-empty avatar key triggers an asynchronous URL lookup that returns through
      // getIconUrl. Otherwise the portrait is drawn from the user name alone.
      if (!TextUtils.isEmpty(result.getAvatar())) {
        mPresenter.getIconUrl(result.getAvatar());
      } else {
        mAvatar.loadImage(null, result.getUserName());
      }

      mName.setText(result.getUserName());
      mPhoneNum.setText(result.getPhone());
      if (!TextUtils.isEmpty(result.getEmail())) {
        mEmailAddress.setText(result.getEmail());
      } else {
        // An empty or null email shows the unbound-email string instead of a blank.
        mEmailAddress.setText(getString(R.string.userinfoactivity_unbinded));
      }

      mPVList = mUserInfoVo.getData();

      // With no company entries, the tab strip and pager are hidden and the method returns before
      // any adapters are built.
      if (mPVList == null || mPVList.isEmpty()) {
        mTabCompany.setVisibility(View.GONE);
        mViewpager.setVisibility(View.GONE);
        return;
      }

      // Clears the old tabs and creates a fresh adapter, so a repeat showUser does not stack tabs
      // from earlier calls.
      mTabCompany.removeAllChildView();
      tabAdapter = new ScrollTabsAdapter(this);
      tabAdapter.clear();
      for (PositionInfoVo positionInfoVo : mPVList) {
        tabAdapter.add(positionInfoVo.getCompanyName());
      }
      // Tab i and page i come from the same list index, so they stay paired. For example, two
      // entries give two tabs and two fragments in the same order.
      mEntCount = mPVList.size();
      tabAdapter.setMode(1);
      mTabCompany.setAdapter(tabAdapter);

      pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
      for (int i = 0; i < mEntCount; i++) {
        pagerAdapter.addFragment(new DepartmentPositionFragment().setDatas(
            mPVList.get(i).getList()));
      }
      mViewpager.setAdapter(pagerAdapter);
      mViewpager.addOnPageChangeListener(this);

      // Links the tab strip to the pager after the pager has its adapter, so the tabs can follow
      // page changes.
      mTabCompany.setViewPager(mViewpager);
    } else {
      // A null user clears the text fields and shows the default portrait. mUserInfoVo keeps any
      // earlier value.
      mName.setText("");
      mPhoneNum.setText("");
      mAvatar.setImageResource(R.mipmap.portrait_small);
      ToastUtils.showToast(this, getString(R.string.string_alert_get_user_info_fail));
    }
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {

  }

  @Override
  public void onPageSelected(int i) {


  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }

  @Override
  public void showResultForUpdateEmpData(ResponseObject result) {

  }

  @Override
  public void getIconUrl(String iconUrl) {

    // Depends on mUserInfoVo, which showUser sets before it requests the URL, so the avatar is
    // labelled with the loaded user's name.
    mAvatar.loadImage(iconUrl, mUserInfoVo.getUserName());
  }

  @Override
  public void onIsCanSendMessage(ResponseObject result) {

  }
}
