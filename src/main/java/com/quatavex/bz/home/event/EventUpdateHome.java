/*
 * Adds no fields or methods to BaseEvent, so each instance carries only what the base event
 * defines.
 */
package com.quatavex.bz.home.event;

import com.quatavex.bz.base.BaseEvent;

@SuppressWarnings("all")
public class EventUpdateHome extends BaseEvent {
}
