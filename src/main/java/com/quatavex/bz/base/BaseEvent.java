package com.quatavex.bz.base;

/**
 * 为了方便管理封装用到的事件
 */

public class BaseEvent {
}
