/*
 * Runs a full download from the program list to the installer. The list's download button opens
 * the detail screen with the "download" extra set to true. The detail screen has the server count
 * the download and asks for storage permission, and once the permission is granted FileDownloader
 * fetches the APK and the installer is started. bindDownloadService has to run before any activity
 * starts, so that FileDownloader's bind to its service reaches a working binder. A TextWatcher
 * records every label the button shows, so progress labels seen in passing can be checked after
 * the final one.
 */
package com.obnevel.shyfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ListView;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Runs in its own JVM: FileDownloader's singletons outlive a test class. */
public class ProgramDownloadTest extends ServerTest {

    /** What Android does when the app binds FileDownloader's service. */
    private static void bindDownloadService() {
        // Registers the binder of a freshly created SeparateProcessService under that service's
        // ComponentName, so a bindService call from the app gets it back.
        Application app = RuntimeEnvironment.getApplication();
        Class<?> service = FileDownloadService.SeparateProcessService.class;
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                        .onBind(new Intent(app, service)));
    }

    @Test
    public void downloadFromTheListTellsTheServerAndInstallsTheApk() {
        bindDownloadService();
        ProgramActivity list = ProgramTest.list();
        ((ListView) list.findViewById(R.id.lv_program)).getChildAt(0).findViewById(R.id.bt_download).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("download", false));

        ProgramDetailActivity detail = ProgramTest.detail(opened);
        List<String> shown = new ArrayList<>();
        ((Button) detail.findViewById(R.id.bt_download)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Once permission has been requested, the server already shows realDownloadCount 1 for the
        // first program.
        waitFor(() -> shadowOf(detail).getLastRequestedPermission() != null);
        assertEquals("1", server.programs.get(0).getAsJsonObject().get("realDownloadCount").getAsString());
        // The permission is granted in the shadow as well as reported in the result, so later
        // permission checks by the app also see it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        waitFor(() -> shown.contains("立即安装"));
        // The message lists every label seen, and 100% must be among them, not only the final
        // label.
        assertTrue(shown.toString(), shown.contains("正在下载(100%)"));
        Intent installer = shadowOf(detail).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(Uri.fromFile(ProgramTest.apk("逗趣相机")), installer.getData());
        // The saved APK must have the same length as the server's file, so the download wrote
        // every byte.
        assertEquals(new File("stubs/server/files/app1.apk").length(), ProgramTest.apk("逗趣相机").length());
    }
}
