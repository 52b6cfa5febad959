/*
 * Drives the contacts screens end to end under Robolectric, logging in as a seeded account through
 * ContactsTestHelp.contactsTab and tapping real views by their visible text. The test never builds
 * a screen itself: each next activity comes from the intent the previous one started, through next
 * or AppHost.start, so the app's own navigation runs. Each test checks what the screens show, or
 * what the stub server's Store recorded. Tests that add or remove server rows inside a try undo
 * them in the finally block. PhoneContacts supplies three phone-book rows to the phone-book
 * screens, here and in EmployeeAdminJobsTest.
 */
package com.belvavik.olinking.contact;

import static com.belvavik.olinking.contact.ContactsTestHelp.find;
import static com.belvavik.olinking.contact.ContactsTestHelp.next;
import static com.belvavik.olinking.contact.ContactsTestHelp.tap;
import static com.belvavik.olinking.contact.ContactsTestHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belvavik.olinking.R;
import com.belvavik.olinking.contact.impl.AddContactActivity;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.PhoneProvider;
import com.belvavik.olinking.schedule.ScheduleActivity;
import com.belvavik.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The contacts tab, org chart, person card, friends and friend requests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsJobsTest {

    /** The company row that shows the name: its "Manage" button. */
    private static View manageOf(Activity main, String company) {
        // The company name is found first, scrolling the lists if needed, then widened to a view
        // that holds btn_manage. That way the button returned belongs to this company's row, not
        // to the first btn_manage in the window.
        View row = AppHost.around(ContactsTestHelp.findScrolling(main, company), R.id.btn_manage);
        return row.findViewById(R.id.btn_manage);
    }

    /**
     * #29: the tab lists my companies, "Manage" only on the one I administer, and its search box above the tab
     * bar; "+" then "Add friend" opens the add-friend screen.
     */
    @Test
    public void contactsHomeListsCompaniesAndMenu() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        assertTrue(waitFor(main, "Partner Trading"));
        // Demo Co's button can appear only after the list has loaded, so it is polled. Partner
        // Trading's is checked once, because by then the rows are in place.
        assertTrue(AppHost.runUntil(() -> manageOf(main, "Demo Co").isShown(), ContactsTestHelp.WAIT));
        assertFalse(manageOf(main, "Partner Trading").isShown());
        android.graphics.Rect search = new android.graphics.Rect();
        View box = ContactsTestHelp.inTab(main, R.id.tv_search);
        // A visible rect whose height equals the view's height means the search box is not clipped
        // vertically by the tab bar or the screen edge.
        assertTrue(box.getGlobalVisibleRect(search) && search.height() == box.getHeight());
        int[] tabs = new int[2];
        main.findViewById(R.id.rg_main).getLocationInWindow(tabs);
        // tabs[1] is the tab bar's top y in the window, so the box's bottom must not reach below
        // it.
        assertTrue(search.bottom <= tabs[1]);
        ContactsTestHelp.plusMenu(main, R.string.string_add_friend);
        // started returns the last intent that has a component, so any implicit intents fired on
        // the way are skipped.
        assertEquals(AddContactActivity.class.getName(), ContactsTestHelp.started(main).getComponent().getClassName());
    }

    /**
     * #30: company "People and departments" lists its staff; the department view opens R&D; opened after going
     * up (path bar or Back), R&D's level shows alone.
     */
    @Test
    public void orgChartShowsDepartmentsAndPeople() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        tap(main, main.getString(R.string.view_org_person));
        Activity org = next(main);
        assertTrue(waitFor(org, "Wang Fang"));
        // The company screen opens on the staff list, and department names such as "Sales" appear
        // only after this switch to the department view.
        AppHost.tap(org.findViewById(R.id.fab_switch_list));
        assertTrue(waitFor(org, "Sales"));
        tap(org, "R&D");
        assertTrue(waitFor(org, "Mobile Team"));
        assertTrue(waitFor(org, "Zhang Wei"));
        // after going up (Back, then the path bar's "Demo Co"), a department opened shows alone
        String leaders = org.getString(R.string.string_organization_leader);
        // Back from R&D returns to the company level, where Sales can be tapped.
        org.onBackPressed();
        tap(org, "Sales");
        assertTrue(waitFor(org, "Wang Fang"));
        // The path bar entry must match exactly, including the two spaces on each side of the ">"
        // separator, because AppHost.find compares whole text.
        AppHost.tap(AppHost.find(org.findViewById(R.id.rv_index), "Demo Co  >  "));
        tap(org, "R&D");
        assertTrue(waitFor(org, "Zhang Wei") && find(org, leaders) != null);
        // No "Sales" means R&D's level replaced the company level rather than being stacked under
        // it.
        assertNull(find(org, "Sales"));
        // The same check is repeated, reaching the top level by Back instead of by the path bar.
        org.onBackPressed();
        tap(org, "Sales");
        assertTrue(waitFor(org, "Wang Fang"));
        org.onBackPressed();
        tap(org, "R&D");
        assertTrue(waitFor(org, "Zhang Wei") && find(org, leaders) != null);
        assertNull(find(org, "Sales"));
    }

    /** #32: Wang Fang's friends list Chen Jie. */
    @Test
    public void friendsListShowsFriends() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("wangfang");
        AppHost.tap(main.findViewById(R.id.layout_friends));
        Activity friends = next(main);
        assertTrue(waitFor(friends, "Chen Jie"));
    }

    /** #31: Li Na's card, opened from the staff list, deletes the friendship; her card then offers to add. */
    @Test
    public void personCardDeletesFriend() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        tap(main, main.getString(R.string.view_org_person));
        Activity org = next(main);
        tap(org, "Li Na");
        Activity card = next(org);
        assertTrue(waitFor(card, "Li Na"));
        String delete = card.getString(R.string.string_delete_friend);
        tap(card, delete);
        tap(card, card.getString(R.string.common_confirm));
        // Gives the delete request and the dialog time to finish before the staff list is tapped
        // again.
        AppHost.run(1000);
        tap(org, "Li Na");
        Activity again = next(org);
        // The new card offers "add friend" where it offered "delete", so the friendship is gone on
        // the server.
        assertTrue(waitFor(again, again.getString(R.string.string_add_friend)));
    }

    /** #33: a wrong number is refused; Li Na finds Wang Fang by phone and asks her to be friends. */
    @Test
    public void findByPhoneAndAskFriend() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("lina");
        ContactsTestHelp.plusMenu(main, R.string.string_add_friend);
        Activity add = next(main);
        AppHost.tap(add.findViewById(R.id.tv_search));
        Activity search = next(add);
        EditText box = search.findViewById(R.id.et_search);
        // Focus is set the way a user's tap would set it, including the activity's current focus,
        // before typing.
        ContactsTestHelp.focus(search, box);
        box.setText("12345");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "12345" has five digits and is refused with a toast. The check runs without waiting, so
        // the refusal must happen on the editor action itself.
        assertEquals(search.getString(R.string.tip_require_correct_phone), ShadowToast.getTextOfLatestToast());
        // An eleven-digit number that finds Wang Fang, since her row is tapped next.
        box.setText("13800000003");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(search, "Wang Fang");
        Activity user = next(search);
        assertTrue(waitFor(user, "Wang Fang"));
        // The title bar's right-hand button on her user screen opens the message screen for the
        // request.
        AppHost.tap(user.findViewById(R.id.title_search_user).findViewById(R.id.tv_right));
        Activity message = next(user);
        ((EditText) message.findViewById(R.id.et_input_description)).setText("Hello from Li Na");
        AppHost.tap(message.findViewById(R.id.title_input_msg).findViewById(R.id.tv_right));
        tap(message, message.getString(R.string.common_confirm));
        // The message screen closes itself once the request is sent, so its finishing ends the
        // wait.
        assertTrue(AppHost.runUntil(message::isFinishing, 10000));

        // Logs out through the app, drops intents left from Li Na's session, and logs in as Wang
        // Fang, waiting for Demo Co.
        Activity other = ContactsTestHelp.switchUser(main, "wangfang", "Demo Co");
        AppHost.tap(other.findViewById(R.id.layout_new_friends));
        assertTrue(waitFor(next(other), "Hello from Li Na"));
    }

    /** The phone's own contacts (the host's part): the rows its contacts provider holds. */
    public static class PhoneContacts extends PhoneProvider {
        /**
         * Every query gets the same three rows with only the name and number columns, whatever
         * uri, projection, selection or order is asked for. The numbers are in mixed formats, with
         * spaces and a "+86" prefix, so the screens' number handling is exercised.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            rows.addRow(new Object[]{"Fang (work)", "+86 138 0000 0003"});
            rows.addRow(new Object[]{"Plumber", "139 1234 5678"});
            rows.addRow(new Object[]{"Zhao Lei", "138 0000 0009"});
            return rows;
        }
    }

    /** Taps "Add" on the phone-book row of the name and sends the request with the message. */
    private static void askFromBook(Activity book, String name, String message) throws Exception {
        // Climbs from the name's TextView to the list's direct child, which is the whole row. The
        // csb_state tapped next is then that contact's button and not another row's.
        View row = ContactsTestHelp.findScrolling(book, name);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        AppHost.tap(row.findViewById(R.id.csb_state));
        // Lets the tap start the message screen before next reads the started intent.
        AppHost.run(500);
        Activity input = next(book);
        ((EditText) input.findViewById(R.id.et_input_description)).setText(message);
        AppHost.tap(input.findViewById(R.id.title_input_msg).findViewById(R.id.tv_right));
        tap(input, input.getString(R.string.common_confirm));
        assertTrue(AppHost.runUntil(input::isFinishing, 10000));
    }

    /** #33 phone book: the phone's contacts are listed; a registered number gets a request, another an invitation. */
    @Test
    public void phoneBookAsksAndInvites() throws Exception {
        // Registers PhoneContacts under the contacts authority, so ContactsContract queries reach
        // it, and grants READ_CONTACTS so the permission check passes.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity main = ContactsTestHelp.contactsTab("lina");
        ContactsTestHelp.plusMenu(main, R.string.string_add_friend);
        Activity add = next(main);
        AppHost.tap(add.findViewById(R.id.phone_book));
        Activity book = next(add);
        // The row "+86 138 0000 0003" is listed as "13800000003": the prefix and the spaces are
        // removed before display.
        assertTrue(waitFor(book, "13800000003"));
        askFromBook(book, "Fang (work)", "Found you in my phone book");
        askFromBook(book, "Plumber", "Join us");
        Store st = AppHost.server().store;
        // Fang's number belongs to a registered user, so a friend request with friendId 10002 is
        // stored. Plumber's "139 1234 5678" does not, so an invitation is stored with the digits
        // "13912345678".
        assertEquals("10002", st.find("friendRequests", "message", "Found you in my phone book").get("friendId").getAsString());
        assertEquals("13912345678", st.find("invitations", "message", "Join us").get("mobile").getAsString());
    }

    /** #34: new friends shows Chen Jie's request; agreeing makes them friends on the server. */
    @Test
    public void acceptFriendRequest() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        AppHost.tap(main.findViewById(R.id.layout_new_friends));
        Activity requests = next(main);
        assertTrue(waitFor(requests, "Chen Jie"));
        AppHost.tap(requests.findViewById(R.id.btn_agree));
        // After agreeing, the row shows "already added" in place of the button.
        assertTrue(waitFor(requests, requests.getString(R.string.common_already_added)));
        AppHost.tap(main.findViewById(R.id.layout_friends));
        assertTrue(waitFor(next(main), "Chen Jie"));
    }

    /** #34: Li Na opens Sun Mei's request and refuses it: the server marks it refused and the list says so. */
    @Test
    public void refuseFriendRequest() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("lina");
        AppHost.tap(main.findViewById(R.id.layout_new_friends));
        Activity requests = next(main);
        tap(requests, "Sun Mei");
        // Tapping the row starts the request screen only after a load, so the shadow is peeked
        // without consuming the intent, and next can still read it.
        assertTrue(AppHost.runUntil(() -> shadowOf(requests).peekNextStartedActivity() != null, ContactsTestHelp.WAIT));
        Activity request = next(requests);
        AppHost.tap(request.findViewById(R.id.btn_disagree));
        assertTrue(AppHost.runUntil(request::isFinishing, 10000));
        // The stored request 60002 must read friendStatus 2 after the refusal.
        assertEquals(2, AppHost.server().store.find("friendRequests", "id", "60002").get("friendStatus").getAsInt());
        AppHost.tap(main.findViewById(R.id.layout_new_friends));
        Activity again = next(main);
        // A freshly opened list shows the refused state, so it comes from the server and not from
        // the closed screen.
        assertTrue(waitFor(again, again.getString(R.string.common_already_refuse)));
    }

    /** #31: Li Na's card dials her number and opens her schedule. */
    @Test
    public void personCardCallsAndShowsSchedule() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        tap(main, main.getString(R.string.view_org_person));
        Activity org = next(main);
        tap(org, "Li Na");
        Activity card = next(org);
        // "Engineer" appears only once the card's details have loaded.
        assertTrue(waitFor(card, "Engineer"));
        AppHost.tap(card.findViewById(R.id.tv_make_call));
        // The dial intent has no component, so started() would drop it; nextStarted reads it
        // directly instead.
        Intent dial = AppHost.nextStarted(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Li Na's number is dialled as a tel: URI.
        assertEquals("tel:13800000002", dial.getDataString());
        AppHost.tap(card.findViewById(R.id.tv_point_schedule));
        Intent schedule = ContactsTestHelp.started(card);
        assertEquals(ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        Activity hers = AppHost.start(schedule);
        // The schedule screen's title joins her name and the schedule suffix.
        assertNotNull(find(hers, "Li Na" + hers.getString(R.string.s_schedule)));
    }

    /** #39: searching "Wang" finds Wang Fang (the history takes the keyword without an error); the next search screen offers "Wang" from the history. */
    @Test
    public void searchContactsWithHistory() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        AppHost.tap(ContactsTestHelp.inTab(main, R.id.tv_search));
        Activity search = next(main);
        EditText box = search.findViewById(R.id.et_search);
        ContactsTestHelp.focus(search, box);
        box.setText("Wang");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(search, "Wang Fang"));
        // Gives the search history time to be saved before a new search screen reads it.
        AppHost.run(500);

        // inTab is needed because the messages tab holds a tv_search with the same id.
        AppHost.tap(ContactsTestHelp.inTab(main, R.id.tv_search));
        Activity again = next(main);
        // "Wang" is offered from the history, and tapping it runs the search again.
        tap(again, "Wang");
        assertTrue(waitFor(again, "Wang Fang"));
        // The app reports errors to the stub server, so no report mentioning addSearchHistory
        // means saving the keyword did not fail.
        assertTrue(AppHost.server().store.where("errorReports", r -> r.toString().contains("addSearchHistory")).isEmpty());
    }

    /** #34: Sun Mei's request to Chen Jie is withdrawn on the server before he agrees: the error shows, the row stays open. */
    @Test
    public void acceptGoneFriendRequestKeepsRow() throws Exception {
        // Seeds request 60009 from 10004 to 10005, with values the list shows as an open request
        // that can be agreed to.
        com.google.gson.JsonObject ask = new com.google.gson.JsonObject();
        ask.addProperty("id", "60009");
        ask.addProperty("userId", "10004");
        ask.addProperty("friendId", "10005");
        ask.addProperty("message", "Sun Mei here");
        ask.addProperty("friendStatus", 0);
        ask.addProperty("friendOptype", 2);
        AppHost.server().store.add("friendRequests", ask);
        // Chen Jie is logged in with Partner Trading as the company waited for.
        Activity main = ContactsTestHelp.contactsTab("chenjie", "Partner Trading");
        AppHost.tap(main.findViewById(R.id.layout_new_friends));
        Activity requests = next(main);
        assertTrue(waitFor(requests, "Sun Mei here"));
        // The request is removed only after its row is shown, so agreeing targets a request the
        // server no longer has.
        AppHost.server().store.remove("friendRequests", "id", "60009");
        AppHost.tap(requests.findViewById(R.id.btn_agree));
        assertTrue(AppHost.runUntil(() -> requests.getString(R.string.E09002).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Lets the failure finish before checking that the row was not marked added and still
        // offers agreement.
        AppHost.idle();
        assertNull(find(requests, requests.getString(R.string.common_already_added)));
        assertTrue(requests.findViewById(R.id.btn_agree).isShown());
    }

    /** #36: Zhang Wei leaves Partner Trading; after the next login's company list, My enterprises (the cache first) lists only Demo Co. */
    @Test
    public void leftCompanyLeavesTheCache() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        assertTrue(waitFor(main, "Partner Trading"));
        // saveServer returns a Runnable that restores the employees collection; the finally block
        // runs it even when an assertion fails.
        Runnable restore = com.belvavik.olinking.user.MeSteps.saveServer("employees");
        com.google.gson.JsonObject emp = AppHost.server().store.employeeOf("10001", "20002");
        // Removes by reference identity, so only the one row employeeOf returned for 10001 and
        // 20002 goes.
        AppHost.server().store.remove("employees", o -> o == emp);
        try {
            Activity again = ContactsTestHelp.switchUser(main, "zhangwei", "Demo Co");
            // The list may first show the cached Partner Trading, so the test waits for the
            // refresh to drop it.
            assertTrue(ContactsTestHelp.waitGone(again, "Partner Trading"));
            AppHost.tap(again.findViewById(R.id.rb_me));
            AppHost.tap(again.findViewById(R.id.my_enterprise));
            Activity list = next(again);
            assertTrue(waitFor(list, "Demo Co"));
            assertNull(find(list, "Partner Trading"));
        } finally {
            restore.run();
        }
    }

    /** #37: Sales' Field (id 220001) holds Lab (id 3000); opening Lab keeps R&D (30002, at the top, 20001) among the cached departments. */
    @Test
    public void nestedDepartmentKeepsCachedTopLevel() throws Exception {
        // Field sits under 30003, which the test name calls Sales; Lab sits under Field.
        Store st = AppHost.server().store;
        st.add("orgs", new com.google.gson.Gson().fromJson("{\"id\":\"220001\",\"companyId\":\"20001\",\"pid\":\"30003\",\"name\":\"Field\"}", com.google.gson.JsonObject.class));
        st.add("orgs", new com.google.gson.Gson().fromJson("{\"id\":\"3000\",\"companyId\":\"20001\",\"pid\":\"220001\",\"name\":\"Lab\"}", com.google.gson.JsonObject.class));
        try {
            Activity main = ContactsTestHelp.contactsTab("zhangwei");
            // R&D as an earlier version saved it, under the key without a separator
            com.belvavik.olinking.core.GreenDaoHelper.getDaoSession().getSimpleOrgDao().insertOrReplace(new com.belvavik.olinking.bean.SimpleOrg(
                    "3000220001", "30002", "R&D", "20001", "20001"));
            // The R&D row inserted above has key "3000220001". That key is both R&D's id 30002
            // joined with 20001 and Lab's id 3000 joined with Field's id 220001, so a cache key
            // made by plain joining would collide when Lab is opened.
            tap(main, main.getString(R.string.view_org_person));
            Activity org = next(main);
            assertTrue(waitFor(org, "Wang Fang"));
            AppHost.tap(org.findViewById(R.id.fab_switch_list));
            tap(org, "Sales");
            tap(org, "Field");
            assertTrue(waitFor(org, "Lab"));
            java.util.List<String> top = new java.util.ArrayList<>();
            // Reads the departments from the local cache, blocking until the single result
            // arrives.
            for (com.belvavik.olinking.bean.SimpleOrg o : new com.belvavik.olinking.dao.impl.EmployeeDao()
                    .getLocalOrgs("20001").toBlocking().single().getoList()) {
                top.add(o.getName());
            }
            // R&D must appear exactly once; the message prints the whole list when it fails.
            assertEquals(top.toString(), 1, java.util.Collections.frequency(top, "R&D"));
        } finally {
            // Drops both added departments by id, whatever the test's outcome.
            st.remove("orgs", o -> "220001".equals(o.get("id").getAsString()) || "3000".equals(o.get("id").getAsString()));
        }
    }
}
