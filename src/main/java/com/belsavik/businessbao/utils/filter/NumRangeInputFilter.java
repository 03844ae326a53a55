package com.belsavik.businessbao.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the digits after the decimal point: with 1, "12.3" is accepted and "12.34" rejected.
 */
public class NumRangeInputFilter implements InputFilter {
    private final int mDecimalDigits;

    public NumRangeInputFilter(int decimalDigits) {
        this.mDecimalDigits = decimalDigits;
    }

    /**
     * Returns null to accept the edit, "" to reject it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > mDecimalDigits) {
            return "";
        }
        return null;
    }
}
