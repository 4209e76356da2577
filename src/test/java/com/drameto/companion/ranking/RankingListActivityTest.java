/*
 * Seeds Store with a known set of gift records, then checks RankingListActivity's podium, own rank
 * and list rows as the send/receive and day/week/month controls are switched. The records are
 * cleared first, so seeded history cannot change the order. One gift is backdated to the start of
 * the month, so some expected leaders depend on whether that instant falls in today or this week.
 * Calendar works this out at run time instead of fixing dates.
 */
package com.drameto.companion.ranking;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.drameto.companion.AppTestRunner;
import com.drameto.companion.BackendCalls;
import com.gxqz.yeban.R;
import java.util.Calendar;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class RankingListActivityTest {
    private static String text(RankingListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps id, then waits for the answer: the podium's first place shows top. */
    private static void show(RankingListActivity activity, int id, String top) {
        // Waits at least 300 ms of wall time as well as for the name, because the podium may still
        // show the previous choice's leader, which can equal the expected one and pass too early.
        activity.findViewById(id).performClick();
        long until = System.currentTimeMillis() + 300;
        AppTestRunner.idleUntil(() -> System.currentTimeMillis() > until && text(activity, R.id.tv_name_top_one).equals(top));
    }

    /** Ranks from today's gifts and one at the start of the month, without the seeded history. */
    @Test
    public void sendAndReceiveRanksByDayWeekAndMonthFromTheGiftsInTheStore() {
        Store.records.clear();
        BackendCalls.sendGift("10001", "10002", 2, 3);
        BackendCalls.sendGift("10004", "10001", 2, 2);
        BackendCalls.sendGift("10003", "10001", 2, 1);
        BackendCalls.sendGift("10003", "10001", 1, 5);
        BackendCalls.sendGift("10005", "10003", 1, 5);
        // Truncates now to local midnight, the start of the day window.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long day = start.getTimeInMillis();
        // With Monday as the first day, setting DAY_OF_WEEK moves back to this week's Monday; on a
        // Sunday that is six days back, where a Sunday-first calendar would move forward one day.
        start.setFirstDayOfWeek(Calendar.MONDAY);
        start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        long week = start.getTimeInMillis();
        // Restores today's midnight before going to the 1st, because the Monday step may have
        // changed the month.
        start.setTimeInMillis(day);
        start.set(Calendar.DAY_OF_MONTH, 1);
        // One second after midnight on the 1st keeps the record inside this month.
        long month = start.getTimeInMillis() + 1000;
        // sendGift returns the records it wrote, and rewriting their recordTime backdates this one
        // gift.
        for (Map<String, Object> record : BackendCalls.sendGift("10002", "10005", 3, 1)) {
            record.put("recordTime", month);
        }

        AppTestRunner.login("10001");
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        // month >= day only on the 1st of the month, when the backdated gift also counts as
        // today's and moves 星河 to first place.
        AppTestRunner.idleUntil(() -> text(activity, R.id.tv_name_top_one).equals(month >= day ? "星河" : "夜伴小白"));

        show(activity, R.id.tv_rank_sub_month, "星河");
        assertEquals("夜伴小白", text(activity, R.id.tv_name_top_two));
        assertEquals("月影", text(activity, R.id.tv_name_top_three));
        // The logged-in user 10001 must rank second in the monthly send ranking.
        assertEquals("No.2", text(activity, R.id.tv_me_no_rank));
        RecyclerView rows = activity.findViewById(R.id.rcy_ranking_list);
        // Measured and laid out by hand because the list has no window; 1000 by 3000 is tall
        // enough for both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        // Below the podium the list has two rows, and the second one shows rank 5.
        assertEquals(2, rows.getChildCount());
        assertEquals("5", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_no)).getText().toString());
        assertEquals("晚风", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("100", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_to_last_count)).getText().toString());
        // month >= week when the 1st falls on or after this Monday, so the backdated gift also
        // counts for the week.
        show(activity, R.id.tv_rank_sub_week, month >= week ? "星河" : "夜伴小白");
        // Switching to received ranks keeps the week period chosen before.
        show(activity, R.id.fl_receive_rank, month >= week ? "晚风" : "夜伴小白");
        show(activity, R.id.tv_rank_sub_month, "晚风");
        assertEquals("夜伴小白", text(activity, R.id.tv_name_top_two));
        assertEquals("No.2", text(activity, R.id.tv_me_no_rank));
        // Like the opening check, the daily leader changes only when today is the 1st.
        show(activity, R.id.tv_rank_sub_day, month >= day ? "晚风" : "夜伴小白");
    }
}
