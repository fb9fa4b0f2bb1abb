/*
 * Produces the lowercase hex MD5 digest of a string or byte array, writing each digest byte as two
 * hex characters.
 */
package com.quatavex.bz.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * 用来将字节转换成 16 进制表示的字符
     */
    private static final String[] strDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Java bytes are signed, so negatives get 256 added first; for example -1 becomes 255, which
     * splits into 15 and 15, giving "ff".
     */
    private static String byteToArrayString(byte bByte) {
        int iRet = bByte;
        if (iRet < 0) {
            iRet += 256;
        }
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        return strDigits[iD1] + strDigits[iD2];
    }

    private static String byteToString(byte[] bByte) {
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < bByte.length; i++) {
            sBuffer.append(byteToArrayString(bByte[i]));
        }
        return sBuffer.toString();
    }

    public static String encode(String strSrc) {
        // Turns the string into bytes with the platform default charset before hashing.
        return encode(strSrc.getBytes());
    }

    public static String encode(byte[] bytes) {
        // Returns null for null or empty input and when MD5 is unavailable; otherwise the result
        // is 32 characters.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        String resultString = null;
        try {
            resultString = byteToString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException ex) {}
        return resultString;
    }

}
