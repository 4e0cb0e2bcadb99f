/*
 * Shows one recommended app passed in by intent and lets the user download, install or open it.
 * initData fills the views from the Program extra and registers a receiver for progress
 * broadcasts. It also requests the download at once when the intent asks for it. onResume chooses
 * the button's action from checkProgramStatus. The presenter's success callback asks for storage
 * permission and then starts a FileDownloader task that writes to appFile. Each task's
 * notification item posts progress to the status bar and also as a broadcast, which returns
 * through update(). When the notification is destroyed, the button is reset and a completed file
 * is opened with the package installer.
 */
package com.obnevel.shyfunny;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obnevel.adapter.ProgramImagesAdapter;
import com.obnevel.base.BaseActivity;
import com.obnevel.listener.PermissionListener;
import com.obnevel.modle.Program;
import com.obnevel.modle.Result;
import com.obnevel.presenter.ProgramDownloadPresenter;
import com.obnevel.util.DownloadProgressReceiver;
import com.obnevel.util.GlideUtils;
import com.obnevel.util.RecommendProgramUtil;
import com.obnevel.util.UIUtils;
import com.obnevel.view.IProgramDownLoadView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import flyn.Eyes;

import java.io.File;
import java.util.List;

public class ProgramDetailActivity extends BaseActivity<ProgramDownloadPresenter> implements IProgramDownLoadView, DownloadProgressReceiver.Message {
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.bt_download)
    Button btDownload;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_developer)
    TextView tvDeveloper;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_category)
    TextView tvCategory;
    @Bind(R.id.tv_supportedPltf)
    TextView tvSupportedPltf;
    @Bind(R.id.rb_score)
    RatingBar rbScore;
    /**
     * Set from the intent in initData and read by almost every later method, so initData must run
     * before them.
     */
    Program mProgram;
    @Bind(R.id.tv_scoreTimes)
    TextView tvScoreTimes;
    @Bind(R.id.gv_images)
    GridView gvImages;
    ProgramImagesAdapter mProgramImagesAdapter;
    @Bind(R.id.tv_descpt)
    TextView tvDescpt;
    /**
     * 0 means no task is running. It holds the FileDownloader id while a task runs and goes back
     * to 0 in destroyNotification, which stops a second tap from starting a duplicate task.
     */
    private int downloadId = 0;
    /**
     * When the intent passes true for "download", initData starts the download request itself
     * instead of waiting for a tap.
     */
    boolean isDownload=false;
    /**
     * Absolute apk path shared by the download target and both install intents, so all of them
     * point at the same file.
     */
    String appFile;
    /**
     * Registered in initData and unregistered in onDestroy; it delivers progress to update().
     */
    DownloadProgressReceiver mDownloadProgressReceiver;

    @Override
    public void initView() {
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.a));
    }

    @Override
    public void initData() {
        // The extra is required: each following line dereferences mProgram.
        mProgram = (Program) getIntent().getSerializableExtra("program");
        isDownload = getIntent().getBooleanExtra("download", false);
        tvAuthor.setText(mProgram.name);
        GlideUtils.load(this, mProgram.iconDownloadUrl, ivIcon, R.color.divider);
        tvDeveloper.setText(mProgram.developer);
        tvCategory.setText(mProgram.category);
        tvName.setText(mProgram.name);
        tvDescpt.setText(mProgram.descpt);
        tvSupportedPltf.setText(mProgram.supportedPltf);
        // For example, scoreTimes 12 is shown as "(12次评分)".
        tvScoreTimes.setText("(" + mProgram.scoreTimes + "次评分)");
        rbScore.setRating(mProgram.score);
        // images holds semicolon-separated entries; for example "a.png;b.png" gives two grid
        // cells, and String.split drops trailing empty entries.
        mProgramImagesAdapter = new ProgramImagesAdapter(this, mProgram.images.split(";"));
        gvImages.setAdapter(mProgramImagesAdapter);
        // File.getName keeps only the last path segment, so a name such as "x/y" produces "y.apk"
        // directly inside the xiudou_app folder on external storage.
        appFile = Environment.getExternalStorageDirectory().getPath() + File.separator + "xiudou_app" + File.separator + new File(mProgram.name + ".apk").getName();

        mDownloadProgressReceiver = new DownloadProgressReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("recommend_app_download_progress");
        registerReceiver(mDownloadProgressReceiver, intentFilter);
        mDownloadProgressReceiver.setMessage(this);
        // Auto-start happens only for status 0, the same value for which onResume offers the
        // download action.
        if (isDownload && RecommendProgramUtil.checkProgramStatus(this,mProgram.name)==0) {
            mPresenter.getProgramDownloadResult(mProgram.id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the status is checked again after returning from the installer
        // or another app. setOnClickListener replaces any listener already on the button,
        // including the one from the view binder. Status values other than 0, 1 or 2 leave the
        // text and listener unchanged.
        switch (RecommendProgramUtil.checkProgramStatus(this,mProgram.name)){
            case 0:
                btDownload.setText("立即下载");
                btDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getProgramDownloadResult(mProgram.id);
                    }
                });
                break;
            case 1:
                btDownload.setText("立即安装");
                btDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the saved apk at appFile to the system installer via the
                        // package-archive MIME type.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(appFile)), "application/vnd.android.package-archive");
                        startActivity(intent);
                    }
                });
                break;
            case 2:
                btDownload.setText("立即打开");
                btDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecommendProgramUtil.startApplicationWithName(ProgramDetailActivity.this,mProgram.name);
                    }
                });
                break;
        }

    }

    @Override
    protected ProgramDownloadPresenter createPresenter() {
        return new ProgramDownloadPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_program_detail;
    }


    /**
     * The back view closes the screen; the download button asks the presenter, whose answer
     * arrives in onGetProgramDownLoadSuccess.
     */
    @OnClick({R.id.bt_download, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_download:
                 mPresenter.getProgramDownloadResult(mProgram.id);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetProgramDownLoadSuccess(Result result) {
        // Only code 0 goes on to the download; any other code shows the server's msg as a toast.
        if (result.code == 0) {
            requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                @Override
                public void onGranted() {
                    // Skips the start while a task is running, so granting permission again does
                    // nothing.
                    if (downloadId == 0) {
                        // start() returns the task id kept in downloadId; each task gets a
                        // notification listener that builds its own NotificationItem.
                        downloadId = FileDownloader.getImpl().create(mProgram.downloadUrl)
                                .setPath(appFile)
                                .setListener(new NotificationListener(new FileDownloadNotificationHelper<NotificationItem>()))
                                .start();
                        // Stays disabled until destroyNotification re-enables it.
                        btDownload.setEnabled(false);
                    }
                }
                @Override
                public void onDenied(List<String> deniedPermission) {
                    UIUtils.showToast(getString(R.string.write_storage_permission_deny));
                }
            });

        } else {
            UIUtils.showToast(result.msg);
        }
    }

    /**
     * Empty, so a failed request leaves the button and screen unchanged.
     */
    @Override
    public void onError() {

    }

    @Override
    public void update(String name, int progress) {
        // The broadcast name is the notification title, which create() sets to mProgram.name, so
        // only this program's task updates the button. For example, progress 42 shows "正在下载(42%)".
        if (mProgram.name.equals(name)) {
            btDownload.setText("正在下载(" + progress + "%)");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(mDownloadProgressReceiver);

    }

    /**
     * Notification for one download task: a single builder is created here and reused on each show
     * call, so only the title, text, ticker and progress change.
     */
    public class NotificationItem extends BaseNotificationItem {
        NotificationCompat.Builder builder;
        PendingIntent pendingIntent;

        private NotificationItem(int id, String title, String desc) {
            super(id, title, desc);
            builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext());
            // Ongoing with minimum priority and lights only, so it stays in the shade without
            // sound while the task runs.
            builder.setDefaults(Notification.DEFAULT_LIGHTS).setOngoing(true).setPriority(Notification.PRIORITY_MIN)
                    .setContentTitle(getTitle())
                    .setContentText(desc)
                    .setSmallIcon(R.mipmap.ic_launcher);
        }

        @Override
        public void show(boolean statusChanged, int status, boolean isShowProgress) {
            // The float cast avoids integer division: sofar 512 of total 2048 gives 25. A total of
            // 0 (size not yet known) leaves 0 rather than dividing by zero.
            int progress = 0;
            if (getTotal() != 0) {
                progress = (int) ((float) getSofar() / getTotal() * 100);
            }
            builder.setContentTitle(getTitle() + "(" + progress + "%)").setContentText(getDesc());
            if (statusChanged) {
                builder.setTicker(getDesc());
            }
            // A false isShowProgress shows an indeterminate bar instead of sofar/total.
            builder.setProgress(getTotal(), getSofar(), !isShowProgress);
            getManager().notify(getId(), builder.build());
            // The action matches the filter registered in initData, and setPackage limits delivery
            // to this app.
            Intent intent = new Intent();
            intent.setAction("recommend_app_download_progress");
            intent.setPackage(FileDownloadHelper.getAppContext().getPackageName());
            intent.putExtra("name", getTitle());
            intent.putExtra("progress", progress);
            FileDownloadHelper.getAppContext().sendBroadcast(intent);
        }
    }

    /**
     * Gives each download task a NotificationItem and resets the screen when the task's
     * notification is removed.
     */
    private class NotificationListener extends FileDownloadNotificationListener {
        private static final String TAG = "NotificationListener";

        public NotificationListener(FileDownloadNotificationHelper helper) {
            super(helper);
        }

        protected BaseNotificationItem create(BaseDownloadTask task) {
            // The title must equal mProgram.name, because update() compares the broadcast name
            // against it.
            return new NotificationItem(task.getId(), mProgram.name, mProgram.slogan);
        }

        /**
         * Resetting downloadId to 0 allows a new download to start. Only a completed status opens
         * the installer; any other end state relabels the button for another download.
         */
        public void destroyNotification(BaseDownloadTask task) {
            super.destroyNotification(task);
            downloadId = 0;
            boolean completed = task.getStatus() == FileDownloadStatus.completed;
            if (completed) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(appFile)), "application/vnd.android.package-archive");
                startActivity(intent);
            }
            btDownload.setText(completed ? "立即安装" : "立即下载");
            btDownload.setEnabled(true);
        }
    }

}
