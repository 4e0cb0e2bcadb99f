/*
 * Holds the fields of a comment page response: a total count, a has-more flag and the comment
 * entries.
 */
package com.obnevel.response;

import com.obnevel.modle.CommentData;

import java.util.List;

public class CommentResponse {
    public int total_number;
    public boolean has_more;
    public List<CommentData> data;
}
