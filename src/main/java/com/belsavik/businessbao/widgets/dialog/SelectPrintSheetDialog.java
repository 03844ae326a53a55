/*
 * Shows a list of print sheets inside a second Dialog that this object builds and owns. That inner
 * dialog is centred and uses the bottom-dialog style, and showDialog displays it rather than this
 * one. initView creates the adapter in the constructor, so setData can be called at any time after
 * construction. The confirm button closes the dialog before calling the listener.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belsavik.business.R;
import com.belsavik.businessbao.adpter.print.SelectPrintSheetAdapter;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.example.hsprintlibrary.bean.PrintBillInfo;

import java.util.List;

/**
 * Checklist of the sheets to print. The adapter writes each choice into the PrintBillInfo list it
 * is given; confirm closes the dialog and tells the listener to recount.
 */
public class SelectPrintSheetDialog extends Dialog implements View.OnClickListener {

    /**
     * This is the window actually shown; this class's own Dialog window is never given content.
     */
    private Dialog myDialog;
    private SelectPrintSheetAdapter adapter;
    private ICallBackListener listener;

    public SelectPrintSheetDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void setOnClickListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public void setData(List<PrintBillInfo> data) {
        adapter.setData(data);
    }

    private void initView() {
        myDialog = new Dialog(getContext(), R.style.BottomDialogStyle);
        // Inflated without a parent, so any root-level layout params in the XML are not applied;
        // the width is set on the window below instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_print_sheet, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectPrintSheetAdapter(getContext());
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.dialog_sure_tv).setOnClickListener(this);
        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 85% of the display: a screen 1080 px wide gives a 918 px dialog.
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        dialogWindow.setAttributes(lp);
    }

    public void showDialog() {
        myDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dismisses first and then notifies, so the listener runs with the dialog already closed.
        myDialog.dismiss();
        if (listener != null) listener.onCallBack();
    }
}
