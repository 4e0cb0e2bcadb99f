/*
 * Model for one joke entry, with every field kept as a String and toString rendering the object as
 * JSON through Gson. A nested enum pairs each media-type label with a numeric code.
 */
package com.obnevel.modle;

import com.google.gson.Gson;

public class Funnys {


    // 媒体类型
    // GIF, IMAGE, TEXT,""
    public enum mediaTypeEnum {
        /**
         * desc is the label text and code runs from 0 to 3 in declaration order; RECOMMEND's label
         * is empty.
         */
        RECOMMEND("", 0),
        GIF("GIF", 1),
        IMAGE("IMAGE", 2),
        TEXT("TEXT", 3);
        private String desc;
        private Integer code;

        public String getDesc() {
            return desc;
        }

        public Integer getCode() {
            return code;
        }


        mediaTypeEnum(String desc, Integer code) {
            this.desc = desc;
            this.code = code;
        }


    }

    public String mediaType;
    public String id;
    public String jid;
    public String status;
    public String type;
    public String userId;
    public String loginName;
    public String createTime;
    public String content;
    public String bigImage;
    public String smallImage;
    public String avatarImg;
    public String source;
    public String shareCount;
    public String good;
    public String bad;



    @Override
    public String toString() {
        // Builds a new Gson on each call, and Gson leaves null fields out of the output by
        // default.
        return new Gson().toJson(this);
    }


}
