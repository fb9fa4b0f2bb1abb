/*
 * Declares the contract for a websocket connection: connecting, closing or cancelling it, sending
 * text or binary frames, and registering listeners that receive its events. The connection state
 * is kept as a plain int from SocketStatus, and implementations read and write it through
 * getSocketStatus and setSocketStatus.
 */
package com.quatavex.bz.websocket.model;

import com.quatavex.bz.websocket.ISocketListener;

import okio.ByteString;

public interface IWebSocket {
    /**
     * websocket 连接状态
     *
     * @see SocketStatus
     */
    int getSocketStatus();

    void setSocketStatus(final int socketStatus);

    /**
     * 需要重连
     */
    void connect();

    boolean sendMessage(final String msg);

    boolean sendMessage(final ByteString byteString);

    /**
     * 主动断开连接
     */
    void close();

    /**
     * 出现错误，被动断开socket连接
     */
    void cancel();

    /**
     * 注册监听，生命周期销毁时注销
     *
     * @param listener 监听
     * @param reg      true 注册监听；false，注销监听
     */
    void registerSocketListener(final ISocketListener listener, final boolean reg);

    /**
     * These are int constants, not an enum, so the status getter and setter accept any int; only
     * the values 0 to 3 have names here.
     */
    interface SocketStatus {
        /**
         * 已经连接
         */
        int ALREADY_CONNECTED = 0;
        /**
         * 连接未连接
         */
        int UNCONNECTED = 1;
        /***
         * 正在连接
         */
        int CONNECTING = 2;
        /**
         * 正在关闭
         */
        int CLOSING = 3;
    }
}
