/*
 * Generic response wrapper whose only content is a public data payload.
 */
package com.obnevel.response;

public class ResultResponse<T> {
    public T data;
}
