package com.belsavik.businessbao.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 线程池
 */
public class ExecutorUtil {
    private static final ExecutorUtil INSTANCE = new ExecutorUtil();

    private ExecutorUtil() {
    }

    public static ExecutorUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A new pool each call; the caller shuts it down.
     */
    public ScheduledThreadPoolExecutor newScheduledThreadPool(int corePoolSize) {
        return new ScheduledThreadPoolExecutor(corePoolSize);
    }
}
