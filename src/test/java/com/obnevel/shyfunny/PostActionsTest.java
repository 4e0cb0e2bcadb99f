/*
 * Checks the like, dislike and share actions on search rows against the counts FunnyServer keeps
 * in server.posts. Each action is checked twice: in the row's count text and in the post's field
 * on the server, through serverCount.
 */
package com.obnevel.shyfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h1000dp")
public class PostActionsTest extends ServerTest {

    /**
     * Reads field count of the post at index post in the server's JSON list, as a string.
     */
    private String serverCount(int post, String count) {
        return server.posts.get(post).getAsJsonObject().get(count).getAsString();
    }

    @Test
    public void likeCountsOnceAndARefusalIsTold() {
        SearchDetailActivity activity = SearchTest.searchFor("笑");
        waitFor(() -> SearchTest.row(activity, 0) != null);
        View row = SearchTest.row(activity, 0).itemView;

        row.findViewById(R.id.ly_do_good).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21", text(row, R.id.tv_xd_good));
        assertEquals("21", serverCount(0, "good"));

        ((RecyclerView) activity.findViewById(R.id.rv_news)).getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21", text(SearchTest.row(activity, 0).itemView, R.id.tv_xd_good));

        // A second like on the same post is refused at once with a toast, and the server count
        // stays 21, so no request was counted.
        SearchTest.row(activity, 0).itemView.findViewById(R.id.ly_do_good).performClick();
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals("21", serverCount(0, "good"));

        // With the server stopped, the dislike request fails: the failure toast appears and the
        // shown count stays 0.
        server.stop();
        SearchTest.row(activity, 0).itemView.findViewById(R.id.ly_do_bad).performClick();
        waitFor(() -> "踩失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(SearchTest.row(activity, 0).itemView, R.id.tv_xd_bad));
    }

    @Test
    public void shareOpensTheShareWithThePictureAndCounts() {
        SearchDetailActivity activity = SearchTest.searchFor("笑");
        waitFor(() -> SearchTest.row(activity, 1) != null);
        View row = SearchTest.row(activity, 1).itemView;

        row.findViewById(R.id.ly_do_share).performClick();
        // Picks the first item of the share dialog; the intent that is started carries the actual
        // send intent in EXTRA_INTENT, whose text holds the post's words and its picture URL.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("我家的猫学会了开冰箱"));
        assertTrue(text.contains(server.url() + "files/pic1.jpg"));

        // The share count is updated once the server replies, so the test waits for it in the row
        // before checking the server.
        waitFor(() -> "3".equals(text(row, R.id.tv_xd_share)));
        assertEquals("3", serverCount(1, "shareCount"));
    }
}
