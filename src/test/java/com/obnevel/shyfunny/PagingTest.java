/*
 * Drives paging on SearchDetailActivity's RecyclerView and checks which page numbers LitePal keeps
 * as FunnysRecord rows for the channel "searchKey". Each test starts a search through
 * SearchTest.searchFor and uses ServerTest.waitFor until the first page of 10 rows shows. It then
 * scrolls, pulls down or calls the activity's callbacks directly, and compares the row count with
 * savedPages. Reaching row 9 adds page 2, giving 12 rows and stored pages [1, 2], and pulling down
 * at the top goes back to 10 rows and [1]. The TabBar subscriber on the default EventBus collects
 * the events that end a tab-tap refresh.
 */
package com.obnevel.shyfunny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chaychan.library.BottomBarItem;
import com.google.gson.JsonObject;
import com.obnevel.event.TabRefreshCompletedEvent;
import com.obnevel.event.TabRefreshEvent;
import com.obnevel.modle.FunnysRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PagingTest extends ServerTest {

    /** Stands for the tab bar that waits for a tab tap's refresh to end. */
    public static class TabBar {
        /**
         * Only read by waitFor in aHomeTabTapRefreshesAndReportsWhenDone, which expects exactly
         * one event for one refresh.
         */
        final List<TabRefreshCompletedEvent> completed = new ArrayList<>();

        /**
         * With EventBus's default thread mode this runs on whichever thread posts the event.
         */
        @Subscribe
        public void onRefreshCompleted(TabRefreshCompletedEvent event) {
            completed.add(event);
        }
    }

    /**
     * Page numbers of every record stored under "searchKey", in the order the query returns them;
     * the assertions compare this list as it comes, so the order counts as well as the contents.
     */
    private static List<Integer> savedPages() {
        List<Integer> pages = new ArrayList<>();
        for (FunnysRecord record : DataSupport.where("channelCode = ?", "searchKey").find(FunnysRecord.class)) {
            pages.add(record.getPage());
        }
        return pages;
    }

    /**
     * One synthetic drag at x 100, all with the same timestamp: down at y 50, moves to 80 and 400,
     * and up at 400, which spans 350 pixels. It goes through dispatchTouchEvent, so the refresh
     * layout's own touch handling decides whether a refresh starts.
     */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {50, 80, 400, 400};
        for (int i = 0; i < actions.length; i++) {
            // The arguments are downTime, eventTime, action, x, y and metaState.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
        }
    }

    /**
     * Idling the main looper after the jump lets layout and scroll listeners run before the caller
     * waits; scrolling to position 9, the last of 10 rows, is what asks for the next page.
     */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Up to the top and down to the end again, the way a finger drags it. */
    private static void scrollUpAndDown(RecyclerView list) {
        // Deltas this large stop at the list's ends, so the list goes to the top and then back to
        // the bottom, reaching the end again by a fresh downward scroll.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The condition turns true only by the wall clock, so waitFor keeps running queued and delayed
     * work for 500 ms; tests use it to show that something did not happen in that time.
     */
    private static void idleAWhile() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void theEndLoadsTheNextPageAndPullingDownReloadsPageOne() {
        SearchDetailActivity activity = SearchTest.searchFor("笑");
        RecyclerView list = activity.findViewById(R.id.rv_news);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList(1), savedPages());

        // Reaching the last row loads page 2: 10 + 2 = 12 rows, and both pages are stored.
        scrollTo(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(Arrays.asList(1, 2), savedPages());

        scrollTo(list, 0);
        // Pulling down from the top reloads page 1 only, so the list drops back to 10 rows and the
        // page-2 record is gone.
        pullDown(activity.findViewById(R.id.refresh_layout));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList(1), savedPages());
    }

    @Test
    public void withoutNetworkTheTipShowsAndNothingIsAskedUntilItIsBack() {
        SearchDetailActivity activity = SearchTest.searchFor("笑");
        RecyclerView list = activity.findViewById(R.id.rv_news);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The current NetworkInfo is kept so that it can be restored later; with the active
        // network set to null the app sees no connection.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Both a pull-down and a reach-the-end happen while offline; afterwards the tip view shows
        // the no-network text and the list still has 10 rows, so neither gesture added any.
        pullDown(activity.findViewById(R.id.refresh_layout));
        scrollTo(list, 9);
        idleAWhile();
        assertEquals("网络不可用，请检查网络设置", text(activity.getWindow().getDecorView(), R.id.tip_view));
        assertEquals(10, list.getAdapter().getItemCount());

        // back online, but the server fails the page
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // An empty JsonObject appended to the server's post list; while it is there, scrolling to
        // the end again leaves the count at 10.
        JsonObject broken = new JsonObject();
        server.posts.add(broken);
        scrollUpAndDown(list);
        idleAWhile();
        assertEquals(10, list.getAdapter().getItemCount());

        // With the empty entry removed, the same scroll loads page 2 and the list reaches 12,
        // showing that the failed attempt did not stop later paging.
        server.posts.remove(broken);
        scrollUpAndDown(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aMissingPageEndsLoadingAndKeepsTheList() {
        SearchDetailActivity activity = SearchTest.searchFor("笑");
        RecyclerView list = activity.findViewById(R.id.rv_news);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // The load-more callback is given null data for page "2"; the user gets the
        // no-more-content toast instead of new rows.
        activity.onGetFunnysListSuccess(null, "", "2");
        assertEquals("暂时没有更多内容了", ShadowToast.getTextOfLatestToast());
        // A refresh callback with null data for page "1" leaves the 10 rows on screen and the
        // stored pages at [1], so a null result clears neither.
        activity.onRefreshFunnysListSuccess(null, "", "1");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList(1), savedPages());
    }

    @Test
    public void aHomeTabTapRefreshesAndReportsWhenDone() {
        SearchDetailActivity activity = SearchTest.searchFor("笑");
        waitFor(() -> SearchTest.row(activity, 0) != null);
        TabBar tabBar = new TabBar();
        // The finally block unregisters the subscriber, because the default EventBus lives on
        // after this test.
        EventBus.getDefault().register(tabBar);
        try {
            activity.onRefreshEvent(new TabRefreshEvent("searchKey", true, new BottomBarItem(activity)));
            waitFor(() -> tabBar.completed.size() == 1);
        } finally {
            EventBus.getDefault().unregister(tabBar);
        }
    }
}
