/*
 * Application subclass that keeps itself as a static singleton and, at startup, sets up
 * preferences storage, KLog logging, the LitePal database, screen size and the analytics agent.
 * getInstance returns null until onCreate has run.
 */
package com.obnevel.base;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.obnevel.util.SharedPreferencesMgr;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import org.litepal.LitePalApplication;

public class MyApp extends BaseApp {
    public int screenW = 0;
    public int screenH = 0;
    private static MyApp instance;
    public SharedPreferences sharereferences;
    public SharedPreferences shareStartBanner;


    /**
     * 获取单例
     */

    public static MyApp getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        SharedPreferencesMgr.init(this, "shyfunny");
        KLog.init(false);
        LitePalApplication.initialize(getApplicationContext());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen size is read once, here, so screenW and screenH stay 0 until onCreate has run.
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;

        //需要调用友盟api接口!!!!!！！！！
        MobclickAgent.setScenarioType(getContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

    }


}
