/*
 * Version-update details with every field, numbers and flags included, held as a string, so
 * comparing versions or checking forceUpgrade needs parsing first.
 */
package com.obnevel.modle;

public class VersionData {


    /**
     * content : 1、版本更新\n2、bug修复
     * currentVersion : 4.0.0
     * forceUpgradeMinVersion : 3.0.0
     * minVersion : 1.1.1
     * status : 1
     * updTime : 20170531
     * forceUpgrade : 1
     * targetVersion : 4.0.0
     */

    public String content;
    public String currentVersion;
    public String forceUpgradeMinVersion;
    public String minVersion;
    public String status;
    public String updTime;
    public String forceUpgrade;//是否强制更新
    public String targetVersion;
}
