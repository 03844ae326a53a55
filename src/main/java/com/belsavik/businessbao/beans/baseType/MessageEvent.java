/*
 * Carries a message over EventBus. The three-argument constructor also stores a bill code and an
 * order code; only the message has a getter.
 */
package com.belsavik.businessbao.beans.baseType;

/**
 * EventBus消息
 */
public class MessageEvent {
    private String message;
    private String billCode;
    private String orderCode;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, String billCode, String orderCode) {
        this.message = message;
        this.billCode = billCode;
        this.orderCode = orderCode;
    }

    public String getMessage() {
        return message;
    }
}
