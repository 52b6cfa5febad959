/*
 * Drives the company-admin screens as zhangwei: creating a department, adding an employee from the
 * phone book or by hand, and editing and disabling an employee. manageMenu walks from the
 * company's Manage entry to the staff screen in manage mode, and then to one item of its "more"
 * menu, which opens a form. Robolectric does not deliver activity results between activities
 * started by hand, so chooseTopDepartment and pickRow start the picker the form launched, act in
 * it, and hand its result code and intent back with receiveResult. Checks read toasts, the form's
 * fields, the staff list and the stub server's Store.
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

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** An admin adds an employee, edits or removes one, and creates a department. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmployeeAdminJobsTest {

    /** Company "Manage" -> staff and departments (manage mode), then one item of its "more" menu. */
    private static Activity manageMenu(Activity main, int item) throws Exception {
        tap(main, main.getString(R.string.view_manage));
        Activity manager = next(main);
        // The Manage screen's staff entry opens the staff-and-departments screen in manage mode,
        // which has the "more" button.
        AppHost.tap(manager.findViewById(R.id.tv_manage_org_person));
        Activity org = next(manager);
        AppHost.tap(org.findViewById(R.id.title_org_person).findViewById(R.id.ib_right));
        tap(org, org.getString(item));
        return next(org);
    }

    /** Picks the company's top department in ChooseDeptActivity and hands the result back. */
    private static void chooseTopDepartment(Activity form) throws Exception {
        // The form has just launched the department picker; this intent is kept because
        // receiveResult matches the result to it.
        Intent pick = ContactsTestHelp.started(form);
        Activity choose = AppHost.start(pick);
        assertTrue(waitFor(choose, "Demo Co"));
        // Tapping this view in the picker chooses the top department, Demo Co, and sets the
        // picker's result.
        AppHost.tap(choose.findViewById(R.id.tv_dept_leader));
        // Delivers the picker's result to the form's onActivityResult, as returning from the
        // picker would.
        shadowOf(form).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // Lets the form apply the picked department before the caller goes on.
        AppHost.idle();
    }

    /**
     * #44: the form shows no stray "*", "Required" or "Title"; a department needs a parent; with one it is created and
     * shown in the department view.
     */
    @Test
    public void createDepartment() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        Activity form = manageMenu(main, R.string.string_new_department);
        // None of these labels may appear anywhere in the form's window.
        for (int stray : new int[] {R.string.view_red_mask, R.string.view_necessary, R.string.view_title}) {
            assertNull(AppHost.find(form.getWindow().getDecorView(), form.getString(stray)));
        }
        ((EditText) form.findViewById(R.id.et_org_name)).setText("Quality");
        AppHost.tap(form.findViewById(R.id.title_new_department).findViewById(R.id.tv_right));
        // Saving without a parent department is refused with a toast, and the form stays open.
        assertEquals(form.getString(R.string.string_alert_select_department), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        AppHost.tap(form.findViewById(R.id.tv_parent_department));
        chooseTopDepartment(form);
        // With the top department as parent, the form fills in level "2", which is polled because
        // it may be set after a load.
        assertTrue(AppHost.runUntil(() -> "2".equals(((EditText) form.findViewById(R.id.et_dep_level)).getText().toString()), 10000));
        AppHost.tap(form.findViewById(R.id.title_new_department).findViewById(R.id.tv_right));
        // The form closes itself once the server accepts the department.
        assertTrue(AppHost.runUntil(form::isFinishing, 10000));

        tap(main, main.getString(R.string.view_org_person));
        Activity org = next(main);
        // Departments appear only in the department view, so the view is switched before looking
        // for "Quality".
        AppHost.tap(org.findViewById(R.id.fab_switch_list));
        assertTrue(waitFor(org, "Quality"));
    }

    /** The staff list's "manager" mark on the row of the person with this name. */
    private static View managerMark(Activity staff, String name) {
        View row = AppHost.around(ContactsTestHelp.findScrolling(staff, name), R.id.tv_manager_flag);
        return row.findViewById(R.id.tv_manager_flag);
    }

    /**
     * #42: name and mobile come from a phone-book pick; a new employee needs a department; with one the staff
     * list shows them, not marked as a head (the executive switch was left off), unlike Zhang Wei.
     */
    @Test
    public void addEmployee() throws Exception {
        Robolectric.setupContentProvider(ContactsJobsTest.PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        Activity form = manageMenu(main, R.string.string_add_employee);
        AppHost.tap(form.findViewById(R.id.iv_phonebook));
        Intent pick = ContactsTestHelp.started(form);
        Activity book = AppHost.start(pick);
        tap(book, "Zhao Lei");
        // Hands the phone-book pick back to the form, which fills its name and mobile from it.
        shadowOf(form).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("Zhao Lei", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        // The phone-book row "138 0000 0009" arrives with the spaces removed.
        assertEquals("13800000009", ((EditText) form.findViewById(R.id.et_phone_number)).getText().toString());
        AppHost.tap(form.findViewById(R.id.btn_confirm));
        assertEquals(form.getString(R.string.string_alert_select_department), ShadowToast.getTextOfLatestToast());
        // Lets the refusal's toast and any pending work settle before the department is picked.
        AppHost.idle();

        AppHost.tap(form.findViewById(R.id.layout_choose_dept));
        chooseTopDepartment(form);
        AppHost.tap(form.findViewById(R.id.btn_confirm));
        assertTrue(AppHost.runUntil(form::isFinishing, 10000));

        tap(main, main.getString(R.string.view_org_person));
        Activity staff = next(main);
        assertTrue(waitFor(staff, "Zhao Lei"));
        // The new employee carries no head mark, while Zhang Wei's row shows one, so the mark
        // reflects each person's own data.
        assertFalse(managerMark(staff, "Zhao Lei").isShown());
        assertTrue(managerMark(staff, "Zhang Wei").isShown());
    }

    /** #43: a bad e-mail is refused, a good one is saved; Sun Mei is removed from the staff list. */
    @Test
    public void editAndRemoveEmployee() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        tap(main, main.getString(R.string.view_manage));
        Activity manager = next(main);
        AppHost.tap(manager.findViewById(R.id.tv_manage_org_person));
        Activity org = next(manager);
        tap(org, "Li Na");
        Activity edit = next(org);
        EditText mail = edit.findViewById(R.id.et_email);
        // The form loads the current e-mail after it opens, so the test polls until it is there.
        assertTrue(AppHost.runUntil(() -> "lina@demo.example".contentEquals(mail.getText()), 10000));
        mail.setText("lina@");
        AppHost.tap(edit.findViewById(R.id.title_edit_employee_info).findViewById(R.id.tv_right));
        // "lina@" has no domain and is refused with a toast.
        assertEquals(edit.getString(R.string.string_please_input_correct_email), ShadowToast.getTextOfLatestToast());
        mail.setText("lina@new.example");
        AppHost.tap(edit.findViewById(R.id.title_edit_employee_info).findViewById(R.id.tv_right));
        assertTrue(AppHost.runUntil(edit::isFinishing, 10000));
        tap(org, "Li Na");
        Activity reopened = next(org);
        EditText mail2 = reopened.findViewById(R.id.et_email);
        // Reopening the employee shows the saved address, so it came back from the server.
        assertTrue(AppHost.runUntil(() -> "lina@new.example".contentEquals(mail2.getText()), 10000));

        tap(org, "Sun Mei");
        Activity leaver = next(org);
        assertTrue(waitFor(leaver, "Sun Mei"));
        AppHost.tap(leaver.findViewById(R.id.btn_disable_emp));
        // "Yes" confirms the disable dialog; the screen then finishes.
        tap(leaver, "Yes");
        assertTrue(AppHost.runUntil(leaver::isFinishing, 10000));
        tap(main, main.getString(R.string.view_org_person));
        Activity staff = next(main);
        assertTrue(waitFor(staff, "Wang Fang"));
        // The list may first show Sun Mei from the cache, so the test waits until she is gone.
        assertTrue(ContactsTestHelp.waitGone(staff, "Sun Mei"));
    }

    /** Picks the top department and then the position into one row of the add-employee form (that row's views). */
    private static void pickRow(Activity form, View dept, View pos, String position) throws Exception {
        AppHost.tap(dept);
        chooseTopDepartment(form);
        AppHost.tap(pos);
        Intent pick = ContactsTestHelp.started(form);
        Activity choose = AppHost.start(pick);
        tap(choose, position);
        shadowOf(form).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        AppHost.idle();
    }

    /** #42: a department and position already picked in another row are refused: the employee is added without them. */
    @Test
    public void addEmployeeRefusesRepeatedPosition() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        Activity form = manageMenu(main, R.string.string_add_employee);
        View add = form.findViewById(R.id.tv_add_org_and_position);
        // Adds a second department-and-position row, placed just before the add button.
        AppHost.tap(add);
        android.view.ViewGroup rows = (android.view.ViewGroup) add.getParent();
        int at = rows.indexOfChild(add);
        // The new row's department and position views are the two children right before the
        // button: if the button is at index 5, they are at 3 and 4.
        pickRow(form, rows.getChildAt(at - 2), rows.getChildAt(at - 1), "Manager");
        // findViewById returns the first row's views, so this picks the same department and
        // "Manager" a second time, which the form refuses with the repeat toast.
        pickRow(form, form.findViewById(R.id.layout_choose_dept), form.findViewById(R.id.layout_position), "Manager");
        assertEquals(form.getString(R.string.string_position_repeat), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("Zhou Min");
        ((EditText) form.findViewById(R.id.et_phone_number)).setText("13800000019");
        AppHost.tap(form.findViewById(R.id.btn_confirm));
        assertTrue(AppHost.runUntil(form::isFinishing, 10000));
        // The stored employee has an empty positionName, so the refused repeat was not saved as a
        // position.
        assertEquals("", AppHost.server().store.find("employees", "name", "Zhou Min").get("positionName").getAsString());
    }
}
