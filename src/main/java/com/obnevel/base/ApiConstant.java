/*
 * Holds the app's server base address and a fixed list of keyword labels.
 */
package com.obnevel.base;

import com.google.common.collect.Lists;

import java.util.List;

public class ApiConstant {
    //服务器地址
    public static final  String BASE_SERVER_URL="http://203.0.113.6:9090/";
    public static final List<String> BASE_KEYWORD=Lists.newArrayList("段子手","羞羞的福利","逗逗的小图","最羞逗","飞禽走兽","心灵鸡汤");


}
