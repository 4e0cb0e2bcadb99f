package com.obnevel.modle;

/**
 * Field names mirror the response's snake_case keys, so keep them unchanged.
 */
public class Comment {


    public String user_profile_image_url;//头像地址
    public long create_time;//创建时间
    public int digg_count;//赞数量
    public String user_name;//用户名
    public String text;//评论内容
}
