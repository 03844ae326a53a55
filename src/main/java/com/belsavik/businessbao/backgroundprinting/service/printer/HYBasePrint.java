/*
 * Declares an empty public class with no fields or methods.
 */
package com.belsavik.businessbao.backgroundprinting.service.printer;

public class HYBasePrint {
}
