/*
 * Holds a code and a content value, both kept as plain strings.
 */
package com.obnevel.modle;

public class NewsData {
    public String code;

    public String content;


}
