package com.belsavik.lib.event;

/**
 * EventBus event type of LibAppActivity's processEvent and processStickyEvent.
 */
public class TEvent {
}
