package com.obnevel.modle;

/**
 * Plain holder; a missing key leaves its field null or zero.
 */
public class TipEntity {

    public String type;//类型
    public String open_url;//打开连接
    public String download_url;//下载连接
    public String package_name;//包名
    public String web_url;//网页链接
    public String display_info;//提示信息
    public int display_duration;//显示时长
    public String display_template;//显示模版
    public String app_name;//app名称
}
