package com.belvavik.olinking.application.meeting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Meetings (screens only, no server side): the list opens its search and a meeting; the
 * meeting opens its summary, its code and the leave request, each showing its layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingScreensTest {

    @Test
    public void meetingScreensLeadToEachOther() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        // the entrance a module of the Applications tab would carry
        Activity meetings = AppHost.start(new Intent(main, IntentUtils.transformActivity("MyMeetingsActivity")));

        AppHost.tap(meetings.findViewById(R.id.tv_search));
        assertEquals(MeetingSearchActivity.class.getName(), opened(meetings).getClass().getName());

        RecyclerView list = meetings.findViewById(R.id.rv_list);
        assertEquals(10, list.getAdapter().getItemCount());
        AppHost.tap(list.getChildAt(0));
        Activity meeting = opened(meetings);
        assertEquals(ViewMeetingActivity.class, meeting.getClass());

        RecyclerView header = meeting.findViewById(R.id.rv_meeting_detail);
        AppHost.tap(header.getChildAt(0).findViewById(R.id.siv_summary));
        assertEquals(MeetingSummaryActivity.class, opened(meeting).getClass());

        assertEquals(ViewMeetingCodeActivity.class, pick(meeting, 0).getClass());
        assertEquals(MeetingLeaveActivity.class, pick(meeting, 2).getClass());
    }

    /** Shows the screen the activity just started and checks its layout is up. */
    private static Activity opened(Activity from) throws Exception {
        AppHost.idle();
        Activity next = AppHost.start(AppHost.nextStarted(from));
        View content = next.findViewById(android.R.id.content);
        assertEquals(1, ((android.view.ViewGroup) content).getChildCount());
        return next;
    }

    /** Picks an item of the meeting's action menu (title's right icon). */
    private static Activity pick(Activity meeting, int position) throws Exception {
        AppHost.tap(meeting.findViewById(R.id.title_view_meeting_detail).findViewById(R.id.ib_right));
        ListView menu = meeting.findViewById(R.id.select_view).findViewById(R.id.lsv_status);
        AppHost.tapItem(menu, position);
        return opened(meeting);
    }
}
