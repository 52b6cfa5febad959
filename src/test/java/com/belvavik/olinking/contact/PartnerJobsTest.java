/*
 * Walks the partner screens of the contacts module under Robolectric: browsing customers and
 * suppliers and their staff, picking partner staff in the contacts picker, answering partner
 * requests, naming public contacts, filtering and searching companies, and sending a partner
 * request. Navigation starts from the contacts tab and goes through next, which returns the
 * activity the given one has just started. Three helpers chain the screens: partnerManager opens
 * the manager, managedCustomers switches it to customers, and askToPartner sends a request from a
 * search result. Outcomes are checked on screen with waitFor and waitGone, on toasts, or in the
 * stub server's store.
 */
package com.belvavik.olinking.contact;

import static com.belvavik.olinking.contact.ContactsTestHelp.next;
import static com.belvavik.olinking.contact.ContactsTestHelp.tap;
import static com.belvavik.olinking.contact.ContactsTestHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belvavik.olinking.R;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Browse partners, manage them (public contacts), add one, answer a request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartnerJobsTest {

    /** #45: Demo Co's customers list Partner Trading, whose staff shows Chen Jie. */
    @Test
    public void browsePartnersAndStaff() throws Exception {
        // Logs in and returns the contacts tab, from which the partner browser is opened.
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        tap(main, main.getString(R.string.view_partner));
        Activity partners = next(main);
        // In the browser, the customer tab opens the customers list as a new activity, unlike in
        // the manager, where it switches in place.
        AppHost.tap(partners.findViewById(R.id.tv_customer));
        Activity customers = next(partners);
        tap(customers, "Partner Trading");
        assertTrue(waitFor(next(customers), "Chen Jie"));
    }

    /** #45 in the contacts picker: Chen Jie ticked among Partner Trading's staff, the customers' confirm closes the list with the pick. */
    @Test
    public void pickPartnersStaffAndConfirm() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        // Opens the contacts picker directly, with the same arguments as the group-member test.
        ContactsPickMainActivity.invoke(main, 0, 2, 1, false);
        Activity pick = next(main);
        tap(pick, pick.getString(R.string.view_partner));
        Activity partners = next(pick);
        AppHost.tap(partners.findViewById(R.id.tv_customer));
        Activity customers = next(partners);
        tap(customers, "Partner Trading");
        Activity staff = next(customers);
        // The staff member is ticked, Back returns to the customers list with the tick kept, and
        // the customers' right title button confirms the pick.
        tap(staff, "Chen Jie");
        staff.onBackPressed();
        AppHost.tap(customers.findViewById(R.id.tv_right));
        assertTrue(customers.isFinishing());
        // Confirming must finish the customers list with result code 290.
        assertEquals(290, shadowOf(customers).getResultCode());
    }

    /** The button of the request row that shows the company's name. */
    private static View rowButton(Activity requests, String company, int button) {
        // The row is taken as the view around the company's name that holds the button id, so each
        // lookup is scoped to that company's row rather than to the first matching button on
        // screen.
        View row = AppHost.around(ContactsTestHelp.find(requests, company), button);
        return row.findViewById(button);
    }

    /** #48 (partner manager -> new customers): agreeing to Harbour Logistics' request makes it one of Demo Co's suppliers; Hill Foods' is refused. */
    @Test
    public void acceptOrRefusePartnerRequests() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        Activity partners = partnerManager(main);
        AppHost.tap(partners.findViewById(R.id.tv_new_customers));
        Activity requests = next(partners);
        assertTrue(waitFor(requests, "Harbour Logistics"));
        assertTrue(waitFor(requests, "Hill Foods"));
        // After agreeing, the row must show the agreed status text; after the other company is
        // refused, that row must show its refused text.
        AppHost.tap(rowButton(requests, "Harbour Logistics", R.id.btn_agree));
        assertTrue(waitFor(requests, "已同意"));
        AppHost.tap(rowButton(requests, "Hill Foods", R.id.btn_disagree));
        assertTrue(waitFor(requests, "已拒绝"));
        // Stored request 62202 must now have status 2.
        assertEquals(2, AppHost.server().store.find("partnerRequests", "id", "62202").get("status").getAsInt());
        // The supplier tab of the same manager screen must now list the accepted company, so
        // agreeing creates the partnership.
        AppHost.tap(partners.findViewById(R.id.tv_supplier));
        assertTrue(waitFor(partners, "Harbour Logistics"));
    }

    /** Company "Manage" -> "Manage partners": the partner manager. */
    private static Activity partnerManager(Activity main) throws Exception {
        tap(main, main.getString(R.string.view_manage));
        Activity manager = next(main);
        // The manage menu itself is not returned, because callers only need the partner manager it
        // starts.
        AppHost.tap(manager.findViewById(R.id.tv_manage_partner));
        return next(manager);
    }

    /** The partner manager's customers. */
    private static Activity managedCustomers(Activity main) throws Exception {
        Activity partners = partnerManager(main);
        // The manager switches to customers in place, so the same activity is returned rather than
        // one found with next.
        AppHost.tap(partners.findViewById(R.id.tv_customer));
        return partners;
    }

    /** #46: Demo Co names Li Na its public contact for Partner Trading; Chen Jie then sees only her. */
    @Test
    public void assignOurPublicContact() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        Activity partners = managedCustomers(main);
        // Tapping the partner opens its detail within the same manager activity, which then lists
        // its staff.
        tap(partners, "Partner Trading");
        assertTrue(waitFor(partners, "Chen Jie"));
        // The title's right button is tapped twice before next is used to take the contact picker
        // that the manager started.
        AppHost.tap(partners.findViewById(R.id.title).findViewById(R.id.tv_right));
        AppHost.tap(partners.findViewById(R.id.title).findViewById(R.id.tv_right));
        Activity pick = next(partners);
        tap(pick, "Li Na");
        AppHost.tap(pick.findViewById(R.id.title_pick_contacts).findViewById(R.id.tv_right));
        // The picker finishes once the server has stored the choice.
        assertTrue(AppHost.runUntil(pick::isFinishing, 10000));

        // Logs in as the partner company's user, for whom the first company appears among the
        // suppliers.
        Activity other = ContactsTestHelp.switchUser(main, "chenjie", "Partner Trading");
        tap(other, other.getString(R.string.view_partner));
        Activity theirs = next(other);
        AppHost.tap(theirs.findViewById(R.id.tv_supplier));
        Activity suppliers = next(theirs);
        tap(suppliers, "Demo Co");
        Activity staff = next(suppliers);
        // This user must see only the public contact: the chosen person appears, and waitGone
        // confirms that another employee is not listed.
        assertTrue(waitFor(staff, "Li Na"));
        assertTrue(ContactsTestHelp.waitGone(staff, "Wang Fang"));
    }

    /** #46 as Partner Trading's admin: its supplier Demo Co's staff, its public contacts for Demo Co; then "Others" is empty. */
    @Test
    public void manageSupplierStaffAndCategories() throws Exception {
        // This overload of contactsTab logs in as a user of the named company.
        Activity main = ContactsTestHelp.contactsTab("chenjie", "Partner Trading");
        Activity partners = partnerManager(main);
        AppHost.tap(partners.findViewById(R.id.tv_supplier));
        tap(partners, "Demo Co");
        assertTrue(waitFor(partners, "Li Na"));
        // The right title button switches the supplier detail to the company's own public
        // contacts, headed by the our_publics string.
        AppHost.tap(partners.findViewById(R.id.title).findViewById(R.id.tv_right));
        assertTrue(waitFor(partners, partners.getString(R.string.our_publics)));
        assertTrue(waitFor(partners, "Chen Jie"));
        // Tapping the partner label opens a category choice, and choosing others must remove the
        // customer category from view.
        tap(partners, partners.getString(R.string.string_partner));
        AppHost.tap(partners.findViewById(R.id.tv_others));
        assertTrue(ContactsTestHelp.waitGone(partners, partners.getString(R.string.string_customer)));
        TitleView title = partners.findViewById(R.id.title);
        // The title must read others and the supplier must be absent; find returns null when no
        // view shows the text, so the others category is empty.
        assertEquals(partners.getString(R.string.string_others), title.getTitleText());
        assertNull(ContactsTestHelp.find(partners, "Demo Co"));
    }

    /** #46: the search of the partner manager's customers lists only those whose name has the keyword. */
    @Test
    public void searchCustomersByKeyword() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        Activity partners = managedCustomers(main);
        assertTrue(waitFor(partners, "Partner Trading"));
        // The search bar is tapped to reveal the box, which is focused, filled and submitted with
        // the IME search action.
        AppHost.tap(partners.findViewById(R.id.ll_search));
        EditText box = partners.findViewById(R.id.et_search);
        ContactsTestHelp.focus(partners, box);
        box.setText("Trading");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(partners, "Partner Trading"));
        // A keyword that does not match the first company must make it leave the list.
        box.setText("Hill");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ContactsTestHelp.waitGone(partners, "Partner Trading"));
    }

    /** #47: asking a company that is already a partner is refused with the app's message (the screen stays open); Hill Foods, found by name, gets the request. */
    @Test
    public void addPartnerCompany() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        Activity partners = managedCustomers(main);
        assertTrue(waitFor(partners, "Partner Trading"));
        // On the customers screen, the right title button opens company search, which uses the
        // et_search box looked up next.
        AppHost.tap(partners.findViewById(R.id.title).findViewById(R.id.tv_right));
        EditText box = partners.findViewById(R.id.et_search);
        ContactsTestHelp.focus(partners, box);
        box.setText("Partner");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The found row may show the longer or the shorter company name; because of the
        // short-circuit, the shorter is waited for only after the longer has timed out.
        assertTrue(waitFor(partners, "Partner Trading Ltd") || waitFor(partners, "Partner Trading"));
        // Asking a company that is already a partner must leave the input screen open with the
        // E03003 toast; it is then finished by hand so that the next call to next on the manager
        // finds the new input screen.
        Activity refused = askToPartner(partners);
        assertTrue(AppHost.runUntil(() -> refused.getString(R.string.E03003).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(refused.isFinishing());
        refused.finish();

        box.setText("Hill");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(partners, "Hill Foods"));
        // A request to a company that is not yet a partner must show the request_send toast and
        // close the input screen.
        Activity sent = askToPartner(partners);
        assertTrue(AppHost.runUntil(() -> sent.getString(R.string.request_send).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(sent.isFinishing());
    }

    /** Taps "add" on the last company found and sends the request with a message; returns that screen. */
    private static Activity askToPartner(Activity partners) throws Exception {
        android.view.View list = partners.findViewById(R.id.rv);
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
        // getChildAt counts only rows that are laid out, so this is the last visible row, which is
        // the match when the search finds a single company.
        android.view.View row = rv.getChildAt(rv.getChildCount() - 1);
        AppHost.tap(row.findViewById(R.id.agree));
        // The add button starts a message screen; its text is filled in and the right title button
        // sends the request.
        Activity input = next(partners);
        ((EditText) input.findViewById(R.id.et_input)).setText("Let us work together");
        AppHost.tap(input.findViewById(R.id.title).findViewById(R.id.tv_right));
        return input;
    }
}
