/*
 * Holds a video lookup response: a success flag, return code and description, plus nested text and
 * lists of link and download entries.
 */
package com.obnevel.response;

import com.google.gson.Gson;

import java.util.List;

public class VideoPathResponse {

    public boolean succ;
    public DataBean data;
    public int retCode;
    public String retDesc;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Payload of the response: a text field and a video object whose link and download lists use
     * separate but identical entry types.
     */
    public static class DataBean {

        public String text;
        public VideoBean video;

        public static class VideoBean {
            public List<LinkBean> link;
            public List<DownloadBean> download;

            /**
             * Each link entry carries its button label, a type string and a URL.
             */
            public static class LinkBean {

                public String buttonText;
                public String type;
                public String url;
            }

            public static class DownloadBean {

                public String buttonText;
                public String type;
                public String url;
            }
        }
    }
}
