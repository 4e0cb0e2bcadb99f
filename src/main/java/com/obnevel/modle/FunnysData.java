/*
 * One page of jokes in duanziVOList, with its media type and paging strings.
 */
package com.obnevel.modle;

import java.util.List;

public class FunnysData {
   public String mediaType;
    public String pageOn;
    public String pageSize;
    public List<Funnys> duanziVOList;


}
