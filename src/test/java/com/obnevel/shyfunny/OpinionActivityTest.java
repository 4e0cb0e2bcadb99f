/*
 * Submits feedback text on the opinion screen against the test server, then checks what the server
 * stored, which toast was shown and whether the screen closed.
 */
package com.obnevel.shyfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class OpinionActivityTest extends ServerTest {

    /**
     * Each call builds a new activity, types the text and presses submit.
     */
    private OpinionActivity submit(String text) {
        OpinionActivity activity = Robolectric.setupActivity(OpinionActivity.class);
        ((EditText) activity.findViewById(R.id.et_opinion)).setText(text);
        activity.findViewById(R.id.bt_opinion).performClick();
        return activity;
    }

    @Test
    public void feedbackIsKeptAndTheScreenCloses() {
        OpinionActivity activity = submit("希望多一些猫的段子");
        waitFor(activity::isFinishing);
        assertEquals(Collections.singletonList("希望多一些猫的段子"), server.feedback);
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackShowsTheServerMessageAndStays() {
        OpinionActivity activity = submit("");
        // The empty-text message is expected to come from the server reply, so the test waits for
        // that toast instead of checking at once.
        waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(server.feedback.isEmpty());
    }
}
