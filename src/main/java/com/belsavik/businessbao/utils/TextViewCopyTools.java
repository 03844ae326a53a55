/*
 * Static helpers that turn copy-by-selection on or off for text views. For an EditText they also
 * stop typing while leaving the field enabled, so its text stays selectable and copyable. A null
 * view is ignored.
 */
package com.belsavik.businessbao.utils;

import android.widget.EditText;
import android.widget.TextView;

import com.belsavik.businessbao.widgets.editText.ClearEditText;

/**
 * 控制TextView
 */
public class TextViewCopyTools {

    /**
     * 动态支持TextView复制功能
     * @param TextView textView 动态设置TextView
     */
    public static void copyTextView(TextView textView,Boolean isEnableCopy){
    	if(null == textView)
    		return ;
    	textView.setTextIsSelectable(isEnableCopy);
    }
    
    /**
     * 动态支持EditText复制功能(失能！)
     * @param EditText editText 动态设置EditText,同时让其失能
     */
    public static void copyEditText(EditText editText,Boolean isEnableCopy){
    	if(null == editText)
    		return ;
		editText.setTextIsSelectable(isEnableCopy);
		editText.setEnabled(true);
		// A null KeyListener makes the field reject keyboard input.
		editText.setKeyListener(null);
    	editText.setOnFocusChangeListener(null);
    	if(editText instanceof ClearEditText){
			((ClearEditText)editText).setClearIconVisible(false);
    	}
    }

}
