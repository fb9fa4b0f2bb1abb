package com.quatavex.bz.websocket;

/**
 * websocket 监听，通过 IWebSocket.registerSocketListener 注册/注销。
 * No code calls any callback on it, so it declares none.
 */
public interface ISocketListener {
}
