package com.belvavik.olinking.application.enterpriseportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.Screen;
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

/** P09 jobs 93-101: the enterprise plaza, finding enterprises, services and partners, following, applying. */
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
        return partnerHomePage(portal());
    }

    static Activity partnerHomePage(Activity portal) throws Exception {
        portal.findViewById(R.id.ll_find_enterprise).performClick();
        Activity find = next(portal, FindEnterpriseActivity.class);
        search(find, "Partner");
        assertTrue(Screen.waitFor(find, "Partner Trading Ltd"));
        assertNull(Screen.text(find, "Belvavik Demo Company Ltd"));
        Screen.tap(find, "Partner Trading Ltd");
        Activity home = next(find, EnterpriseHomePageActivity.class);
        assertTrue(Screen.waitFor(home, "Partner Trading Ltd"));
        return home;
    }

    static void search(Activity screen, String words) {
        EditText box = screen.findViewById(R.id.et_search);
        box.requestFocus();
        // the host's activity reports its focused view only when told
        shadowOf(screen).setCurrentFocus(box);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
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
        portal.findViewById(R.id.tv_partner_dynamic).performClick();
        assertTrue(AppHost.runUntil(() -> Screen.text(portal, "Demo Co releases OA 4.0") == null, 10000));
        assertNotNull(Screen.text(portal, "Partner Trading expands to Shanghai"));
    }

    // 94: finding enterprises by keyword (partnerHomePage) and services by keyword
    @Test
    public void findServicesByKeyword() throws Exception {
        Activity portal = portal();
        portal.findViewById(R.id.ll_find_service).performClick();
        Activity find = next(portal, FindEnterpriseActivity.class);
        search(find, "freight");
        assertTrue(Screen.waitFor(find, "Freight forwarding"));
        assertNull(Screen.text(find, "Office software"));
    }

    // 95: the cooperation partners of my company are listed
    @Test
    public void findCooperationPartners() throws Exception {
        Activity portal = portal();
        portal.findViewById(R.id.ll_find_partner).performClick();
        Activity partners = next(portal, FindCooprationPartnerActivity.class);
        assertTrue(Screen.waitFor(partners, "Partner Trading Ltd"));
    }

    // 96 + 99: follow an enterprise from its home page; it is listed among those I follow; unfollow
    @Test
    public void followEnterpriseListedThenUnfollowed() throws Exception {
        Activity portal = portal();
        Activity home = partnerHomePage(portal);
        home.findViewById(R.id.btn_concern).performClick();
        assertTrue(AppHost.runUntil(() -> {
            try {
                return store().where("attentions", "userId", "10001").size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        assertTrue(Screen.waitFor(home, home.getString(R.string.string_cancel_focus)));

        ((TitleView) portal.findViewById(R.id.title_view)).getChild(TitleView.IMAGEVIEW_RIGHT).performClick();
        Activity mine = next(portal, MyConcernEnterPeriseActivity.class);
        assertTrue(Screen.waitFor(mine, "Partner Trading Ltd"));

        home.findViewById(R.id.btn_concern).performClick();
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
        home.findViewById(R.id.tv_fu_wu).performClick();
        assertTrue(Screen.waitFor(home, "Freight forwarding"));
        Screen.tap(home, "Freight forwarding");
        Activity detail = next(home, ServiceDetailActivity.class);
        assertTrue(Screen.waitFor(detail, "Sea and air freight"));
    }

    // 98: an enterprise's updates; reading one counts a view
    @Test
    public void updatesListAndReadOne() throws Exception {
        int views = store().find("plazaDynamics", "id", "78001").get("viewTimes").getAsInt();
        Activity home = partnerHomePage();
        home.findViewById(R.id.tv_look_more_dongtai).performClick();
        Activity list = next(home, EnterpriseDynamicsListActivity.class);
        assertTrue(Screen.waitFor(list, "Partner Trading expands to Shanghai"));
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
    }

    // 100: applying without a cooperation type is refused; with one the application is stored
    @Test
    public void applyToBecomePartner() throws Exception {
        Activity home = partnerHomePage();
        home.findViewById(R.id.btn_intent_to_apply).performClick();
        Activity apply = next(home, AddCooperativePartnerActivity.class);

        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals(apply.getString(R.string.please_complete_the_required_items), ShadowToast.getTextOfLatestToast());
        AppHost.idle(); // a tap is taken again once the app has re-enabled its buttons

        apply.findViewById(R.id.siv_cooperative_type).performClick();
        String type = apply.getResources().getStringArray(R.array.partner_sel)[0];
        Screen.tap(apply, type);
        ((EditText) apply.findViewById(R.id.et_apply_discribe)).setText("We ship your goods");
        apply.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(() -> {
            try {
                return store().where("partnerRequests", "partnerId", "20002").size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        assertEquals("We ship your goods", store().where("partnerRequests", "partnerId", "20002").get(0).get("message").getAsString());
    }

    // 101: the invoice titles and payee accounts screen has no route; it opens when started
    @Test
    public void invoicesAndAccountsOpens() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        InvoicesAndAccountsActivity.start(main);
        Activity screen = next(main, InvoicesAndAccountsActivity.class);
        assertNotNull(screen.getWindow().getDecorView());
    }
}
