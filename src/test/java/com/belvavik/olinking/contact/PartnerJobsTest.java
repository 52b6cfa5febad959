package com.belvavik.olinking.contact;

import static com.belvavik.olinking.contact.ContactsTestHelp.next;
import static com.belvavik.olinking.contact.ContactsTestHelp.tap;
import static com.belvavik.olinking.contact.ContactsTestHelp.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belvavik.olinking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** P03 jobs 45 and 48: browse partners and their staff; answer a partner request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartnerJobsTest {

    /** #45: Demo Co's customers list Partner Trading, whose staff shows Chen Jie. */
    @Test
    public void browsePartnersAndStaff() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        tap(main, main.getString(R.string.view_partner));
        Activity partners = next(main);
        partners.findViewById(R.id.tv_customer).performClick();
        Activity customers = next(partners);
        tap(customers, "Partner Trading");
        assertTrue(waitFor(next(customers), "Chen Jie"));
    }

    /** #48: agreeing to Harbour Logistics' request makes it one of Demo Co's suppliers. */
    @Test
    public void acceptPartnerRequest() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        tap(main, main.getString(R.string.view_partner));
        Activity partners = next(main);
        partners.findViewById(R.id.tv_new_partner).performClick();
        Activity requests = next(partners);
        assertTrue(waitFor(requests, "Harbour Logistics"));
        requests.findViewById(R.id.btn_agree).performClick();
        assertTrue(waitFor(requests, "已同意"));
        partners.findViewById(R.id.tv_supplier).performClick();
        assertTrue(waitFor(next(partners), "Harbour Logistics"));
    }
}
