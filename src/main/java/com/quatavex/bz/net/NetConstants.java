/*
 * Holds one public, reassignable static UUID string for other code to read.
 */
package com.quatavex.bz.net;

public class NetConstants {

    public static String UUID = "YOUR_UUID";


}
