/*
 * Checks which items FunnysAdapter shows with the same view type, using five items that differ
 * only in media type.
 */
package com.obnevel.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.obnevel.modle.Funnys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FunnysAdapterTest {

    @Test
    public void nullAndUnknownMediaTypesTakeTheTextLayout() {
        List<Funnys> list = new ArrayList<>();
        // Order matters here: positions 0 to 4 are TEXT, null, VIDEO, IMAGE and GIF.
        for (String type : new String[]{"TEXT", null, "VIDEO", "IMAGE", "GIF"}) {
            Funnys funnys = new Funnys();
            funnys.mediaType = type;
            list.add(funnys);
        }
        FunnysAdapter adapter = new FunnysAdapter(RuntimeEnvironment.getApplication(), "recommend", false, list);
        // Null and VIDEO must share the text type, while IMAGE must differ from text and GIF must
        // differ from IMAGE.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(3));
        assertNotEquals(adapter.getItemViewType(3), adapter.getItemViewType(4));
    }
}
