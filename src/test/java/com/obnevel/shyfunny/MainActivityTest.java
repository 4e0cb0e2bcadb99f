/*
 * Drives the main screen through first start, the guide, each menu entry and sharing.
 */
package com.obnevel.shyfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.obnevel.util.SharedPreferencesMgr;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends ServerTest {

    /**
     * getNextStartedActivity returns intents in the order they were started, so each call gives
     * the next one not yet checked.
     */
    private static Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private MainActivity secondStart() {
        // Setting the flag skips the guide redirect, so the screen stays open.
        SharedPreferencesMgr.setBoolean("isFirstCome", true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertFalse(main.isFinishing());
        return main;
    }

    @Test
    public void firstStartShowsTheGuideAndEnteringRemembersIt() throws Exception {
        // Relies on isFirstCome being unset when the test begins.
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        assertTrue(first.isFinishing());
        assertEquals(NavActivity.class, nextStarted(first));

        NavActivity nav = Robolectric.setupActivity(NavActivity.class);
        ViewPager pager = nav.findViewById(R.id.vp_wellcome);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, ((ViewGroup) nav.findViewById(R.id.indicator)).getChildCount());
        View enter = nav.findViewById(R.id.bt_in);
        // The enter button stays hidden until the last of the five pages, index 4, is shown.
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class, nextStarted(nav));

        // After entering from the guide, a new main screen no longer redirects, which shows the
        // flag was stored.
        assertFalse(Robolectric.setupActivity(MainActivity.class).isFinishing());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MainActivity main = secondStart();
        // Share is left out because it opens a dialog rather than an activity.
        int[] entries = {R.id.tv_search, R.id.tv_program, R.id.tv_opinion, R.id.tv_about};
        Class<?>[] screens = {SearchActivity.class, ProgramActivity.class, OpinionActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i], nextStarted(main));
        }
    }

    @Test
    public void sharingTheAppHandsThePlatformsTextsOn() {
        MainActivity main = secondStart();
        main.findViewById(R.id.tv_share).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the second entry in the share dialog, then reads the send intent wrapped inside
        // the chooser.
        shadowOf(dialog).clickOnItem(1);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("别害羞，逗娘陪你玩", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("一大波逗逼"));
        assertTrue(text.endsWith("/download/shyfunny/app_dowmload/index.html"));
    }
}
