/*
 * Model for one feed item, filled field by field from JSON. group_id and item_id identify the
 * article when its detail or comments are fetched, and toString dumps the item as JSON.
 */
package com.obnevel.modle;

import com.google.gson.Gson;

import java.util.List;

public class News {

    public long behot_time;//时间戳
    public int video_duration;//视频时长
    public VideoEntity video_detail_info;
    public ImageEntity middle_image;//相关图
    public String tag;
    public boolean has_video;//是否有视频
    public int hot;//热门度
    public int video_style;
    public UserEntity user_info;//用户信息
    public int gallary_image_count;//图集数量
    public int comment_count;//评论数量
    public int article_type;
    public String article_url;//文章链接
    public String url;
    public boolean has_image;//是否有图片
    public String group_id;//组id 文章详情点击的时候要用
    public String title;//标题
    public String item_id;//条目id 文章详情点击的时候要用
    public String source;//来源信息
    /**
     * Separate from middle_image; Gson leaves it null when the JSON has no such key.
     */
    public List<ImageEntity> image_list;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
