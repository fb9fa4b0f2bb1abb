// Stand-in for com.xiaomi.filetransfer.core.Constant of the in-house transfer library: failure codes.
package com.xiaomi.filetransfer.core;

public class Constant {

    /** The server answered with a non-2xx status. */
    public static final int ERR_HTTP = 1;
    /** Network or file error. */
    public static final int ERR_IO = 2;

    public static String statusCode2Str(int code) {
        switch (code) {
            case ERR_HTTP:
                return "http error";
            case ERR_IO:
                return "io error";
            default:
                return "unknown(" + code + ")";
        }
    }
}
