/*
 * Keeps the application context in a static field for code without its own Context, and sets up
 * the file downloader when the process starts.
 */
package com.obnevel.base;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

public class BaseApp extends Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        //下载器初始化
        FileDownloader.setup(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }
}
