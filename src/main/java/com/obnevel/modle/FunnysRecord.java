/*
 * LitePal row holding one page of a channel's jokes as a JSON string, together with a time value.
 */
package com.obnevel.modle;

import org.litepal.crud.DataSupport;

/**
 * 一个频道一页的笑话，以json保存
 */
public class FunnysRecord extends DataSupport {
    private String channelCode;
    private int page;
    private String json;
    private long time;

    /**
     * LitePal needs a no-argument constructor to build records from query results.
     */
    public FunnysRecord() {
    }

    public FunnysRecord(String channelCode, int page, String json, long time) {
        this.channelCode = channelCode;
        this.page = page;
        this.json = json;
        this.time = time;
    }

    public int getPage() {
        return page;
    }
}
