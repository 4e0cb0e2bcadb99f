/*
 * Drives SearchActivity's SearchView and checks the results on SearchDetailActivity. searchFor
 * types a key into the view's input, fires the search editor action, and checks that the started
 * intent targets SearchDetailActivity. It then builds that activity with the same intent and makes
 * it visible, so the RecyclerView lays out its rows. row returns the view holder at an adapter
 * position, or null while that position has not been laid out, which is why callers wait for it;
 * the other screen tests reuse both helpers.
 */
package com.obnevel.shyfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obnevel.searchview.SearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h1000dp")
public class SearchTest extends ServerTest {

    static SearchDetailActivity searchFor(String key) {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        SearchView searchView = search.findViewById(R.id.search_view);
        // The SearchView's child 1 is the text input and child 0 the back arrow clicked in
        // backArrowsCloseTheirScreens.
        EditText input = (EditText) searchView.getChildAt(1);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search screen only starts an activity here, so the detail screen is built from the
        // captured intent.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(SearchDetailActivity.class, detail).setup().visible().get();
    }

    static RecyclerView.ViewHolder row(SearchDetailActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rv_news)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aKeyShowsTheFirstPageOfItsPostsEachInItsLayout() {
        SearchDetailActivity activity = searchFor("笑");
        waitFor(() -> row(activity, 0) != null);
        // The header shows the key; the tip counts all 12 matches while the list holds only the
        // first page of 10.
        assertEquals("笑", text(activity.getWindow().getDecorView(), R.id.tv_author));
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_news)).getAdapter().getItemCount());
        assertEquals("找到与“笑”相关的12条内容", text(activity.getWindow().getDecorView(), R.id.tip_view));

        // Row 0 uses the text layout, with no iv_img; row 1 has an image but no play button, and
        // row 2 has a play button for its GIF.
        View textRow = row(activity, 0).itemView;
        assertNull(textRow.findViewById(R.id.iv_img));
        assertEquals("逗逗", text(textRow, R.id.tv_xd_user));
        assertEquals("2017-06-01 08:00", text(textRow, R.id.tv_xd_time));
        assertEquals("20", text(textRow, R.id.tv_xd_good));
        assertEquals("0", text(textRow, R.id.tv_xd_bad));
        assertEquals("0", text(textRow, R.id.tv_xd_share));
        assertNotNull(row(activity, 1).itemView.findViewById(R.id.iv_img));
        assertNull(row(activity, 1).itemView.findViewById(R.id.iv_play));
        assertNotNull(row(activity, 2).itemView.findViewById(R.id.iv_play));
    }

    @Test
    public void aKeyThatMatchesNothingKeepsTheList() {
        // When nothing matches, the no-more-content toast appears and the list stays empty.
        SearchDetailActivity activity = searchFor("没有这个词");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂时没有更多内容了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_news)).getAdapter().getItemCount());
    }

    @Test
    public void backArrowsCloseTheirScreens() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        SearchActivity other = Robolectric.setupActivity(SearchActivity.class);
        other.findViewById(R.id.tv_back).performClick();
        assertTrue(other.isFinishing());
        SearchDetailActivity detail = searchFor("猫");
        // Runs the main-looper work posted while the detail screen was set up, before its back
        // button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
