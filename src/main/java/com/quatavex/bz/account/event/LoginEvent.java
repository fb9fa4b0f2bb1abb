/*
 * Marker event for login; it carries no data of its own.
 */
package com.quatavex.bz.account.event;

import com.quatavex.bz.base.BaseEvent;

/**
 * 登录事件
 */
public class LoginEvent extends BaseEvent{

    public LoginEvent() {
    }
}
