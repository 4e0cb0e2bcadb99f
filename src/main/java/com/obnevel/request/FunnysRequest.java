/*
 * Holds the paging and search fields of a jokes request. It can turn them into JSON text or into a
 * string map of query parameters.
 */
package com.obnevel.request;

import com.google.common.collect.Maps;
import com.google.gson.Gson;

import java.util.Map;

public class FunnysRequest {

    public String type;
    public String pageOn;
    public String pageSize;
    public String searchKey;

    public FunnysRequest(String type, String pageOn,String pageSize,String searchKey) {
        this.type = type;
        this.pageOn = pageOn;
        this.pageSize=pageSize;
        this.searchKey=searchKey;
    }

    @Override
    public String toString() {
        // A new Gson instance serialises the public fields, giving JSON such as
        // {"type":"1","pageOn":"2",...}.
        return new Gson().toJson(this);
    }





    public Map<String, String> params() {
        // The map always has four keys. A null field is stored as a null value, because the map is
        // a HashMap.
        Map<String, String> params = Maps.newHashMap();
        params.put("type", type);
        params.put("pageOn", pageOn);
        params.put("pageSize", pageSize);
        params.put("searchKey", searchKey);

        return params;
    }

}
