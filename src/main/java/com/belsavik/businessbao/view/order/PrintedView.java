/*
 * Shows the printed-orders list. The constructor inflates a shared recycler layout, binds the
 * views and sets up the list and pull-to-refresh in initView. setOrderData later supplies the
 * orders and the reload callback. It reuses the adapter class from the accepted list, with a
 * different item model and no selection controls. Row actions arrive as an integer flag plus the
 * order item, and lead to a toast, a call confirmation, the printer screen with one bill, or the
 * waybill query.
 */
package com.belsavik.businessbao.view.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewHeader;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.printer.PrinterActivity;
import com.belsavik.businessbao.activitys.query.WayBillQueryActivtiy;
import com.belsavik.businessbao.adpter.order.AcceptedItemAdapter;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.fragments.main.OrderFragment;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.utils.PrintBillInfoUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.thinkcore.activity.TActivityUtils;

import java.util.List;

public class PrintedView {
    private OrderFragment orderFragment;
    @BindView(R.id.xrefreshview)
    protected XRefreshView xrefreshview;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    protected View rootView;
    private AcceptedItemAdapter acceptedItemAdapter;
    private List<OrderListBean.OrderItem> waitOrderList;

    @BindView(R.id.linear_note)
    protected View linearNoteView;
    /**
     * Reload callback, null until setOrderData; a refresh before that only ends the pull.
     */
    private ICallBackListener iCallBackListener;


    public PrintedView(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
        // Inflated with no parent; getRootView hands the view out.
        rootView = LayoutInflater.from(orderFragment.getActivity()).inflate(R.layout.layout_common_recyclerc_view, null, false);
        // Must precede initView, which uses the bound fields.
        ButterKnife.bind(this, rootView);
        initView();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Unlike the accepted list, there is no selection to reset, so the rows are replaced directly.
     * A null or empty list reveals the note view.
     */
    public void setOrderData(List<OrderListBean.OrderItem> orderList, ICallBackListener listener) {
        this.waitOrderList = orderList;
        this.iCallBackListener = listener;
        if (orderList == null || orderList.isEmpty()) {
            linearNoteView.setVisibility(View.VISIBLE);
        } else {
            linearNoteView.setVisibility(View.GONE);
        }
        if (acceptedItemAdapter != null) {
            acceptedItemAdapter.setData(orderList);
        }
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(orderFragment.getActivity()));

        acceptedItemAdapter = new AcceptedItemAdapter(orderFragment.getActivity());
        recyclerView.setAdapter(acceptedItemAdapter);
        // Item model 2, where AcceptedView passes 1, with the same adapter class.
        acceptedItemAdapter.setItemModel(2);

        xrefreshview.setPinnedTime(0);
        xrefreshview.setMoveForHorizontal(true);
        XRefreshViewHeader header = new XRefreshViewHeader(orderFragment.getActivity());
        xrefreshview.setCustomHeaderView(header);
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.enableReleaseToLoadMore(false);
        xrefreshview.enableRecyclerViewPullUp(false);
        xrefreshview.enablePullUpWhenLoadCompleted(false);
        xrefreshview.setAutoRefresh(false);//控制首次自动刷新数据
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // The callback starts the reload and the refresh stops immediately, so the header
                // does not wait for data.
                if (iCallBackListener != null) {
                    iCallBackListener.onCallBack();
                }
                xrefreshview.stopRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        xrefreshview.setVisibility(View.VISIBLE);
        acceptedItemAdapter.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(int flag, Object obj) {
                // Events without an item are dropped, since every branch casts and uses it.
                if (obj == null) {
                    return;
                }
                OrderListBean.OrderItem orderItem = (OrderListBean.OrderItem) obj;
                switch (flag) {
                    case 1000:
                        // Flags 1000 and 1001 only show a toast here.
                        UIUtil.showToast("进入录单");
                        break;
                    case 1002: {
                        // Flags 1002 and 1003 both build a bill from the row and stop with a toast
                        // if none is produced. They differ only in print_type: 1 here and 0 for
                        // 1003.
                        PrintBillInfo printBillInfo = PrintBillInfoUtil.generateOrderPrinterBillInfo(orderItem);
                        if (printBillInfo == null) {
                            UIUtil.showToast("获取打印数据失败");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("print_type", 1);
                        bundle.putSerializable("print_data", printBillInfo);
                        TActivityUtils.jumpToActivity(orderFragment.getActivity(), PrinterActivity.class, bundle);
                    }
                    break;
                    case 1001:
                        UIUtil.showToast("取消订单");
                        break;
                    case 1004:
                        // 直接拨打电话
                        if (TextUtils.isEmpty(orderItem.getSendPhone())) {
                            return;
                        }
                        // 拨打电话
                        orderFragment.showConfirmCancelDialog("是否拨打电话", new ICallBackResultListener() {
                            @Override
                            public void onCallBack(Object obj) {
                                if (obj == null) {
                                    return;
                                }
                                // Only a true dialog result dials; false or null does nothing.
                                boolean result = (boolean) obj;
                                if (result) {
                                    orderFragment.jumpToSystemCallActivity(orderFragment.getActivity(), orderItem.getSendPhone());
                                }
                            }
                        });

                        break;
                    case 1003: {
                        PrintBillInfo printBillInfo = PrintBillInfoUtil.generateOrderPrinterBillInfo(orderItem);
                        if (printBillInfo == null) {
                            UIUtil.showToast("获取打印数据失败");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("print_type", 0);
                        bundle.putSerializable("print_data", printBillInfo);
                        TActivityUtils.jumpToActivity(orderFragment.getActivity(), PrinterActivity.class, bundle);
                    }
                    break;
                    case 1007: {
                        // open the waybill query for this order
                        if (TextUtils.isEmpty(orderItem.getBillCode())) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("search_bill_code", orderItem.getBillCode());
                        TActivityUtils.jumpToActivity(orderFragment.getActivity(), WayBillQueryActivtiy.class, bundle);
                    }
                    // Flags not listed fall out of the switch with no effect.
                    break;
                }
            }
        });
    }
}
