/*
 * Event that carries the code string from a WeChat login.
 */
package com.quatavex.bz.account.event;

import com.quatavex.bz.base.BaseEvent;

/**
 * Function:微信登录事件
 */
public class WxLoginEvent extends BaseEvent{
    public String code;
}
