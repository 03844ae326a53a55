package com.example.hsprintlibrary.tools;

/**
 * Null-safe text for views and printouts.
 */
public class StringUtil {

    /** Longest name that fits before the phone number on a printout. */
    private static final int NAME_MAX_LENGTH = 6;
    private static final String OMIT = "**";

    /**
     * null becomes "", anything else is returned as it is (a "null" text stays "null").
     */
    public static String getValueEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * A person's name as printed before the phone number: null becomes "", and a name longer than
     * 6 characters is cut to 6 and marked with "**".
     */
    public static String getFormatAddressName(String name) {
        return cut(getValueEmpty(name), NAME_MAX_LENGTH);
    }

    /**
     * An address that fits a printed block of maxLength characters: null becomes "", and a longer
     * address is cut to maxLength and marked with "**".
     */
    public static String getFormatAddress(String address, int maxLength) {
        return cut(getValueEmpty(address), maxLength);
    }

    private static String cut(String text, int maxLength) {
        return text.length() > maxLength ? text.substring(0, maxLength) + OMIT : text;
    }
}
