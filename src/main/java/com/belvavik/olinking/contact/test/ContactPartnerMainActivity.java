/*
 * Hosts a stack of partner screens as fragments and keeps the title bar, the search bar and a
 * horizontal title trail in step with that stack. The bookkeeping for the stack, namely titles,
 * per-screen flags and listeners, lives in PartnerManager. Each path that removes screens (back
 * press, a trail tap, or a successful return from AddPartnerInputActivity) first pops
 * PartnerManager and calls trigger to redraw the bar from the new top entry. It then pops the
 * support fragment back stack to match, which keeps the two stacks aligned. A successful add is
 * flagged in onActivityResult and acted on in onResume.
 */
package com.belvavik.olinking.contact.test;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.contact.PartnerManager;
import com.belvavik.olinking.customerview.TitleView;

import java.util.List;

public class ContactPartnerMainActivity extends AbstractBaseActivity
        implements PartnerManager.ResetTitleListener, HorizontalMenubarAdapter.ClickOnMenubarListener {

    @BindView(R.id.title)
    TitleView vTitle;
    @BindView(R.id.ll_search)
    LinearLayout vSearch;
    @BindView(R.id.rv)
    RecyclerView vMenubarRv;
    private HorizontalMenubarAdapter mAdapter;

    // 从新建客户页面返回时的状态值
    private boolean successfullyBackFromAddPartner = false;

    public static void start(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ContactPartnerMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_contact_partner_main);

        // Registers the support fragment manager with PartnerManager before initData calls
        // addFragment.
        PartnerManager.setFragmentTransaction(getSupportFragmentManager());
    }

    @Override
    public void initData() {
        // 添加第一个fragment
        PartnerManager.addFragment(R.id.container_id);
        // Registering here lets PartnerManager call back into trigger.
        PartnerManager.addResetTitleListener(this);

        mAdapter = new HorizontalMenubarAdapter();
        // Taps on the title trail are reported to clickOnMenubar.
        mAdapter.addClickOnMenubarListener(this);
        vMenubarRv.setLayoutManager(new LinearLayoutManager(ContactPartnerMainActivity.this, LinearLayoutManager.HORIZONTAL, false));
        vMenubarRv.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // Fragment的退出回退栈
        String preTitle = PartnerManager.popupTheLast();
        // trigger below immediately overwrites this title with getLastTitle.
        vTitle.setTitleText(preTitle);
        trigger();

        // Activity的退出
        super.onBackPressed();
    }

    // 根据fragment的变化来调整title和活动的变化
    @Override
    public void trigger() {
        int count = PartnerManager.getCurFragmentCounts();

        PartnerManager.FragmentEntry entry = PartnerManager.getCurFragmentEntry();
        if (entry != null) {
            vTitle.setVisibility(entry.isShowTitle() ? View.VISIBLE : View.GONE);
            vSearch.setVisibility(entry.isShowSearch() ? View.VISIBLE : View.GONE);
        }


        // The trail appears only with two or more screens and a visible title bar. For example,
        // three entries with isShowTitle true show all three titles, while a single entry hides
        // the trail. A null entry still shows it when the count allows.
        if (count >= 2 && (entry == null || entry.isShowTitle())) {
            vMenubarRv.setVisibility(View.VISIBLE);
            List<String> titleList = PartnerManager.getTitleList();
            mAdapter.setDatas(titleList);
        } else {
            vMenubarRv.setVisibility(View.GONE);
        }

        String lastTitle = PartnerManager.getLastTitle();
        vTitle.setTitleText(lastTitle);

        // Without the corner button, the right text and listener are cleared so a button from an
        // earlier screen does not linger.
        if (entry != null && entry.isShowConnerButton()) {
            vTitle.setRightText(entry.getTag());
            vTitle.setTvRightClickListener(entry.getListener());
        } else {
            vTitle.setRightText("");
            vTitle.setTvRightClickListener(null);
        }
    }

    @Override
    public void clickOnMenubar(String title, int position) {
        PartnerManager.PopupEntry result = PartnerManager.popupFromK(position);
        // poped is how many entries PartnerManager removed; when it is zero, nothing changes.
        if (result.poped != 0) {
            trigger();

            // Pops the fragment back stack once per removed entry; with poped at 2, the loop runs
            // for i = 2 and then i = 1.
            for (int i = result.poped; i > 0; i--) {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onResume() {
        Log.i("wmgCCC", "onResume");
        super.onResume();
        // Android delivers onActivityResult before onResume, so a flag set there is handled here.
        // One PartnerManager entry and one fragment are popped, and the flag is reset so later
        // resumes do nothing.
        if (successfullyBackFromAddPartner) {
            PartnerManager.popupTheLast();
            trigger();
            getSupportFragmentManager().popBackStack();
            successfullyBackFromAddPartner = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("wmgCCC", "result");
        // Both codes must match; a cancelled add or any other result leaves the flag false.
        if (requestCode == RequestCodeCnsts.ACTIVITY(AddPartnerInputActivity.class) && resultCode == ResultCodeCnsts.ACTIVITY(AddPartnerInputActivity.class)) {
            successfullyBackFromAddPartner = true;
        }
    }

    @OnClick(R.id.ll_search)
    public void clickOnSearch(View view) {
        // Search taps go to the current screen's own listener; with no entry or no listener, the
        // tap does nothing.
        PartnerManager.FragmentEntry entry = PartnerManager.getCurFragmentEntry();
        if (entry != null) {
            View.OnClickListener listener = entry.getSearchListener();
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
}
