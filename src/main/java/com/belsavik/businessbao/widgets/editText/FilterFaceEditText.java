package com.belsavik.businessbao.widgets.editText;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Edit text that drops emoji ("表情") from typed or pasted text; other characters pass. Filters
 * from the layout (e.g. maxLength) are kept.
 */
public class FilterFaceEditText extends EditText {

    public FilterFaceEditText(Context context) {
        super(context);
        init();
    }

    public FilterFaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; ) {
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.appendCodePoint(codePoint);
                    }
                    i += count;
                }
                return kept;
            }
        };
        setFilters(filters);
    }

    /**
     * Characters outside the Basic Multilingual Plane (emoji, pictographs), the symbol blocks
     * 2600-27BF, variation selectors and the zero width joiner.
     */
    private static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
