/*
 * Response envelope with getters only, so a JSON mapper must fill its private fields by
 * reflection; extData carries an extra payload of type K beside data.
 */
package com.dramero.commonlib.http;

/**
 * 接口返回的外层结构：{"code":0,"msg":"...","data":...}，code 为 0 表示成功。
 */
public class Result<T, K> {

    private int code;
    private String msg;
    private T data;
    private K extData;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public K getExtData() {
        return extData;
    }
}
