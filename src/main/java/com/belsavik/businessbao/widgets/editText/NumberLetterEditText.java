/*
 * An input box built on ClearEditText that accepts only the characters in the letterdigits string
 * resource and picks the soft keyboard type from build fields. Each constructor stores the context
 * and then calls initView, which installs a NumberKeyListener. The listener's getInputType can
 * also use getProp, which reads a system property through a shell command. Pasting from the
 * context menu also raises the soft keyboard, and Reset asks for focus after a delay.
 */
package com.belsavik.businessbao.widgets.editText;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.belsavik.business.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class NumberLetterEditText extends ClearEditText {

    /**
     * System property read by getProp; a non-empty value switches the keyboard to plain text.
     */
    static private final String KEY_VERSION_VIVO = "ro.vivo.os.version";
    private Context mContext;

    public NumberLetterEditText(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public NumberLetterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public NumberLetterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        //只能输入数字和字符
        this.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                // Plain text is returned when three things hold: the manufacturer string contains
                // a fixed lowercase word (matched case-sensitively), the SDK level is at least 9,
                // and the lowercased model has neither of two words (a null model passes). Failing
                // that, a non-empty KEY_VERSION_VIVO property also gives plain text. Only then is
                // the phone keypad with capitalisation flags used. Each call that gets past the
                // first test starts a process.
                String manufacturer = Build.MANUFACTURER;
                int SDK_INT = Build.VERSION.SDK_INT;
                String model = Build.MODEL;
                if(null!=manufacturer&&manufacturer.trim().contains("samsung")
                        &&SDK_INT>=9&&
                        (null==model||(!model.trim().toLowerCase().contains("google")
                                &&!model.trim().toLowerCase().contains("nexus")))){
                    return android.text.InputType.TYPE_CLASS_TEXT;
                }
                if(!TextUtils.isEmpty(getProp(KEY_VERSION_VIVO))){
                    return android.text.InputType.TYPE_CLASS_TEXT;
                }
                return android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        | android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS
                        | android.text.InputType.TYPE_CLASS_PHONE;
            }

            @Override
            protected char[] getAcceptedChars() {
                String baseNumbers = getContext().getResources().getString(R.string.letterdigits);
                return baseNumbers.toCharArray();
            }
        });
    }

    /**
     * Runs getprop and keeps only the first output line; the result is null on an IOException or
     * when the command prints nothing. The stream is closed in both the try and the finally block,
     * and the process is destroyed in finally.
     */
    public String getProp(String propName) {
        String line = null;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e("", "Unable to read prop " + propName, ex);
            return null;
        } finally {
            if (p != null) {
                p.destroy();
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    public void Reset(){
        // Focus is requested 100 ms later on the UI thread rather than at once.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestFocus();
            }
        },100);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only paste raises the soft keyboard; every menu item, paste included, is still handled
        // by the base class.
        if (id == android.R.id.paste) {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(this, 0);
        }
        return super.onTextContextMenuItem(id);
    }
}
