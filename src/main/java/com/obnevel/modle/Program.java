package com.obnevel.modle;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so changing the fields changes the computed ID and
 * breaks copies serialized earlier.
 */
public class Program implements Serializable{

    public int id;

    public String name;//项目名

    public String updTime;	//更新日期

    public String status;//状态

    public String developer;	//开发者

    public float score;	//评分

    public String scoreTimes;	//评分次数

    public String sysUserId;		//系统用户id

    public String images;	//图片文字列表(,)分开

    public String iconDownloadUrl;	//icon下载地址

    public String downloadUrl;	//下载地址

    public String slogan;	//标语

    public String descpt;	//描述

    public String category;	//分类标签(,)分开

    public String size;	//大小(M)

    public String supportedPltf;//支持的平台 win/android/及格式

    public String downloadCount;//虚假下载次数(用来展示)

    public String realDownloadCount;//真实下载次数(用来统计)


}
