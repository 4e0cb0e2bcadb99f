/*
 * Image reference holding its pixel size, a primary url, and url_list with further URL entries,
 * each wrapped in UrlListBeanX.
 */
package com.obnevel.modle;

import java.util.List;

public class ImageEntity {

    /**
     * height : 335
     * width : 501
     * uri : list/d25b00034e5a4eaa6c96
     * url_list : [{"url":"http://p3.pstatp.com/large/list/d25b00034e5a4eaa6c96"},{"url":"http://pb3.pstatp.com/large/list/d25b00034e5a4eaa6c96"},{"url":"http://pb9.pstatp.com/large/list/d25b00034e5a4eaa6c96"}]
     * url : http://p3.pstatp.com/large/list/d25b00034e5a4eaa6c96
     */

    public int height;
    public int width;
    public String uri;
    public String url;//图片地址
    /**
     * Each entry is a JSON object with a single url field rather than a bare string, which is why
     * the wrapper class exists.
     */
    public List<UrlListBeanX> url_list;

    public static class UrlListBeanX {
        /**
         * url : http://p3.pstatp.com/large/list/d25b00034e5a4eaa6c96
         */

        public String url;
    }
}
