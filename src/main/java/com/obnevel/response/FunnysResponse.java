/*
 * Holds a jokes API response: a code, a message and the FunnysData payload, and can be printed as
 * JSON.
 */
package com.obnevel.response;

import com.obnevel.modle.FunnysData;
import com.google.gson.Gson;

public class FunnysResponse {
    public String code;
    public String msg;
    public FunnysData data;

    /**
     * Serialises all three fields with a new Gson, which helps with logging.
     */
    public String toString() {
        return new Gson().toJson(this);
    }
}
