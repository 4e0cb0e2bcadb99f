/*
 * Opens the about screen, checks its title and version text, then checks that the back entry
 * finishes it.
 */
package com.obnevel.shyfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends ServerTest {

    @Test
    public void showsTitleAndVersionAndBackFinishes() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_author)).getText().toString());
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
