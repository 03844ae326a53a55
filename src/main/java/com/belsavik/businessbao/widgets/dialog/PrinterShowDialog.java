/*
 * Shows a centred message pop-up with two text lines and a confirm button inside an inner themed
 * Dialog. The first line is plain text, the confirm button reports through an ICallBackListener,
 * and tapping the second line calls an optional closeInputInterface. Taps outside do not close it,
 * so the caller closes it with showDismiss.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belsavik.business.R;
import com.belsavik.businessbao.listener.ICallBackListener;

public class PrinterShowDialog extends Dialog implements View.OnClickListener{

    private Dialog myDialog;
    private View view;
    private ICallBackListener listener;
    private TextView sure;
    private TextView content;
    private TextView secondText;
    /**
     * Optional; if it is unset, taps on the second text line do nothing.
     */
    private closeInputInterface closeInputInterface;

    public void setOnClickListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public PrinterShowDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public PrinterShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected PrinterShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Either argument may be passed to setText as given, replacing both lines on every call.
     */
    public void setContentText(String text1,String text2){
        content.setText(text1);
        secondText.setText(text2);
    }

    public void setCloseInputInterface(closeInputInterface closeInputInterface) {
        this.closeInputInterface = closeInputInterface;
    }

    private void initView() {
        myDialog = new Dialog(getContext(), R.style.BottomDialogStyle);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_printer_show,null);
        content = view.findViewById(R.id.print_show_content);
        sure = view.findViewById(R.id.print_show_sure);
        secondText = view.findViewById(R.id.print_show_content_second);
        secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeInputInterface!=null){
                    closeInputInterface.closeInput();
                }

            }
        });
        myDialog.setContentView(view);
        // Keeps outside taps from closing the pop-up, so it closes only through showDismiss.
        myDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 85% of the display width; for example, a 1080 px display gives 918 px.
        int width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        lp.width = width;
        dialogWindow.setAttributes(lp);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);


        sure.setOnClickListener(this);

    }

    public void showDialog(){
        if (myDialog != null){
            myDialog.show();
        }
    }

    /**
     * Dismissing also fires the listener, so a listener that calls showDismiss itself on confirm
     * gets a second callback.
     */
    public void showDismiss(){
        if (myDialog != null){
            myDialog.dismiss();
            if (listener != null) listener.onCallBack();
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) listener.onCallBack();
    }

    /**
     * Implemented by callers that react to taps on the second text line.
     */
    public interface closeInputInterface{
        void closeInput();
    }
}
