/*
 * Shows the key fields of one order in a centred confirmation pop-up with confirm and cancel
 * buttons. setContentData reads string values by fixed keys from a map and writes them into text
 * views. Only the confirm button fires the ICallBackListener. Both buttons dismiss the inner
 * dialog built in initView, which is the window that is actually shown.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.listener.ICallBackListener;

import java.util.HashMap;

public class OpenOrderDialog extends Dialog {

    private Dialog myDialog;
    private View view;
    /**
     * Called on confirm from onClick, and also from showDismiss after an external dismiss.
     */
    private ICallBackListener listener;
    private TextView billCode;
    private TextView destinationSite;
    private TextView qty;
    private TextView payType;
    private TextView freight;
    private TextView weight;
    private TextView cube;
    private TextView settlement;
    private TextView insured;
    private TextView goodsPayment;
    private TextView backBill;
    private TextView cancel;
    private TextView sure;

    public void setOnClickListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public OpenOrderDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public OpenOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected OpenOrderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Every value is cast to String, so a non-String value under any read key throws
     * ClassCastException. Each value goes through StringUtil.getValueEmpty before it is displayed.
     */
    public void setContentData(HashMap<Object, Object> data){
        billCode.setText(StringUtil.getValueEmpty((String) data.get("billCode")));
        destinationSite.setText(StringUtil.getValueEmpty((String) data.get("destination")));
        qty.setText(StringUtil.getValueEmpty((String) data.get("count")));
        payType.setText(StringUtil.getValueEmpty((String) data.get("paymentType")));
        // Freight uses "transportExpenses" when it is non-empty and otherwise falls back to
        // "topayment". For example, transportExpenses "" and topayment "12" display 12.
        if (TextUtils.isEmpty((String)data.get("transportExpenses"))){
            freight.setText(StringUtil.getValueEmpty((String) data.get("topayment")));
        }else {
            freight.setText(StringUtil.getValueEmpty((String) data.get("transportExpenses")));
        }
        weight.setText(StringUtil.getValueEmpty((String)data.get("weight")));
        cube.setText(StringUtil.getValueEmpty((String)data.get("cube")));
        settlement.setText(StringUtil.getValueEmpty((String)data.get("settlementWeight")));
        insured.setText(StringUtil.getValueEmpty((String) data.get("insuredValue")));
        goodsPayment.setText(StringUtil.getValueEmpty((String) data.get("goodsPayment")));
        // Only whether "receipt" is empty matters: empty or missing shows 否 (no), and any other
        // text shows 是 (yes).
        if (TextUtils.isEmpty((String)data.get("receipt"))){
            backBill.setText("否");
        }else {
            backBill.setText("是");
        }
    }


    /**
     * Called from every constructor; builds a separate themed Dialog, binds the fields, and sizes
     * its window to 90% of the display width.
     */
    private void initView() {
        myDialog = new Dialog(getContext(), R.style.BottomDialogStyle);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_order,null);
        billCode = view.findViewById(R.id.dialog_bill_code);
        destinationSite = view.findViewById(R.id.dialog_destination_site);
        qty = view.findViewById(R.id.dialog_qty);
        payType = view.findViewById(R.id.dialog_pay_type);
        freight = view.findViewById(R.id.dialog_freight);
        weight = view.findViewById(R.id.dialog_weight);
        cube = view.findViewById(R.id.dialog_cube);
        settlement = view.findViewById(R.id.dialog_settlement);
        insured = view.findViewById(R.id.dialog_insured);
        goodsPayment = view.findViewById(R.id.dialog_goods_payment);
        backBill = view.findViewById(R.id.dialog_back_bill);
        cancel = view.findViewById(R.id.dialog_cancel);
        sure = view.findViewById(R.id.dialog_sure_tv);


        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        lp.width = width;
        dialogWindow.setAttributes(lp);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);


        sure.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);

    }

    public void showDialog(){
        if (myDialog != null){
            myDialog.show();
        }
    }

    /**
     * Closes the pop-up and then notifies the listener, so a caller closing it this way gets the
     * same callback as a confirm tap.
     */
    public void showDismiss(){
        if (myDialog != null){
            myDialog.dismiss();
            if (listener != null) listener.onCallBack();
        }
    }
    /**
     * Confirm fires the callback before dismissing. Cancel skips the callback and only dismisses,
     * which also happens for any other view that uses this listener.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.dialog_sure_tv) {
                // 点击确定按钮
                if (listener != null) listener.onCallBack();
            }
            myDialog.dismiss();

        }
    };

}
