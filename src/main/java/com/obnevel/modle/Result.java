/*
 * Generic response envelope: a code, a message and a typed data payload, printed as JSON.
 */
package com.obnevel.modle;

import com.google.gson.Gson;

public class Result<T> {

    public int code;//返回码

    public String msg;//返回信息

    public T data;//实体数据

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


}
