package com.belsavik.businessbao.listener;

/**
 * EventBus订阅者，实现类需声明@Subscribe方法
 */
public interface EventHandler {
}
