/*
 * Stores and reads pages of list data in the LitePal database as FunnysRecord rows. Each row holds
 * a channel code, a page number, the page's items as a JSON string and the save time. Saving under
 * an existing channel and page updates that row rather than adding one. Lookups filter by channel
 * code, and convertToFunnysList turns a stored JSON string back into items.
 */
package com.obnevel.util;

import com.obnevel.modle.Funnys;
import com.obnevel.modle.FunnysRecord;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 操作数据库的帮助类
 */

public class FunnysRecordHelper {

    private static Gson mGson = new Gson();

    /**
     * 获取最后一条记录
     *
     * @param channelCode
     * @return
     */
    public static FunnysRecord getLastFunnysRecord(String channelCode) {
        // Returns null when the channel has no rows.
        return DataSupport.where("channelCode=?", channelCode).findLast(FunnysRecord.class);
    }

    public static int deleteFunnysRecord(String channelCode) {
        // Returns how many rows were removed, which is zero when none matched.
        return DataSupport.deleteAll(FunnysRecord.class, "channelCode=?", channelCode);
    }

    /**
     * 获取第一条记录
     *
     * @param channelCode
     * @return
     */
    public static FunnysRecord getFirstFunnysRecord(String channelCode) {
        return DataSupport.where("channelCode=?", channelCode).findFirst(FunnysRecord.class);
    }

    /**
     * 获取上一条记录
     *
     * @param channelCode
     * @param page        当前页的页码
     * @return
     */
    public static FunnysRecord getPreFunnysRecord(String channelCode, int page) {
        // For page 3 this queries page 2, returning null when no row matches and the first match
        // otherwise.
        List<FunnysRecord> funnysRecords = selectFunnysRecords(channelCode, page - 1);
        return ListUtils.isEmpty(funnysRecords) ? null : funnysRecords.get(0);
    }

    /**
     * 存储记录，同一频道同一页码的记录会被覆盖
     *
     * @param channelCode
     * @param funnysJson
     * @param pageOn
     */
    public static void save(String channelCode, String funnysJson, String pageOn) {

        // pageOn goes through Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException before anything is saved.
        FunnysRecord funnysRecord = new FunnysRecord(channelCode, Integer.parseInt(pageOn), funnysJson, System.currentTimeMillis());
        funnysRecord.saveOrUpdate("channelCode = ? and page = ?", channelCode, pageOn);
    }

    public static void saveByPage(String channelCode, String funnysJson, int page) {
        FunnysRecord funnysRecord = new FunnysRecord(channelCode, page, funnysJson, System.currentTimeMillis());
        funnysRecord.saveOrUpdate("channelCode = ? and page = ?", channelCode, String.valueOf(page));
    }

    /**
     * 查询指定频道和页码的记录
     *
     * @param channelCode
     * @return
     */
    private static List<FunnysRecord> selectFunnysRecords(String channelCode, int page) {
        return DataSupport.where("channelCode = ? and page = ?", channelCode, String.valueOf(page)).find(FunnysRecord.class);
    }

    /**
     * 数据库查出的jsonString转为List<Funnys>
     *
     * @param jsonString
     * @return
     */
    public static List<Funnys> convertToFunnysList(String jsonString) {
        // The anonymous TypeToken subclass carries the generic List<Funnys> type, so Gson builds
        // Funnys elements.
        return mGson.fromJson(jsonString, new TypeToken<List<Funnys>>() {
        }.getType());
    }
}
