package com.belvavik.olinking.application.enterpriseportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.Screen;
import com.belvavik.olinking.application.enterpriseportal.Bean.ProfileDetailBean;
import com.belvavik.olinking.application.enterpriseportal.adapter.EnterprisePlazaListAdapter;
import com.belvavik.olinking.application.enterpriseportal.adapter.EnterpriseWindowAdapter;
import com.belvavik.olinking.application.enterpriseportal.adapter.PartnerFragmentAdapter;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Collections;

/** The enterprise plaza, finding enterprises, services and partners, following, applying. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortalJobsTest {

    static Activity next(Activity from, Class<?> expected) throws Exception {
        Intent next = AppHost.nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(next.toString(), expected.getName(), String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName()));
        return AppHost.start(next);
    }

    /** zhangwei (Demo Co) opens the Enterprise portal module and sees the plaza feed. */
    static Activity portal() throws Exception {
        Activity portal = AppHost.openModule(Login.asUser("zhangwei", "Test1234"), "Enterprise portal");
        assertEquals(EnterprisePortalActivity.class, portal.getClass());
        assertTrue(Screen.waitFor(portal, "Partner Trading expands to Shanghai"));
        return portal;
    }

    /** From the portal, finds "Partner" among enterprises and opens its home page. */
    static Activity partnerHomePage() throws Exception {
        return homePage(portal(), "Partner Trading Ltd");
    }

    /** From the portal, finds an enterprise by the first word of its name and opens its home page. */
    static Activity homePage(Activity portal, String name) throws Exception {
        AppHost.tap(portal.findViewById(R.id.ll_find_enterprise));
        Activity find = next(portal, FindEnterpriseActivity.class);
        Screen.search(find, name.split(" ")[0]);
        assertTrue(Screen.waitFor(find, name));
        assertNull(Screen.text(find, "Belvavik Demo Company Ltd"));
        Screen.tap(find, name);
        Activity home = next(find, EnterpriseHomePageActivity.class);
        assertTrue(Screen.waitFor(home, name));
        return home;
    }

    /** An update's row shows its title, time and labelled views, and none of the fields the app leaves unset. */
    static void updateRow(Activity screen, String title) {
        View row = AppHost.around(Screen.text(screen, title), R.id.tv_describe);
        for (int unset : new int[] {R.id.tv_describe, R.id.tv_comment_count, R.id.tv_star_count}) {
            assertFalse(row.findViewById(unset).isShown());
        }
        assertNotNull(Screen.text(row, screen.getString(R.string.view_view_count_label)));
    }

    /** The replacement's state is shared by the tests of a run: each starts following no one and with no applications. */
    @Before
    public void clean() throws Exception {
        store().remove("attentions", o -> true);
        store().remove("partnerRequests", o -> true);
    }

    static Store store() throws Exception {
        return AppHost.server().store;
    }

    // 93: the plaza feed lists all updates; the partners tab lists only the partners' updates
    @Test
    public void plazaFeedListsUpdatesAndFiltersPartners() throws Exception {
        Activity portal = portal();
        assertNotNull(Screen.text(portal, "Demo Co releases OA 4.0"));
        AppHost.tap(portal.findViewById(R.id.tv_partner_dynamic));
        assertTrue(AppHost.runUntil(() -> Screen.text(portal, "Demo Co releases OA 4.0") == null, 10000));
        assertNotNull(Screen.text(portal, "Partner Trading expands to Shanghai"));
    }

    // 94: finding enterprises by keyword (partnerHomePage) and services by keyword
    @Test
    public void findServicesByKeyword() throws Exception {
        Activity portal = portal();
        AppHost.tap(portal.findViewById(R.id.ll_find_service));
        Activity find = next(portal, FindEnterpriseActivity.class);
        Screen.search(find, "freight");
        assertTrue(Screen.waitFor(find, "Freight forwarding"));
        assertNull(Screen.text(find, "Office software"));
    }

    // 94: searching again a word of a full history moves it to the end and keeps the other four
    @Test
    public void searchHistoryKeepsFiveWords() throws Exception {
        Activity portal = portal();
        AppHost.tap(portal.findViewById(R.id.ll_find_enterprise));
        Activity find = next(portal, FindEnterpriseActivity.class);
        for (String word : new String[] {"alpha", "bravo", "charlie", "delta", "echo", "charlie"}) {
            Screen.search(find, word);
        }
        assertEquals("[alpha, bravo, delta, echo, charlie]", SPUtils.getDataListWithClass(find,
                "findEnterpriseDataKey" + GlobalInfoOA.getInstance().getUserId(), String.class).toString());
    }

    // 95: each tab lists my company's cooperation partners of its kind: Partner Trading is Demo Co's customer
    @Test
    public void findCooperationPartners() throws Exception {
        Activity portal = portal();
        AppHost.tap(portal.findViewById(R.id.ll_find_partner));
        Activity partners = next(portal, FindCooprationPartnerActivity.class);
        PartnerFragmentAdapter tabs = (PartnerFragmentAdapter) ((ViewPager) partners.findViewById(R.id.view_pager)).getAdapter();
        Screen.tap(partners, partners.getString(R.string.string_customer));
        assertTrue(Screen.waitFor(tabs.getItem(1).getView(), "Partner Trading Ltd"));
        assertTrue(Screen.waitFor(tabs.getItem(0).getView(), "暂无数据"));
    }

    // 96 + 99: follow an enterprise from its home page; it is listed among those I follow; unfollow
    @Test
    public void followEnterpriseListedThenUnfollowed() throws Exception {
        Activity portal = portal();
        Activity home = homePage(portal, "Partner Trading Ltd");
        AppHost.tap(home.findViewById(R.id.btn_concern));
        assertTrue(AppHost.runUntil(() -> {
            try {
                return store().where("attentions", "userId", "10001").size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        assertTrue(Screen.waitFor(home, home.getString(R.string.string_cancel_focus)));

        AppHost.tap(((TitleView) portal.findViewById(R.id.title_view)).getChild(TitleView.IMAGEVIEW_RIGHT));
        Activity mine = next(portal, MyConcernEnterPeriseActivity.class);
        assertTrue(Screen.waitFor(mine, "Partner Trading Ltd"));

        AppHost.tap(home.findViewById(R.id.btn_concern));
        assertTrue(AppHost.runUntil(() -> {
            try {
                return store().where("attentions", "userId", "10001").isEmpty();
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }

    // 97: an enterprise's services and a service's detail
    @Test
    public void servicesAndServiceDetail() throws Exception {
        Activity home = partnerHomePage();
        AppHost.tap(home.findViewById(R.id.tv_fu_wu));
        assertTrue(Screen.waitFor(home, "Freight forwarding"));
        Screen.tap(home, "Freight forwarding");
        Activity detail = next(home, ServiceDetailActivity.class);
        assertTrue(Screen.waitFor(detail, "Sea and air freight"));
    }

    // 96 + 98: an enterprise's updates, on its home page and listed, show what the app sets; reading one counts a
    // view; after a failed load, the retry shows the update
    @Test
    public void updatesListAndReadOne() throws Exception {
        int views = store().find("plazaDynamics", "id", "78001").get("viewTimes").getAsInt();
        Activity home = partnerHomePage();
        assertTrue(Screen.waitFor(home, "Partner Trading expands to Shanghai"));
        updateRow(home, "Partner Trading expands to Shanghai");
        AppHost.tap(home.findViewById(R.id.tv_look_more_dongtai));
        Activity list = next(home, EnterpriseDynamicsListActivity.class);
        assertTrue(Screen.waitFor(list, "Partner Trading expands to Shanghai"));
        updateRow(list, "Partner Trading expands to Shanghai");
        Screen.tap(list, "Partner Trading expands to Shanghai");
        Activity detail = next(list, PlazaDynamicDetailActivity.class);
        // the host's WebView runs no page: it reports the update's page as loaded, as the phone's engine does
        WebView page = ReflectionHelpers.getField(detail, "mWebView");
        assertTrue(AppHost.runUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 10000));
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        assertTrue(AppHost.runUntil(() -> {
            try {
                return store().find("plazaDynamics", "id", "78001").get("viewTimes").getAsInt() == views + 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        // the update's text is the page its web view shows
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("A new branch opens."));

        // a load of the page itself that fails shows the failed panel; tapping it loads the page again, which then shows
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> m.getReturnType() == boolean.class ? m.getName().equals("isForMainFrame") : Uri.EMPTY);
        shadowOf(page).getWebViewClient().onReceivedError(page, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        AppHost.tap(detail.findViewById(R.id.ll_web_view_load_failed));
        assertEquals(1, shadowOf(page).getReloadInvocations());
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        assertFalse(detail.findViewById(R.id.ll_web_view_load_failed).isShown());
        assertTrue(detail.findViewById(R.id.scroll_view).isShown());
    }

    // 100: applying without a cooperation type is refused; with one the application is stored
    @Test
    public void applyToBecomePartner() throws Exception {
        // the apply area shows to a company admin on the page of a company that is not a partner yet
        Activity home = homePage(portal(), "Harbour Logistics Ltd");
        AppHost.tap(home.findViewById(R.id.btn_intent_to_apply));
        Activity apply = next(home, AddCooperativePartnerActivity.class);

        AppHost.tap(apply.findViewById(R.id.btn_submit));
        assertEquals(apply.getString(R.string.please_complete_the_required_items), ShadowToast.getTextOfLatestToast());

        AppHost.tap(apply.findViewById(R.id.siv_cooperative_type));
        String type = apply.getResources().getStringArray(R.array.partner_sel)[0];
        Screen.tap(apply, type);
        ((EditText) apply.findViewById(R.id.et_apply_discribe)).setText("We ship your goods");
        AppHost.tap(apply.findViewById(R.id.btn_submit));
        assertTrue(AppHost.runUntil(() -> {
            try {
                return store().where("partnerRequests", "partnerId", "20003").size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        assertEquals("We ship your goods", store().where("partnerRequests", "partnerId", "20003").get(0).get("message").getAsString());
    }

    // 101: the invoice titles and payee accounts screen has no route; started for an enterprise, it asks for that
    // enterprise's lists
    @Test
    public void invoicesAndAccountsOpens() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        InvoicesAndAccountsActivity.start(main, "20002");
        Activity screen = next(main, InvoicesAndAccountsActivity.class);
        assertNotNull(screen.getWindow().getDecorView());
        assertEquals("20002", ReflectionHelpers.getField(screen, "companyId"));
    }

    // 93 + 96: a plaza list with a banner row that gets nothing shows the no-data placeholder; an enterprise's
    // window entries, once cleared, no longer show
    @Test
    public void emptiedListsShowNoStaleRows() throws Exception {
        Activity portal = portal();
        EnterprisePlazaListAdapter plaza = new EnterprisePlazaListAdapter(portal, false);
        ((RecyclerView) ReflectionHelpers.getField(portal, "mRecyclerView")).setAdapter(plaza);
        plaza.setNoData();
        assertTrue(Screen.waitFor(portal, portal.getString(R.string.no_enterprise_dynamic)));

        Activity home = homePage(portal, "Partner Trading Ltd");
        EnterpriseWindowAdapter windows = (EnterpriseWindowAdapter) ((RecyclerView) home.findViewById(R.id.recycle_view_window)).getAdapter();
        ProfileDetailBean.WindowsBean careers = new ProfileDetailBean.WindowsBean();
        careers.setName("Careers");
        windows.setData(Collections.singletonList(careers));
        assertTrue(Screen.waitFor(home, "Careers"));
        windows.setData(null);
        assertTrue(AppHost.runUntil(() -> Screen.text(home, "Careers") == null, 2000));
    }
}
