/*
 * Covers the recommended-program list and its detail screen, and the status that decides each
 * download button. apk gives the path a downloaded program is looked for under. install registers
 * a launchable package with a given label. A name with neither shows download, a name with an APK
 * file shows install, and a name with an installed app shows open. list builds the list screen and
 * waits for three rows, and detail builds the detail screen from an intent; ProgramDownloadTest
 * reuses all four helpers. The last test shows RecommendProgramUtil.checkProgramStatus returning 0
 * with nothing present and 2 when an app is installed even though an APK also exists.
 */
package com.obnevel.shyfunny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.obnevel.modle.Program;
import com.obnevel.util.RecommendProgramUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ProgramTest extends ServerTest {

    /**
     * The file is xiudou_app/<name>.apk under external storage; the tests create it empty to make
     * a program count as downloaded.
     */
    static File apk(String name) {
        return new File(Environment.getExternalStorageDirectory(), "xiudou_app/" + name + ".apk");
    }

    /**
     * Every call installs the same package name, com.example.installed, which the open buttons are
     * checked against; only the label changes, and it is set in nonLocalizedLabel.
     */
    static void install(String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        // The MAIN/LAUNCHER filter on the added activity is what lets the package manager find a
        // launch intent for this package.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);
    }

    static ProgramActivity list() {
        // visible() attaches the screen to a window, so the ListView creates its row views;
        // waitFor then holds until three rows exist.
        ProgramActivity activity = Robolectric.buildActivity(ProgramActivity.class).setup().visible().get();
        ListView list = activity.findViewById(R.id.lv_program);
        waitFor(() -> list.getChildCount() == 3);
        return activity;
    }

    static ProgramDetailActivity detail(Intent intent) {
        return Robolectric.buildActivity(ProgramDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theListShowsEachProgramWithItsStatusAndOpensItsDetail() throws Exception {
        // The APK file and the installed app are set up before the list is built, so the rows read
        // these statuses when they are created.
        apk("心灵鸡汤").getParentFile().mkdirs();
        apk("心灵鸡汤").createNewFile();
        install("飞禽走兽");
        ProgramActivity activity = list();
        ListView list = activity.findViewById(R.id.lv_program);
        View row = list.getChildAt(0);
        assertEquals("逗趣相机", text(row, R.id.tv_name));
        // One line holds the score, the download count and the size of the program.
        assertEquals("4.5分  35620人下载     12.6M", text(row, R.id.tv_info));
        assertEquals("拍出你的逗比瞬间", text(row, R.id.tv_slogan));
        assertEquals("下载", text(row, R.id.bt_download));
        assertEquals("安装", text(list.getChildAt(1), R.id.bt_download));
        assertEquals("打开", text(list.getChildAt(2), R.id.bt_download));

        // Tapping a row's body opens the detail screen with that row's Program; row 0 is the
        // program with id 1.
        row.findViewById(R.id.rl_program).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, ((Program) opened.getSerializableExtra("program")).id);

        // The install button opens the downloaded APK's file URI, and the open button launches the
        // installed package.
        list.getChildAt(1).findViewById(R.id.bt_download).performClick();
        assertEquals(Uri.fromFile(apk("心灵鸡汤")), shadowOf(activity).getNextStartedActivity().getData());
        list.getChildAt(2).findViewById(R.id.bt_download).performClick();
        assertEquals("com.example.installed", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void theDetailShowsTheProgram() {
        ProgramActivity activity = list();
        ((ListView) activity.findViewById(R.id.lv_program)).getChildAt(0).findViewById(R.id.rl_program).performClick();
        ProgramDetailActivity detail = detail(shadowOf(activity).getNextStartedActivity());
        View screen = detail.getWindow().getDecorView();
        assertEquals("逗趣相机", text(screen, R.id.tv_author));
        assertEquals("逗趣工作室", text(screen, R.id.tv_developer));
        assertEquals("摄影,娱乐", text(screen, R.id.tv_category));
        assertEquals("android", text(screen, R.id.tv_supportedPltf));
        // The rating is a float, so it is compared within 0.01.
        assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.rb_score)).getRating(), 0.01);
        assertEquals("(1280次评分)", text(screen, R.id.tv_scoreTimes));
        assertEquals("给照片加上各种搞笑贴纸和表情，一键分享给好友。", text(screen, R.id.tv_descpt));
        // Three screenshots of the program are in the grid.
        assertEquals(3, ((GridView) detail.findViewById(R.id.gv_images)).getAdapter().getCount());
        assertEquals("立即下载", text(screen, R.id.bt_download));
    }

    @Test
    public void theDetailInstallsADownloadedApkAndOpensAnInstalledApp() throws Exception {
        Program program = new Program();
        program.name = "心灵鸡汤";
        program.images = "";
        apk(program.name).getParentFile().mkdirs();
        apk(program.name).createNewFile();
        // The status is read when the screen is built, so an existing APK makes the button show
        // the install label.
        ProgramDetailActivity detail = detail(new Intent().putExtra("program", program));
        assertEquals("立即安装", text(detail.getWindow().getDecorView(), R.id.bt_download));
        detail.findViewById(R.id.bt_download).performClick();
        Intent installer = shadowOf(detail).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(Uri.fromFile(apk(program.name)), installer.getData());

        // A fresh detail screen is built after installing, because the one already built keeps the
        // status it read at creation.
        install(program.name);
        ProgramDetailActivity installed = detail(new Intent().putExtra("program", program));
        assertEquals("立即打开", text(installed.getWindow().getDecorView(), R.id.bt_download));
        installed.findViewById(R.id.bt_download).performClick();
        assertEquals("com.example.installed", shadowOf(installed).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void anUnknownProgramOrADeniedPermissionIsTold() {
        Program program = new Program();
        // The server has no program with id 99, so a tap on download ends in the not-found toast.
        program.id = 99;
        program.name = "没有这个应用";
        program.images = "";
        ProgramDetailActivity detail = detail(new Intent().putExtra("program", program));
        detail.findViewById(R.id.bt_download).performClick();
        waitFor(() -> "应用不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Id 2 is known, so the download asks for permission; when it is denied, the no-permission
        // toast shows, but the server has already counted the download for the program at index 1.
        program.id = 2;
        ProgramDetailActivity known = detail(new Intent().putExtra("program", program));
        known.findViewById(R.id.bt_download).performClick();
        waitFor(() -> shadowOf(known).getLastRequestedPermission() != null);
        known.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有存储权限，无法保存", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.programs.get(1).getAsJsonObject().get("realDownloadCount").getAsString());
    }

    @Test
    public void anInstalledAppWinsOverADownloadedFile() throws Exception {
        // Status 0 with neither file nor app, and status 2 once both exist, so an installed app
        // takes precedence over a downloaded file.
        assertEquals(0, RecommendProgramUtil.checkProgramStatus(RuntimeEnvironment.getApplication(), "逗趣相机"));
        apk("逗趣相机").getParentFile().mkdirs();
        apk("逗趣相机").createNewFile();
        install("逗趣相机");
        assertEquals(2, RecommendProgramUtil.checkProgramStatus(RuntimeEnvironment.getApplication(), "逗趣相机"));
    }
}
