/*
 * Drives the person selector that other modules open, starting it from the main screen after a
 * real login against the stub server. Each test begins with ContactsTestHelp.freshProcess and a
 * new login. It finds views by their exact shown text, taps them through AppHost, and reads the
 * pick from the selector's result intent through its Robolectric shadow. The last test holds the
 * stub server's store so that answers stay pending while the user leaves a level.
 */
package com.belvavik.olinking.contact;

import static com.belvavik.olinking.contact.ContactsTestHelp.find;
import static com.belvavik.olinking.contact.ContactsTestHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.main.PersonSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The person selector as other modules open it (PersonSelectorActivity.start). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectorJobsTest {

    /**
     * #41: the list's header reads no "Title"; an empty pick is refused; above R&D's level the path bar reads
     * "Demo Co > R&D", and a tap on Demo Co returns to the company level; R&D, Back, Sales shows Sales' level
     * alone; a person row is one row; a department counts its people and a person one; a ticked department
     * comes back as its people, those of its sub-departments too.
     */
    @Test
    public void pickDepartmentReturnsItsPeople() throws Exception {
        // The login points the app at the stub server and returns the main screen; the selector is
        // then started from that screen.
        ContactsTestHelp.freshProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        PersonSelectorActivity.start(main, 0, 0, false, 0, true, "");
        Activity selector = ContactsTestHelp.next(main);
        assertTrue(waitFor(selector, "R&D"));
        // The header's title text must not appear anywhere in the window.
        assertNull(AppHost.find(selector.getWindow().getDecorView(), selector.getString(R.string.view_title)));
        // With nothing picked, confirming must only raise the toast and leave the selector open.
        AppHost.tap(selector.findViewById(R.id.btn_sure));
        assertEquals(selector.getString(R.string.atleast_choice_one_persion), ShadowToast.getTextOfLatestToast());
        assertFalse(selector.isFinishing());

        ContactsTestHelp.tap(selector, "R&D");
        assertTrue(waitFor(selector, "Mobile Team"));
        View path = selector.findViewById(R.id.rv_index);
        // The path bar must be laid out with a height and end above the list's container, so it
        // never covers the list.
        assertTrue(path.getHeight() > 0 && path.getBottom() <= selector.findViewById(R.id.layout_child_fragment).getTop());
        assertTrue(AppHost.find(path, "R&D") != null);
        ContactsTestHelp.tap(selector, "Mobile Team");
        // An entry with the trailing separator shows that R&D is no longer the last level; entries
        // before the last one carry the separator.
        assertTrue(AppHost.runUntil(() -> AppHost.find(path, "R&D  >  ") != null, 10000));
        AppHost.idle();
        android.view.ViewGroup entries = (android.view.ViewGroup) path;
        // Three entries: company, R&D and Mobile Team.
        assertEquals(3, entries.getChildCount());
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView entry = entries.getChildAt(i).findViewById(R.id.tv_index_name);
            // Each entry is as wide as its text plus padding, within 1 px, so none is clipped or
            // stretched. For example, text measuring 57.3 rounds up to 58, and with 8 + 8 padding
            // the entry must be 74 wide.
            double text = Math.ceil(android.text.Layout.getDesiredWidth(entry.getText(), entry.getPaint()));
            assertEquals(entry.getText().toString(), text + entry.getTotalPaddingLeft() + entry.getTotalPaddingRight(), entry.getWidth(), 1);
        }
        // Tapping the company entry goes back to the company level, where Sales is listed again
        // and Mobile Team is gone.
        AppHost.tap(AppHost.find(path, "Demo Co  >  "));
        assertTrue(waitFor(selector, "Sales") && find(selector, "Mobile Team") == null);
        ContactsTestHelp.tap(selector, "R&D");
        assertTrue(waitFor(selector, "Mobile Team"));
        // Back returns from R&D's level to the company list so that R&D's row can be ticked.
        selector.onBackPressed();
        AppHost.idle();
        // around climbs from the name text to the nearest ancestor holding ll_select_org, which is
        // the row itself.
        View row = AppHost.around(find(selector, "R&D"), R.id.ll_select_org);
        AppHost.tap(row.findViewById(R.id.ll_select_org));
        ContactsTestHelp.tap(selector, "Sales");
        assertTrue(waitFor(selector, "Sun Mei"));
        // After opening Sales, R&D must appear nowhere in the window: only Sales' level is shown.
        assertNull(AppHost.find(selector.getWindow().getDecorView(), "R&D"));
        // Tapping the row, not the box inside it, picks the person.
        AppHost.tap(AppHost.around(find(selector, "Wang Fang"), R.id.cb_check));
        View person = AppHost.around(find(selector, "Sun Mei"), R.id.cb_check);
        AppHost.tap(person);
        // The summary counts the ticked department's people together with the two people tapped,
        // and names the department.
        assertEquals("Selected: 4 people, R&D",
                ((TextView) selector.findViewById(R.id.tv_selected_persion_count)).getText().toString());
        View box = person.findViewById(R.id.cb_check);
        View face = person.findViewById(R.id.pv_avatar);
        View name = person.findViewById(R.id.tv_name);
        // The box, the avatar and the name follow one another left to right without overlapping.
        assertTrue(box.getRight() <= face.getLeft() && face.getRight() <= name.getLeft());
        // top + bottom is twice the vertical centre, so a tolerance of 2 keeps the centres within
        // 1 px.
        assertEquals(face.getTop() + face.getBottom(), box.getTop() + box.getBottom(), 2);
        assertEquals(face.getTop() + face.getBottom(), name.getTop() + name.getBottom(), 2);
        AppHost.tap(selector.findViewById(R.id.btn_sure));
        assertTrue(AppHost.runUntil(selector::isFinishing, 10000));
        ArrayList<PickBean> picked = shadowOf(selector).getResultIntent()
                .getParcelableArrayListExtra(PersonSelectorActivity.SEARCH_RESULT_KEY);
        // A sorted set makes the check ignore order and duplicates. R&D's people, including those
        // of its sub-department, join the two people tapped.
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (PickBean p : picked) {
            names.add(p.getName());
        }
        assertEquals(new java.util.TreeSet<>(java.util.Arrays.asList("Li Na", "Sun Mei", "Wang Fang", "Zhang Wei")), names);
    }

    /** #41 external side: a search lists Partner Trading's public contact under the outer staff, once however often it is sent; picked, he goes back to the caller. */
    @Test
    public void searchPicksPartnersPerson() throws Exception {
        ContactsTestHelp.freshProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        PersonSelectorActivity.start(main, 0, 0, false, 0, true, "");
        Activity selector = ContactsTestHelp.next(main);
        // The search bar opens a separate activity; its intent is kept so that its result can be
        // delivered back later.
        AppHost.tap(selector.findViewById(R.id.ll_search));
        Intent searchIntent = ContactsTestHelp.started(selector);
        Activity search = AppHost.start(searchIntent);
        EditText box = search.findViewById(R.id.et_search);
        // Focus, text and the keyboard's search action reproduce a user typing and searching.
        ContactsTestHelp.focus(search, box);
        box.setText("Chen");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // hits only among the partners' people are headed "External staff"
        assertTrue(waitFor(search, "Chen Jie"));
        assertTrue(find(search, search.getString(R.string.outer_emp)) != null);
        assertNull(find(search, search.getString(R.string.inner_emp)));
        // the same search sent again lists each hit once, not once per search
        int rows = ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.rv_search_contacts)).getAdapter().getItemCount();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.run(1000);
        assertEquals(rows, ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.rv_search_contacts)).getAdapter().getItemCount());
        ContactsTestHelp.tap(search, "Chen Jie");
        AppHost.tap(search.findViewById(R.id.btn_sure));
        // Robolectric does not pass results between activities itself, so the search screen's
        // result code and intent are handed to the selector as the system would.
        shadowOf(selector).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(AppHost.runUntil(selector::isFinishing, 10000));
        ArrayList<PickBean> picked = shadowOf(selector).getResultIntent()
                .getParcelableArrayListExtra(PersonSelectorActivity.SEARCH_RESULT_KEY);
        assertEquals(1, picked.size());
        assertEquals("Chen Jie", picked.get(0).getName());
        // The pick carries the contact's user id as well as the name.
        assertEquals("10004", picked.get(0).getUserId());
    }

    /** #41: a person deleted from the "selected" list is unpicked: ticking another then counts one person, not two. */
    @Test
    public void deleteFromSelectedListUnpicks() throws Exception {
        ContactsTestHelp.freshProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        PersonSelectorActivity.start(main, 0, 0, false, 0, true, "");
        Activity selector = ContactsTestHelp.next(main);
        ContactsTestHelp.tap(selector, "Sales");
        assertTrue(waitFor(selector, "Sun Mei"));
        AppHost.tap(AppHost.around(find(selector, "Wang Fang"), R.id.cb_check));
        // This opens the screen that lists the current picks.
        AppHost.tap(selector.findViewById(R.id.rl_sure_choice));
        Activity chosen = ContactsTestHelp.next(selector);
        assertTrue(waitFor(chosen, "Wang Fang"));
        // The delete control in that person's row removes the person from the picks.
        AppHost.tap(AppHost.around(find(chosen, "Wang Fang"), R.id.tv_delete).findViewById(R.id.tv_delete));
        // Finishing the list and idling returns control to the selector.
        chosen.finish();
        AppHost.idle();
        AppHost.tap(AppHost.around(find(selector, "Sun Mei"), R.id.cb_check));
        assertEquals("Selected: 1人",
                ((TextView) selector.findViewById(R.id.tv_selected_persion_count)).getText().toString());
    }

    /** #28: R&D's level is left before its list arrives; the late list does not rename Demo Co in the path bar. */
    @Test
    public void leaveLevelBeforeItsListArrives() throws Exception {
        ContactsTestHelp.freshProcess();
        Activity main = Login.asUser("zhangwei", "Test1234");
        PersonSelectorActivity.start(main, 0, 0, false, 0, true, "");
        Activity selector = ContactsTestHelp.next(main);
        assertTrue(waitFor(selector, "R&D"));
        // While the test holds the store's monitor, R&D's list request cannot be answered, so the
        // level is left with its list still pending.
        synchronized (AppHost.server().store) { // the server answers nothing while the test holds its store
            ContactsTestHelp.tap(selector, "R&D");
            selector.onBackPressed();
            AppHost.idle();
        }
        // Once the monitor is released, a second of running lets the late answer arrive.
        AppHost.run(1000);
        View path = selector.findViewById(R.id.rv_index);
        // The path bar must still show the company and no R&D entry.
        assertTrue(AppHost.find(path, "Demo Co") != null && AppHost.find(path, "R&D") == null);
    }
}
