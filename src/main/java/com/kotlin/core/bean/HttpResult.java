/*
 * Generic response envelope read from JSON; ApiService acts on a result only when getCode()
 * returns 200.
 */
package com.kotlin.core.bean;

/** 接口返回：code 为 200 时 data 有效 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
