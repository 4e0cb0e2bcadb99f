/*
 * Base for screens that follow a fixed startup sequence: set the layout, bind views, create the
 * presenter, then run the subclass's view, data and listener hooks in that order. On destroy it
 * unbinds views and cancels the presenter's pending requests. It also wraps runtime permission
 * requests, reporting the outcome to one listener kept across the system callback.
 */
package com.obnevel.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.obnevel.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends BasePresenter> extends Activity {
    protected P mPresenter;
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and the presenter is made before
        // initView so the hooks below can use it.
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        initView();
        initData();
        initListener();
    }

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            // Guarded because subclasses may return null from createPresenter.
            mPresenter.onUnsubscribe();
        }
    }

    /**
     * 申请运行时权限，只申请还没有的权限
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener permissionListener) {
        // Only the latest listener is kept; a second request made before the first result arrives
        // replaces it.
        mPermissionListener = permissionListener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // When every permission is already granted, the listener is told at once and no system
        // dialog is shown.
        if (permissionList.isEmpty()) {
            permissionListener.onGranted();
        } else {
            // Request code 1 is the value onRequestPermissionsResult filters on.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so neither callback fires.
        if (requestCode != 1 || mPermissionListener == null || grantResults.length == 0) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        // grantResults lines up with permissions by index; for example, results [granted, denied]
        // for [A, B] report only B as denied.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (deniedPermissions.isEmpty()) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(deniedPermissions);
        }
    }
}
