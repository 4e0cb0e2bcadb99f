/*
 * Checks the image popup opened from search results and GIF playback in a row. In the server's
 * posts, row 1 holds a picture and row 2 a GIF. Tapping the picture's iv_img shows a popup whose
 * zoomable iv_show loads the image. Saving asks for write-storage permission: a denial gives a
 * toast, and a grant writes a JPEG and reports its path in a toast.
 */
package com.obnevel.shyfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@Config(qualifiers = "h1000dp")
public class PicturesTest extends ServerTest {
    /**
     * Passed back to onRequestPermissionsResult together with request code 1, and also compared
     * with the permission the activity asked for.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void aPictureOpensZoomableAndIsSavedWhenAllowed() {
        SearchDetailActivity activity = SearchTest.searchFor("笑");
        waitFor(() -> SearchTest.row(activity, 1) != null);
        SearchTest.row(activity, 1).itemView.findViewById(R.id.iv_img).performClick();
        View popup = latestPopup();
        SubsamplingScaleImageView zoomable = popup.findViewById(R.id.iv_show);
        waitFor(zoomable::hasImage);

        popup.findViewById(R.id.tv_pop_save).performClick();
        assertEquals(STORAGE[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有存储权限，无法保存", ShadowToast.getTextOfLatestToast());

        // Saving runs off the main thread, so waitFor polls until the success toast appears.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
        // The file path is the part of the toast after its fixed prefix; the file must be in
        // shyFunny under external storage, have a name of digits plus ".jpg" and be non-empty.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功，图片所在文件夹:".length()));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "shyFunny"), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d+\\.jpg") && saved.length() > 0);

        // Sharing from the popup opens a dialog rather than starting an activity directly.
        popup.findViewById(R.id.tv_pop_share).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aGifPlaysWithProgressAndOpensItsViewer() {
        SearchDetailActivity activity = SearchTest.searchFor("笑");
        waitFor(() -> SearchTest.row(activity, 2) != null);
        View row = SearchTest.row(activity, 2).itemView;
        View play = row.findViewById(R.id.iv_play);
        play.performClick();
        // The play button is hidden once the GIF starts; having no toast shows that no error
        // message was given.
        waitFor(() -> play.getVisibility() == View.GONE);
        assertNull(ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.iv_img).performClick();
        View popup = latestPopup();
        // A GIF opens a popup with a play view and no zoomable iv_show.
        assertNotNull(popup.findViewById(R.id.iv_play));
        assertNull(popup.findViewById(R.id.iv_show));
    }
}
