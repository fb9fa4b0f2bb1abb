package com.dramero.commonlib.utils;

public class StringUtil {

    public static String long2String(long value) {
        return String.valueOf(value);
    }
}
