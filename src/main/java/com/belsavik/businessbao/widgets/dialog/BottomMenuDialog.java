/*
 * Presents two options and a cancel entry at the bottom of the screen. The content is put into a
 * second Dialog created in initView with BottomDialogStyle, and showDialog shows that inner
 * dialog. A tap on any entry dismisses it; the first option reports 1 and the second reports 2
 * through the ICallBackResultListener, while cancel reports nothing. setDataStr and
 * setOnClickListener may be called any time after construction.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belsavik.business.R;
import com.belsavik.businessbao.listener.ICallBackResultListener;

public class BottomMenuDialog extends Dialog {

    private ICallBackResultListener onBottomMenuClick;
    /**
     * The window actually shown by showDialog.
     */
    private Dialog myDialog;
    private View view;
    private TextView selectTv1;
    private TextView selectTv2;
    private TextView cancel; //取消
    /**
     * May be left null, in which case taps only dismiss.
     */
    public void setOnClickListener(ICallBackResultListener listener) {
        this.onBottomMenuClick = listener;
    }

    public BottomMenuDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public BottomMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected BottomMenuDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * A null or empty argument keeps the text from the layout file.
     */
    public void setDataStr(String strDown, String strShare) {
        if (!TextUtils.isEmpty(strDown))
            selectTv1.setText(strDown);
        if (!TextUtils.isEmpty(strShare))
            selectTv2.setText(strShare);
    }


    private void initView() {
        myDialog = new Dialog(getContext(), R.style.BottomDialogStyle);
        // With a null parent, the root's layout_ attributes are not applied during inflation.
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_navigation, null);

        selectTv1 = (TextView) view.findViewById(R.id.bottom_select_tv1);
        selectTv2 = (TextView) view.findViewById(R.id.bottom_select_tv2);
        cancel = (TextView) view.findViewById(R.id.tv_cancel);

        myDialog.setContentView(view);

        //获取Dialog所在的窗体
        Window dialogWindow = myDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager manager = dialogWindow.getWindowManager();
        // 获取屏幕宽度
        int screenWidth = manager.getDefaultDisplay().getWidth();
        // The width is 95% of the screen, for example 1080 px gives 1026.
        lp.width = (int) (0.95 * screenWidth);
        // With bottom gravity, y is the gap in pixels above the screen's bottom edge.
        lp.y = 20;//设置Dialog距离底部的距离
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Calling setOnclick later replaces this listener on all three views, and with it the
        // dismiss and the callbacks.
        setOnclick(dialogListener);
    }

    public void showDialog() {
        if (myDialog != null) {
            myDialog.show();
        }
    }

    public void setOnclick(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
        selectTv1.setOnClickListener(listener);
        selectTv2.setOnClickListener(listener);
    }

    private View.OnClickListener dialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissal comes first for every entry, cancel included.
            myDialog.dismiss();
            switch (v.getId()) {
                case R.id.bottom_select_tv1:
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onCallBack(1);
                    break;
                case R.id.bottom_select_tv2:
                    if (onBottomMenuClick != null)
                        onBottomMenuClick.onCallBack(2);
                    break;
                case R.id.tv_cancel:
                    break;
            }
        }
    };

}
