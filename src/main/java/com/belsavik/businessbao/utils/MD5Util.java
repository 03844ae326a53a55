/*
 * Hands out random unique identifiers built from java.util.UUID, with no state or setup.
 */
package com.belsavik.businessbao.utils;

import java.util.UUID;

/**
 * 唯一编号
 */
public class MD5Util {

    /**
     * 32位小写十六进制的随机 UUID（无横线）
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
