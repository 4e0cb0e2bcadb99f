/*
 * Wraps one Comment under the JSON key comment, matching a nested entry.
 */
package com.obnevel.modle;

public class CommentData {

    public Comment comment;

}
