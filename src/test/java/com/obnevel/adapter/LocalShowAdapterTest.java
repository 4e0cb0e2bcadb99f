/*
 * Lays out LocalShowAdapter's cells for one still image URL and one GIF URL from the test server
 * inside a live activity, then clicks each cell's image and inspects the view that latestPopup
 * returns.
 */
package com.obnevel.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnevel.shyfunny.AboutActivity;
import com.obnevel.shyfunny.R;
import com.obnevel.shyfunny.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class LocalShowAdapterTest extends ServerTest {

    @Test
    public void eachPictureHasACellThatOpensItsViewer() {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new LocalShowAdapter(host, Arrays.asList(server.url() + "files/pic1.jpg", server.url() + "files/gif1.gif")));
        host.setContentView(list);
        // Runs pending main-thread work so the RecyclerView lays out its children before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());

        list.getChildAt(1).findViewById(R.id.iv_img).performClick();
        // The GIF cell must open a viewer with a play button and no share or save row.
        View gifViewer = latestPopup();
        assertNotNull(gifViewer.findViewById(R.id.iv_play));
        assertEquals(View.GONE, gifViewer.findViewById(R.id.ll_share_save).getVisibility());

        // The still image cell must open a viewer with an image view instead.
        list.getChildAt(0).findViewById(R.id.iv_img).performClick();
        assertNotNull(latestPopup().findViewById(R.id.iv_show));
    }
}
