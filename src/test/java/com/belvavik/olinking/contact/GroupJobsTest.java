/*
 * Drives the contacts module's group screens end to end under Robolectric with native graphics,
 * against the stub server that AppHost exposes: listing groups, creating one from picked contacts,
 * renaming, leaving, adding and removing members, the group's QR card, and a failure answer that
 * arrives late. Each test logs in through ContactsTestHelp.contactsTab and walks from screen to
 * screen with next and started. Picker results are handed back by feeding the picker's result code
 * and intent to the caller's shadow. Server-side effects are checked by reading the stub store's
 * group record.
 */
package com.belvavik.olinking.contact;

import static com.belvavik.olinking.contact.ContactsTestHelp.next;
import static com.belvavik.olinking.contact.ContactsTestHelp.started;
import static com.belvavik.olinking.contact.ContactsTestHelp.tap;
import static com.belvavik.olinking.contact.ContactsTestHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.contact.fragment.GroupMemberListFragment;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.contact.impl.GroupSettingActivity;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My groups, a new group from picked contacts, the group settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupJobsTest {

    /** #35/#40: my groups list "Mobile project"; "New group" with Li Na and Wang Fang opens its chat. */
    @Test
    public void groupsAndNewGroupFromPickedContacts() throws Exception {
        // Logs in as the given user and returns the main activity on its contacts tab; every later
        // screen is reached from it.
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        AppHost.tap(main.findViewById(R.id.layout_groups));
        // next returns the activity that main has just started, so the tap that opens the groups
        // list must come before it.
        Activity groups = next(main);
        tap(groups, "Mobile project");
        // Tapping a group row must start the chat screen; only the started intent's component is
        // checked, and the chat itself is never launched.
        assertEquals(ChatActivity.class.getName(), started(groups).getComponent().getClassName());

        // The right button of the groups title opens a menu, and its new-group entry is tapped
        // next by its string.
        AppHost.tap(groups.findViewById(R.id.title_my_group).findViewById(R.id.ib_right));
        tap(groups, groups.getString(R.string.string_new_group));
        // The intent the groups screen sent is kept so that the picker's result can be matched
        // back to it, and the picker is started from it explicitly.
        Intent pickIntent = started(groups);
        Activity pick = AppHost.start(pickIntent);
        // Switches the picker to the organisation's staff view so the named contacts can be
        // tapped.
        tap(pick, pick.getString(R.string.view_org_person));
        tap(pick, "Li Na");
        tap(pick, "Wang Fang");
        // Confirming in the picker title sets the picker's result code and result intent, which
        // are read on the next step.
        AppHost.tap(pick.findViewById(R.id.title_pick_contacts).findViewById(R.id.tv_right));
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // picker's result is handed to the groups screen by hand; without this step no group is
        // created.
        shadowOf(groups).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Creation goes through the stub server, so the test polls for up to 10000 ms until the
        // latest toast matches the success text.
        assertTrue(AppHost.runUntil(() -> groups.getString(R.string.create_group_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        // After success, the latest started activity must be the new group's chat.
        assertEquals(ChatActivity.class.getName(), started(groups).getComponent().getClassName());
    }

    /**
     * Scrolls the settings list to its last item and lets the main looper run, so footer views
     * such as the name row, the QR row and the footer button are laid out before they are looked
     * up and tapped.
     */
    private static void showFooter(Activity settings) {
        RecyclerView list = settings.findViewById(R.id.rv_group_setting);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
    }

    /** #36: the owner sees the members and renames the group (not to nothing, which is told); a member leaves it. */
    @Test
    public void groupSettingsRenameAndExit() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        // Opens the settings of group 61002 directly, with its current name; the last argument is
        // passed as null.
        GroupSettingActivity.invoke(main, "61002", "Sales team", null);
        Activity settings = next(main);
        // Waits until a member fetched from the server appears, so the load has finished before
        // the footer is used.
        assertTrue(waitFor(settings, "Wang Fang"));
        showFooter(settings);
        AppHost.tap(settings.findViewById(R.id.tv_group_name));
        Activity rename = next(settings);
        EditText name = rename.findViewById(R.id.et_group_name);
        // An empty name is submitted first; the rename screen must stay open and show the E02031
        // string as a toast.
        name.setText("");
        AppHost.tap(rename.findViewById(R.id.title_edit_group_name).findViewById(R.id.tv_right));
        assertTrue(!rename.isFinishing());
        assertEquals(rename.getString(R.string.E02031), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A non-empty name is accepted, and the rename screen finishes only once the server has
        // answered.
        name.setText("Sales squad");
        AppHost.tap(rename.findViewById(R.id.title_edit_group_name).findViewById(R.id.tv_right));
        assertTrue(AppHost.runUntil(rename::isFinishing, 10000));
        // The groups list, reopened from the contacts tab, must show the new name, which proves
        // that the rename reached the stored group.
        AppHost.tap(main.findViewById(R.id.layout_groups));
        assertTrue(waitFor(next(main), "Sales squad"));

        // Logs in as a second user of the same company; the returned activity is that user's
        // contacts tab.
        Activity other = ContactsTestHelp.switchUser(main, "wangfang", "Demo Co");
        // The group is opened under the name that the first half stored.
        GroupSettingActivity.invoke(other, "61002", "Sales squad", null);
        Activity mine = next(other);
        assertTrue(waitFor(mine, "Zhang Wei"));
        showFooter(mine);
        // For this member the footer button leaves the group, but only after a confirm dialog
        // whose button is tapped by its string.
        AppHost.tap(mine.findViewById(R.id.btn_footer));
        tap(mine, mine.getString(R.string.common_confirm));
        assertTrue(AppHost.runUntil(mine::isFinishing, 10000));
        // The leaver's groups list must still show the other group, and waitGone gives the list
        // time to drop the group that was left.
        AppHost.tap(other.findViewById(R.id.layout_groups));
        Activity left = next(other);
        assertTrue(waitFor(left, "Mobile project"));
        assertTrue(ContactsTestHelp.waitGone(left, "Sales squad"));
    }

    /**
     * Reads stored group 61002 from the stub server and returns its memberIds field as one string,
     * so callers test membership with contains.
     */
    private static String members() throws Exception {
        return AppHost.server().store.find("groups", "id", "61002").get("memberIds").getAsString();
    }

    /** The avatar of the grid cell at the position (members, then the add cell, then the remove cell). */
    private static View cell(RecyclerView list, int position) throws InterruptedException {
        // A RecyclerView only binds holders for positions that are laid out, so
        // findViewHolderForAdapterPosition gives null until the scroll has taken effect; hence the
        // poll of up to 10000 ms.
        list.scrollToPosition(position);
        assertTrue(AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 10000));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pv_avatar);
    }

    /** The delete mark on the grid cell of the member with this name. */
    private static View deleteMark(Activity settings, RecyclerView grid, String name) {
        // Starts from the view that shows the name, found after scrolling, and climbs its parents
        // to the grid's direct child, which is the member's cell, so the delete mark is taken from
        // that cell only.
        View member = ContactsTestHelp.findScrolling(settings, name);
        while (member.getParent() != grid) {
            member = (View) member.getParent();
        }
        return member.findViewById(R.id.iv_delete);
    }

    /** #36: the owner adds Li Na (picked from the staff), removes Sun Mei, and shows the group's QR card. */
    @Test
    public void groupMembersAddRemoveAndQrCard() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        GroupSettingActivity.invoke(main, "61002", "Sales team", null);
        Activity settings = next(main);
        // Waits for a member so that the grid is loaded before its cells are counted.
        assertTrue(waitFor(settings, "Sun Mei"));
        RecyclerView grid = settings.findViewById(R.id.rv_group_setting);
        // The grid ends with the add cell, the remove cell and one last item, the one showFooter
        // scrolls to, so count - 3 is the add cell and count - 2 the remove cell; for example, 4
        // members give 7 items, with add at 4 and remove at 5.
        AppHost.tap(cell(grid, grid.getAdapter().getItemCount() - 3));
        Intent pickIntent = started(settings);
        Activity pick = AppHost.start(pickIntent);
        tap(pick, pick.getString(R.string.view_org_person));
        tap(pick, "Li Na");
        AppHost.tap(pick.findViewById(R.id.title_pick_contacts).findViewById(R.id.tv_right));
        // As in the new-group test, the picker's result is handed back by hand so that the
        // settings screen adds the picked member.
        shadowOf(settings).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(waitFor(settings, "Li Na"));
        // The stored member ids must now include 10002.
        assertTrue(members().contains("10002"));

        // Tapping the remove cell must bring up delete marks; the mark is looked up afresh on each
        // poll until it is shown.
        AppHost.tap(cell(grid, grid.getAdapter().getItemCount() - 2));
        assertTrue(AppHost.runUntil(() -> deleteMark(settings, grid, "Sun Mei").isShown(), 10000));
        AppHost.tap(deleteMark(settings, grid, "Sun Mei"));
        assertTrue(ContactsTestHelp.waitGone(settings, "Sun Mei"));
        // The stored member ids must no longer contain 10005.
        assertFalse(members().contains("10005"));

        showFooter(settings);
        AppHost.tap(settings.findViewById(R.id.tv_group_bar_code));
        Activity card = next(settings);
        // The card's image is read as a bitmap and its ARGB pixels are copied with stride equal to
        // the width; ZXing's HybridBinarizer turns the luminance into black and white before
        // MultiFormatReader finds the code, whose text must be the group-card prefix, id 61002 and
        // the current name, the same form the scan tests feed in.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_bar_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("OLinking_group_id_61002_Sales team", new MultiFormatReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    /** A failure answer that reaches a group's member list after Back closed it leaves the picker running. */
    @Test
    public void failureAfterLeavingGroupMembersKeepsPicker() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        // Opens the contacts picker directly, with the same arguments as the partner picker test.
        ContactsPickMainActivity.invoke(main, 0, 2, 1, false);
        Activity pick = next(main);
        tap(pick, pick.getString(R.string.screen_title_my_group));
        tap(pick, "Mobile project");
        assertTrue(waitFor(pick, "Li Na"));
        // Keeps a reference to the member-list fragment, found by its tag, before Back takes it
        // off screen.
        GroupMemberListFragment members = (GroupMemberListFragment) ((FragmentActivity) pick)
                .getSupportFragmentManager().findFragmentByTag("contacts_main");
        // Back leaves the member list and idle lets that settle; the stale fragment is then given
        // the failure code E11003, as a server answer arriving late would be.
        pick.onBackPressed();
        AppHost.idle();
        members.showFailureMsg("E11003");
        // The picker must keep running even though the fragment that got the failure is no longer
        // shown.
        assertFalse(pick.isFinishing());
    }
}
