// Stand-in for the com.thinkcore library (not served by any registry): lenient number parsing.
package com.thinkcore.utils;

public class TStringUtils {

    /** The value as an int; 0 when it is null or no integer. */
    public static int toInt(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value as a float; 0 when it is null or no number. */
    public static float toFloat(Object value) {
        try {
            return Float.parseFloat(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
