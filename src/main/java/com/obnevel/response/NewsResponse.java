/*
 * Holds a news feed response: status flags, counts, the hint and message text, the NewsData
 * entries and a tip entity.
 */
package com.obnevel.response;

import com.obnevel.modle.NewsData;
import com.obnevel.modle.TipEntity;
import com.google.gson.Gson;

import java.util.List;

public class NewsResponse {
    public int login_status;
    public boolean has_more;
    public int show_et_status;
    public int feed_flag;
    public int action_to_last_stick;
    public int total_number;
    public String message;
    public boolean has_more_to_refresh;
    public String post_content_hint;
    public List<NewsData> data;
    public TipEntity tips;

    @Override
    public String toString() {
        // Prints the whole response as JSON through Gson, including the nested data list and tips.
        return new Gson().toJson(this);
    }
}
