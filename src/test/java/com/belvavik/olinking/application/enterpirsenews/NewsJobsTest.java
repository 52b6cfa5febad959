package com.belvavik.olinking.application.enterpirsenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.Screen;
import com.belvavik.olinking.application.enterpirsenews.impl.AddTagActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.FavoriteNewsListActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.FavoriteSearchActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsCommentSendByMeActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsDetailActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsMainActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsSearchActivity;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.stubserver.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.List;

/** The company news feed, an article, favourites with tags, my comments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the WeChat SDK's class files carry no stack map frames, which the JVM's verifier needs: the host rewrites them
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class NewsJobsTest {

    /** The screen the app started from the given one, shown. */
    static Activity next(Activity from, Class<?> expected) throws Exception {
        Intent next = AppHost.nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(next.toString(), expected.getName(), String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName()));
        return AppHost.start(next);
    }

    /** Logs in as zhangwei, taps the News module and waits for the feed. */
    static Activity feed() throws Exception {
        Activity news = AppHost.openModule(Login.asUser("zhangwei", "Test1234"), "News");
        assertEquals(NewsMainActivity.class, news.getClass());
        assertTrue(Screen.waitFor(news, "Year-end party"));
        return news;
    }

    /** Taps the title's right icon, then an entry of the menu it opens. */
    static void menu(Activity screen, int entry) {
        int title = screen instanceof NewsMainActivity ? R.id.title_news : R.id.title_comment_base;
        AppHost.tap(((TitleView) screen.findViewById(title)).getChild(TitleView.IMAGEVIEW_RIGHT));
        Screen.tap(screen, screen.getString(entry));
    }

    /** Opens "Year-end party" from the feed. */
    static Activity article() throws Exception {
        return article(feed());
    }

    static Activity article(Activity news) throws Exception {
        Screen.tap(news, "Year-end party");
        Activity detail = next(news, NewsDetailActivity.class);
        // the host's WebView runs no page: it reports the article's page as loaded, as the phone's engine does
        WebView page = ReflectionHelpers.getField(detail, "mWebview");
        assertTrue(AppHost.runUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 10000));
        // the loaded page asks for the first comments, whose answer replaces the list: a comment sent before it came could be wiped
        boolean[] listed = {false};
        ((RecyclerView) detail.findViewById(R.id.rv_comment)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listed[0] = true;
            }
        });
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        assertTrue(Screen.waitFor(detail, "Wang Fang"));
        assertTrue(AppHost.runUntil(() -> listed[0], 10000));
        return detail;
    }

    /** Types and sends a comment, then scrolls down the article to it as the user does; true when it shows. */
    static boolean comment(Activity detail, String text) throws Exception {
        ((EditText) detail.findViewById(R.id.comment_view).findViewById(R.id.et_chat)).setText(text);
        AppHost.tap(detail.findViewById(R.id.btn_send));
        RecyclerView list = detail.findViewById(R.id.rv_comment);
        return AppHost.runUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screen.text(detail, text) != null;
        }, 20000);
    }

    /** The replacement's state is shared by the tests of a run: each starts with no collections or article comments. */
    @Before
    public void clean() throws Exception {
        Store st = AppHost.server().store;
        st.remove("newsCollects", o -> true);
        st.remove("comments", o -> "75002".equals(o.get("businessId").getAsString()));
    }

    static List<JsonObject> collects() throws Exception {
        Store st = AppHost.server().store;
        return st.where("newsCollects", "userId", "10001");
    }

    // 88: the feed lists the company's news; a search finds only the matching article; one with no match lists none
    @Test
    public void feedListsNewsAndSearchFindsByKeyword() throws Exception {
        Activity news = feed();
        assertNotNull(Screen.text(news, "Demo Co opens a new office"));

        menu(news, R.string.string_search);
        Activity search = next(news, NewsSearchActivity.class);
        Screen.search(search, "party");
        assertTrue(Screen.waitFor(search, "Year-end party"));
        assertNull(Screen.text(search, "Demo Co opens a new office"));
        Screen.search(search, "picnic");
        assertTrue(AppHost.runUntil(() -> Screen.text(search, "Year-end party") == null, 10000));
    }

    // 89: an article shows its text; collecting it and commenting on it are stored
    @Test
    public void articleIsCollectedAndCommented() throws Exception {
        Activity detail = article();
        int reads = AppHost.server().store.find("news", "id", "75002").get("readCount").getAsInt();
        assertTrue(reads > 5);

        menu(detail, R.string.string_collect);
        assertTrue(AppHost.runUntil(() -> {
            try {
                return collects().size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        assertEquals("75002", collects().get(0).get("newsId").getAsString());

        assertTrue(comment(detail, "Count me in"));
        assertEquals(1, AppHost.server().store.where("comments", "businessId", "75002").size());
    }

    // 89: a picture of the article that fails to load leaves the article shown
    @Test
    public void articleStaysShownWhenAPictureFails() throws Exception {
        Activity detail = article();
        WebView page = ReflectionHelpers.getField(detail, "mWebview");
        WebResourceRequest picture = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : Uri.parse("http://127.0.0.1/a.png"));
        shadowOf(page).getWebViewClient().onReceivedError(page, picture, new WebResourceError() {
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
        assertTrue(page.isShown());
    }

    // 90: after collecting, the user tags the article; the tag is stored with the collection
    @Test
    public void collectedArticleIsTagged() throws Exception {
        Activity detail = article();
        menu(detail, R.string.string_collect);
        assertTrue(Screen.waitFor(detail, detail.getString(R.string.string_add_tags)));
        // the question itself says "Add tags": the popup's button of that name is tapped
        TextView add = Screen.text(detail, detail.getString(R.string.string_ask_add_tags)).getRootView().findViewById(R.id.negativeButton);
        assertEquals(detail.getString(R.string.string_add_tags), add.getText().toString());
        AppHost.tap(add);
        Activity tags = next(detail, AddTagActivity.class);
        assertTrue(Screen.waitFor(tags, "Important"));
        Screen.tap(tags, "Important");
        AppHost.tap(((TitleView) tags.findViewById(R.id.title_add_tag)).getChild(TitleView.TEXTVIEW_RIGHT));
        assertTrue(AppHost.runUntil(() -> {
            try {
                return collects().get(0).get("labels").toString().contains("Important");
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }

    // 91: my favourites list the collected article with its labelled counts; the favourites search finds it by title
    @Test
    public void favouritesListAndSearchCollectedArticle() throws Exception {
        Activity news = feed();
        Activity detail = article(news);
        menu(detail, R.string.string_collect);
        assertTrue(AppHost.runUntil(() -> {
            try {
                return collects().size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        detail.finish();

        menu(news, R.string.string_my_favorite);
        Activity favourites = next(news, FavoriteNewsListActivity.class);
        assertTrue(Screen.waitFor(favourites, "Year-end party"));
        assertNull(Screen.text(favourites, "Demo Co opens a new office"));
        // its row shows the counts side by side, each after its label, and no placeholder picture
        View row = AppHost.around(Screen.text(favourites, "Year-end party"), R.id.tv_view_count);
        assertEquals(row.findViewById(R.id.tv_view_count).getTop(), row.findViewById(R.id.tv_star_count).getTop());
        assertNotNull(Screen.text(row, favourites.getString(R.string.view_comment_count_label)));
        assertFalse(row.findViewById(R.id.iv_news).isShown());

        // each search lists only what its words find
        AppHost.tap(favourites.findViewById(R.id.tv_search));
        Activity search = next(favourites, FavoriteSearchActivity.class);
        // the box and Cancel share a row at the top, the results come below them
        Rect box = new Rect(), cancel = new Rect(), results = new Rect();
        search.findViewById(R.id.et_search).getGlobalVisibleRect(box);
        search.findViewById(R.id.btn_cancel).getGlobalVisibleRect(cancel);
        search.findViewById(R.id.rv_search).getGlobalVisibleRect(results);
        assertTrue(cancel.left >= box.right && cancel.top < box.bottom && box.top < cancel.bottom);
        assertTrue(results.top >= Math.max(box.bottom, cancel.bottom));
        Screen.search(search, "party");
        assertTrue(Screen.waitFor(search, "Year-end party"));
        Screen.search(search, "office");
        assertTrue(AppHost.runUntil(() -> Screen.text(search, "Year-end party") == null, 10000));
    }

    // 92: comments I sent are listed; deleting one removes it on the server
    @Test
    public void myCommentsAreListedAndDeleted() throws Exception {
        Activity detail = article();
        assertTrue(comment(detail, "Count me in"));

        // back up to the article's foot, where the link to my comments is
        ((RecyclerView) detail.findViewById(R.id.rv_comment)).scrollToPosition(0);
        Screen.tap(detail, detail.getString(R.string.my_send_comment));
        Activity mine = next(detail, NewsCommentSendByMeActivity.class);
        assertTrue(Screen.waitFor(mine, "Count me in"));

        // the row's delete icon, then "Yes" in the confirmation
        View row = Screen.text(mine, "Count me in");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // one comment is one row, not a screen
        assertTrue(row.getHeight() * 3 < ((View) row.getParent()).getHeight());
        AppHost.tap(row.findViewById(R.id.iv_operate));
        Screen.tap(mine, mine.getResources().getStringArray(R.array.yes_no_arrays)[1]);
        assertTrue(AppHost.runUntil(() -> {
            try {
                return AppHost.server().store.where("comments", "businessId", "75002").isEmpty();
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }

    // 41: the article comes back to the front while its server cannot be reached: the comments fail to load again, and the user is told;
    // likewise when the comment just sent cannot be fetched, or cannot be sent
    @Test
    public void commentsThatFailToLoadSaySo() throws Exception {
        Activity detail = article();
        com.belvavik.olinking.core.UrlConstants urls = com.belvavik.olinking.core.UrlConstants.getInstance();
        String answering = urls.URL_GET_COMMENTLIST;
        String sending = urls.URL_ADD_SCHEDULE_COMMENT;
        urls.URL_GET_COMMENTLIST = "http://127.0.0.1:1/api/service?trxCode=getCommentList"; // nothing listens there
        try {
            android.app.Instrumentation screens = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            screens.callActivityOnPause(detail);
            screens.callActivityOnResume(detail);
            assertTrue(AppHost.runUntil(() -> detail.getString(R.string.E16015).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
            // the comment just sent is fetched the same way: it fails too, and says so
            org.robolectric.shadows.ShadowToast.reset();
            ((EditText) detail.findViewById(R.id.comment_view).findViewById(R.id.et_chat)).setText("Count me in");
            AppHost.tap(detail.findViewById(R.id.btn_send));
            assertTrue(AppHost.runUntil(() -> org.robolectric.shadows.ShadowToast.showedToast(detail.getString(R.string.E16015)), 10000));
            // a comment that cannot be sent says so
            urls.URL_ADD_SCHEDULE_COMMENT = "http://127.0.0.1:1/api/service?trxCode=AddScheduleComment";
            ((EditText) detail.findViewById(R.id.comment_view).findViewById(R.id.et_chat)).setText("See you there");
            AppHost.tap(detail.findViewById(R.id.btn_send));
            assertTrue(AppHost.runUntil(() -> detail.getString(R.string.E00000).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        } finally {
            urls.URL_GET_COMMENTLIST = answering;
            urls.URL_ADD_SCHEDULE_COMMENT = sending;
        }
    }
}
