/*
 * Callback for a permission request: onGranted on success, or onDenied with the refused
 * permissions.
 */
package com.obnevel.listener;

import java.util.List;

public interface PermissionListener {

    /**
     * 表示授权成功
     */
    void onGranted();

    /**
     * 表示拒绝授权，以及被拒绝权限列表
     * @param deniedList
     */
    void onDenied(List<String> deniedList);

}
