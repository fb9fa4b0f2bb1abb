// Stand-in for com.xiaomi.filetransfer.core.State of the in-house transfer library: states of a transfer.
package com.xiaomi.filetransfer.core;

/**
 * Transfer state codes and names; other codes print as unknown(code).
 */
public class State {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int RUNNING = 2;
    public static final int SUCCESS = 3;
    public static final int FAILED = 4;

    public static String stateToStr(int state) {
        switch (state) {
            case NONE:
                return "none";
            case WAITING:
                return "waiting";
            case RUNNING:
                return "running";
            case SUCCESS:
                return "success";
            case FAILED:
                return "failed";
            default:
                return "unknown(" + state + ")";
        }
    }
}
