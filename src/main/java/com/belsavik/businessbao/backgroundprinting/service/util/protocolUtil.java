/*
 * Process-wide static flags recording whether printing is running and succeeded.
 */
package com.belsavik.businessbao.backgroundprinting.service.util;

//打印状态标志
public class protocolUtil {
    public static boolean isPrinting = false;
    public static boolean printSuccess = false;
}
