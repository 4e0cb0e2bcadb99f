/*
 * Checks FunnysRecordHelper's per-channel page records stored with LitePal and its JSON parsing.
 * Records are kept per channel and page, and saving a page that exists replaces it.
 */
package com.obnevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obnevel.modle.Funnys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FunnysRecordHelperTest {

    @Test
    public void savingTheSamePageOverwritesIt() {
        FunnysRecordHelper.save("GIF", "[]", "1");
        FunnysRecordHelper.save("GIF", "[]", "2");
        FunnysRecordHelper.save("GIF", "[{\"id\":\"7\"}]", "1");
        FunnysRecordHelper.save("TEXT", "[]", "5");
        assertEquals(2, FunnysRecordHelper.getLastFunnysRecord("GIF").getPage());
        assertEquals(1, FunnysRecordHelper.getPreFunnysRecord("GIF", 2).getPage());
        assertNull(FunnysRecordHelper.getPreFunnysRecord("GIF", 1));
        assertEquals(2, FunnysRecordHelper.deleteFunnysRecord("GIF"));
        assertNull(FunnysRecordHelper.getLastFunnysRecord("GIF"));
        assertEquals(5, FunnysRecordHelper.getLastFunnysRecord("TEXT").getPage());
    }

    @Test
    public void storedJsonBecomesFunnys() {
        // Two JSON objects give two Funnys in order; fields are read by name, and the second
        // object has no mediaType.
        List<Funnys> list = FunnysRecordHelper.convertToFunnysList("[{\"id\":\"7\",\"mediaType\":\"GIF\"},{\"id\":\"8\"}]");
        assertEquals(2, list.size());
        assertEquals("GIF", list.get(0).mediaType);
        assertEquals("8", list.get(1).id);
    }
}
