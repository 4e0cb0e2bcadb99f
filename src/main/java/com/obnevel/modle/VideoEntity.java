/*
 * Video details of a News item, reached through video_detail_info, with a cover image and
 * counters.
 */
package com.obnevel.modle;

import java.util.List;

public class VideoEntity {
    public ImageEntity detail_video_large_image;
    public String video_id;//视频id
    public int show_pgc_subscribe;
    public int direct_play;
    public int progress;
    public int video_type;
    public int video_watch_count;//视频观看次数
    public int video_preloading_flag;
    public String video_third_monitor_url;
    public int video_watching_count;//正在观看数量
    public int group_flags;
    /**
     * Elements are untyped, so Gson fills them with generic maps or primitives.
     */
    public List<?> video_url;
}
