/*
 * Shows a cost breakdown for one order in a centred pop-up that opens collapsed and can expand
 * into a full fee list. setData turns a CostBean.Cost into fourteen labelled key/value rows, puts
 * the first row and the totals into the summary views, and hands every row to the list adapter.
 * showDialog resets the view to its collapsed state before showing it. Tapping the expand image
 * hides the summary and reveals the list. The confirm button closes the pop-up and then fires the
 * registered ICallBackListener.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.order.CostComputeAdapter;
import com.belsavik.businessbao.beans.baseType.CostListBean;
import com.belsavik.businessbao.beans.resp.k9.CostBean;
import com.belsavik.businessbao.listener.ICallBackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * showDialog and showDismiss act on the inner myDialog, not on this instance, so the views built
 * in initView appear only through those two methods.
 */
public class OpenCostDialog extends Dialog {

    private ImageView openImg;
    private RecyclerView recyclerView;
    /**
     * Built in initView with the BottomDialogStyle theme; it owns the inflated layout and is the
     * window that is actually shown and dismissed.
     */
    private Dialog myDialog;
    private View view;
    private TextView allTv;
    private TextView closeTv;
    private TextView discountTv;
    private TextView grossProfit;
    /**
     * Read only when showDismiss runs, after the window is dismissed, so replacing it while the
     * pop-up is open changes which callback fires on confirm.
     */
    private ICallBackListener listener;
    private CostComputeAdapter costComputeAdapter;
    private TextView nameTv;
    private TextView valueTv;
    private LinearLayout showLayout;

    public void setOnClickListener(ICallBackListener listener) {
        this.listener = listener;
    }

    private CoreActivity coreActivity;

    public OpenCostDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Only this constructor sets coreActivity. The list's divider decoration in initView uses the
     * dialog's own context instead.
     */
    public OpenCostDialog(CoreActivity activity) {
        super(activity);
        coreActivity = activity;
        initView();
    }

    public OpenCostDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected OpenCostDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }


    /**
     * A null cost returns early and leaves whatever an earlier call displayed; call this after
     * construction, because initView creates the adapter and views it writes to.
     */
    public void setData(CostBean.Cost cost){
        if (cost == null){
            return;
        }
        List<CostListBean> costList = generateCostList(cost);
        // generateCostList always adds fourteen rows, so index 0 exists and is the dispatch-fee
        // row shown in the collapsed summary line.
        CostListBean first = costList.get(0);
        nameTv.setText(first.getKey());
        valueTv.setText(first.getValue());
        allTv.setText(cost.getSum());
        grossProfit.setText(cost.getInterestRate());
        // The discount is never taken from the cost; it is set to the literal "0" on every call.
        discountTv.setText("0");
        costComputeAdapter.setData(costList);
    }


    /**
     * Runs from every constructor, so views and the adapter exist before setData or showDialog can
     * be called.
     */
    private void initView() {
        myDialog = new Dialog(getContext(), R.style.BottomDialogStyle);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_cost,null);
        nameTv = view.findViewById(R.id.dialog_name);
        valueTv = view.findViewById(R.id.dialog_value);
        openImg = view.findViewById(R.id.dialog_open_img);
        recyclerView = view.findViewById(R.id.recyclerView);
        allTv = view.findViewById(R.id.dialog_all_tv);
        discountTv = view.findViewById(R.id.dialog_discount_tv);
        grossProfit = view.findViewById(R.id.dialog_gross_profit);
        closeTv = view.findViewById(R.id.dialog_sure_tv);
        showLayout = view.findViewById(R.id.dialog_show_layout);

        myDialog.setContentView(view);
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the window to 90% of the display width, truncated to int; for example, a 1080 px
        // display gives (int)(1080 * 0.9) = 972 px.
        int width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        lp.width = width;
        dialogWindow.setAttributes(lp);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        costComputeAdapter = new CostComputeAdapter(getContext());
        recyclerView.setLayoutManager(manager);
        // The divider uses the dialog's own context, and each row in the vertical list gets one
        // divider.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(costComputeAdapter);

        openImg.setOnClickListener(onClickListener);
        closeTv.setOnClickListener(onClickListener);
        recyclerView.setOnClickListener(onClickListener);
    }

    /**
     * Each call first resets to the collapsed state (list hidden and scrolled to the top, expand
     * image and summary visible), so a pop-up that was expanded earlier reopens collapsed.
     */
    public void showDialog(){
        recyclerView.setVisibility(View.GONE);
        recyclerView.smoothScrollToPosition(0);
        openImg.setVisibility(View.VISIBLE);
        showLayout.setVisibility(View.VISIBLE);
        if (myDialog != null){
            myDialog.show();
        }
    }

    /**
     * The callback fires only when myDialog exists, and always after the dismiss call.
     */
    public void showDismiss(){
        if (myDialog != null){
            myDialog.dismiss();
            if (listener != null) listener.onCallBack();
        }
    }
    /**
     * Only two ids are handled: the expand image switches to the list view, and the confirm button
     * goes through showDismiss. Clicks from any other view fall through both branches.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.dialog_open_img) {
                recyclerView.setVisibility(View.VISIBLE);
                openImg.setVisibility(View.GONE);
                showLayout.setVisibility(View.GONE);
            } else if (view.getId() == R.id.dialog_sure_tv) {
                // 点击确定按钮
                showDismiss();
            }
        }
    };

    /**
     * Builds a new list on each call, in a fixed order, with one CostListBean per fee getter.
     * Values are copied as the getters return them, with no formatting or null check here.
     */
    private List<CostListBean> generateCostList(CostBean.Cost cost){
        List<CostListBean> data = new ArrayList<>();
        CostListBean dispatch = new CostListBean();
        dispatch.setKey("收派件费(中心)");
        dispatch.setValue(cost.getDispatchFeeRec());
        data.add(dispatch);

        CostListBean topayment = new CostListBean();
        topayment.setKey("收到付款手续费(中心)");
        topayment.setValue(cost.getRecTopaymentCharge());
        data.add(topayment);

        CostListBean manage = new CostListBean();
        manage.setKey("管理费(中心)");
        manage.setValue(cost.getNetManageFee());
        data.add(manage);

        CostListBean bigGoods = new CostListBean();
        bigGoods.setKey("超重费(中心)");
        bigGoods.setValue(cost.getBigGoodsFee());
        data.add(bigGoods);

        CostListBean netManage = new CostListBean();
        netManage.setKey("网管费");
        netManage.setValue(cost.getNetManageFee2());
        data.add(netManage);

        CostListBean basisFee = new CostListBean();
        basisFee.setKey("操作分拨费");
        basisFee.setValue(cost.getBasisFee());
        data.add(basisFee);

        CostListBean returnFee = new CostListBean();
        returnFee.setKey("回单费");
        returnFee.setValue(cost.getRecReturnFee());
        data.add(returnFee);

        CostListBean buslineFee = new CostListBean();
        buslineFee.setKey("车线费");
        buslineFee.setValue(cost.getBuslineFee());
        data.add(buslineFee);

        CostListBean scanFee = new CostListBean();
        scanFee.setKey("扫描费(中心)");
        scanFee.setValue(cost.getScanFee());
        data.add(scanFee);

        CostListBean levelFund = new CostListBean();
        levelFund.setKey("发展基金");
        levelFund.setValue(cost.getLevelFund());
        data.add(levelFund);

        CostListBean transport = new CostListBean();
        transport.setKey("干线费");
        transport.setValue(cost.getTransportFee());
        data.add(transport);

        CostListBean inSend = new CostListBean();
        inSend.setKey("收中转费");
        inSend.setValue(cost.getGbTransferFeeRec());
        data.add(inSend);

        CostListBean inOpeTime = new CostListBean();
        inOpeTime.setKey("收操作费");
        inOpeTime.setValue(cost.getGbOperateFeeRec());
        data.add(inOpeTime);

        CostListBean inScan = new CostListBean();
        inScan.setKey("收扫描费");
        inScan.setValue(cost.getGbScanFeeRec());
        data.add(inScan);

        return data;
    }
}
