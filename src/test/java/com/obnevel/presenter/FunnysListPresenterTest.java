/*
 * Runs FunnysListPresenter against the test server with a recording view: success callbacks
 * collect items and set answered, and errors set failed. Tests wait on those flags with waitFor.
 */
package com.obnevel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obnevel.base.BaseApp;
import com.obnevel.modle.Funnys;
import com.obnevel.shyfunny.ServerTest;
import com.obnevel.view.IFunnysListView;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FunnysListPresenterTest extends ServerTest {
    /**
     * JUnit makes a new instance for each test, so these start empty every time.
     */
    private final List<Funnys> received = new ArrayList<>();
    private boolean answered;
    private boolean failed;

    private FunnysListPresenter presenter;

    @Before
    public void createPresenter() {
        presenter = new FunnysListPresenter(new IFunnysListView() {
            @Override
            public void onGetFunnysListSuccess(List<Funnys> funnysList, String tipInfo, String pageOn) {
                received.addAll(funnysList);
                answered = true;
            }

            @Override
            public void onRefreshFunnysListSuccess(List<Funnys> funnysList, String tipInfo, String pageOn) {
                // Refresh results are recorded exactly like plain loads.
                onGetFunnysListSuccess(funnysList, tipInfo, pageOn);
            }

            @Override
            public void onError() {
                failed = true;
            }
        });
    }

    /**
     * Resets the recorders, loads page 1 of a channel and returns the distinct media types that
     * came back.
     */
    private Set<String> mediaTypesOf(String channelCode) {
        received.clear();
        answered = false;
        presenter.getFunnysList(channelCode, "1", "");
        waitFor(() -> answered);
        Set<String> types = new HashSet<>();
        for (Funnys funnys : received) types.add(funnys.mediaType);
        return types;
    }

    @Test
    public void onlyOtherChannelsAreSentAsTheMediaType() {
        // The mixed channels must return three media types, while a media type channel returns
        // only its own.
        assertEquals(3, mediaTypesOf("recommend").size());
        assertEquals(3, mediaTypesOf("searchKey").size());
        assertEquals(Set.of("GIF"), mediaTypesOf("GIF"));
    }

    @Test
    public void refreshStoresItsPageUnderTheChannel() {
        presenter.refreshFunnysList("TEXT", "2", "");
        waitFor(() -> answered);
        // Reads the preferences file directly to check that the refresh stored page 2 under the
        // channel's key.
        int page = BaseApp.getContext().getSharedPreferences("shyfunny", Context.MODE_PRIVATE).getInt("TEXT_randonLocal", 0);
        assertEquals(2, page);
    }

    @Test
    public void aFailedRequestReachesTheView() {
        // With the server stopped the request fails, and onError must fire with nothing received.
        server.stop();
        presenter.getFunnysList("recommend", "1", "");
        waitFor(() -> failed);
        assertTrue(received.isEmpty());
    }
}
