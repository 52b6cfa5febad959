package com.belvavik.olinking.contact;

import static com.belvavik.olinking.contact.ContactsTestHelp.next;
import static com.belvavik.olinking.contact.ContactsTestHelp.started;
import static com.belvavik.olinking.contact.ContactsTestHelp.tap;
import static com.belvavik.olinking.contact.ContactsTestHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.contact.impl.GroupSettingActivity;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.messages.impl.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** P03 jobs 35, 36 and 40: my groups, a new group from picked contacts, the group settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupJobsTest {

    /** #35/#40: my groups list "Mobile project"; "New group" with Li Na and Wang Fang opens its chat. */
    @Test
    public void groupsAndNewGroupFromPickedContacts() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        main.findViewById(R.id.layout_groups).performClick();
        Activity groups = next(main);
        tap(groups, "Mobile project");
        assertEquals(ChatActivity.class.getName(), started(groups).getComponent().getClassName());

        groups.findViewById(R.id.title_my_group).findViewById(R.id.ib_right).performClick();
        AppHost.idle();
        tap(groups, groups.getString(R.string.string_new_group));
        Intent pickIntent = started(groups);
        Activity pick = AppHost.start(pickIntent);
        tap(pick, pick.getString(R.string.view_org_person));
        tap(pick, "Li Na");
        tap(pick, "Wang Fang");
        pick.findViewById(R.id.title_pick_contacts).findViewById(R.id.tv_right).performClick();
        shadowOf(groups).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(AppHost.runUntil(() -> groups.getString(R.string.create_group_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(ChatActivity.class.getName(), started(groups).getComponent().getClassName());
    }

    private static void showFooter(Activity settings) {
        RecyclerView list = settings.findViewById(R.id.rv_group_setting);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
    }

    /** #36: the owner sees the members and renames the group (not to nothing); a member leaves it. */
    @Test
    public void groupSettingsRenameAndExit() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        GroupSettingActivity.invoke(main, "61002", "Sales team", null);
        Activity settings = next(main);
        assertTrue(waitFor(settings, "Wang Fang"));
        showFooter(settings);
        settings.findViewById(R.id.tv_group_name).performClick();
        Activity rename = next(settings);
        EditText name = rename.findViewById(R.id.et_group_name);
        name.setText("");
        rename.findViewById(R.id.title_edit_group_name).findViewById(R.id.tv_right).performClick();
        assertTrue(!rename.isFinishing());
        name.setText("Sales squad");
        rename.findViewById(R.id.title_edit_group_name).findViewById(R.id.tv_right).performClick();
        assertTrue(AppHost.runUntil(rename::isFinishing, 10000));
        main.findViewById(R.id.layout_groups).performClick();
        assertTrue(waitFor(next(main), "Sales squad"));

        Activity other = ContactsTestHelp.switchUser(main, "wangfang", "Demo Co");
        GroupSettingActivity.invoke(other, "61002", "Sales squad", null);
        Activity mine = next(other);
        assertTrue(waitFor(mine, "Zhang Wei"));
        showFooter(mine);
        mine.findViewById(R.id.btn_footer).performClick();
        tap(mine, mine.getString(R.string.common_confirm));
        assertTrue(AppHost.runUntil(mine::isFinishing, 10000));
        other.findViewById(R.id.layout_groups).performClick();
        Activity left = next(other);
        assertTrue(waitFor(left, "Mobile project"));
        assertTrue(ContactsTestHelp.waitGone(left, "Sales squad"));
    }
}
