package com.belsavik.lib.event;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out event ids at runtime, counting up from 10000 so they stay clear of the fixed ids.
 */
public class TEventIdUtils {
    private static final AtomicInteger sNextId = new AtomicInteger(10000);

    public static int getNextEvent() {
        return sNextId.getAndIncrement();
    }
}
