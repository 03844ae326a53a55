/*
 * A TextView that shows its text after a coloured prefix, by default a red asterisk. The two
 * constructors that take attributes read the text, prefix and colour from the RequiredTextView
 * styleable and render them through setText(String). The one-argument constructor skips this and
 * keeps the defaults.
 */
package com.belsavik.businessbao.widgets.editText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belsavik.business.R;

@SuppressLint("AppCompatCustomView")
public class RequiredTextView extends TextView {

    private String prefix = "*";
    private int prefixColor = Color.RED;

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        // Indices follow the styleable: 0 is the text, 1 the prefix and 2 the colour; an empty or
        // missing prefix falls back to "*".
        prefix = array.getString(1);
        prefixColor = array.getInteger(2,Color.RED);
        String text = array.getString(0);
        if (TextUtils.isEmpty(prefix)) {
            prefix = "*";
        }
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        array.recycle();
        setText(text);
    }

    /**
     * Overloads TextView.setText(CharSequence), so only String-typed calls get the prefix. With
     * prefix "*" and text "Name" the result is "*Name", with only character 0 coloured.
     */
    public void setText(String text) {
        SpannableString span = new SpannableString(prefix + text);
        span.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(span);
    }
}
