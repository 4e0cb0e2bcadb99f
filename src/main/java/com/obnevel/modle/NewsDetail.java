/*
 * Article detail model carried in getNewsDetail's ResultResponse, with the author in a nested
 * MediaUserBean.
 */
package com.obnevel.modle;

public class NewsDetail {

    public String content;
    public boolean is_pgc_article;
    public String title;
    public String url;
    public int video_play_count;
    public boolean is_original;
    public int publish_time;
    public String source;
    public String detail_source;
    /**
     * Null when the JSON has no media_user object.
     */
    public MediaUserBean media_user;

    public static class MediaUserBean {

        public String id;
        public String screen_name;
        public String avatar_url;
        public boolean no_display_pgc_icon;
    }
}
