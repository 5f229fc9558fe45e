// Stand-in for the host's server reply envelope: a code and its data.
package com.yymobile.core;

public class BaseNetResponse<T> {
    private int code;
    protected T data;

    public int getCode() {
        return code;
    }
}
