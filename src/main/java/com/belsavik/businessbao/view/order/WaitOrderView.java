/*
 * Builds the list page for orders still waiting to be collected, using the same recycler layout
 * and pull-down-only refresh as the accepted-orders page. The owning OrderFragment supplies each
 * list and a refresh callback through setOrderData. Clicks on an item are dispatched by numeric
 * code to a cancel, a transfer to a chosen employee, a confirmed phone call, or a
 * receive-then-collect flow. In that flow, a confirmed receive is sent through
 * orderFragment.k9Presenter and, on success, jumpLan asks again before opening OpenOrderActivity.
 * Server and dialog results arrive as Objects, where null is ignored and only Boolean true lets a
 * step proceed.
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
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.activitys.order.OpenOrderActivity;
import com.belsavik.businessbao.adpter.delivery.DeliveryOrderItemAdapter;
import com.belsavik.businessbao.beans.dao.EmpInfo;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.fragments.main.OrderFragment;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.widgets.dialog.SelectEmpDialog;
import com.thinkcore.activity.TActivityUtils;

import java.util.List;

/**
 *
 * 待揽件的订单
 **/


public class WaitOrderView {
    /**
     * Refresh callback from the latest setOrderData call. It is run on pull-down, after a
     * successful cancel, and when the collect prompt is declined.
     */
    private ICallBackListener iCallBackListener;
    private List<OrderListBean.OrderItem> waitOrderList;
    @BindView(R.id.xrefreshview)
    protected XRefreshView xrefreshview;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    private DeliveryOrderItemAdapter deliveryOrderItemAdapter;
    private SelectEmpDialog selectEmpDialog;
    /**
     * Order code of the most recent transfer. The employee listener reads it when a pick arrives,
     * because the dialog keeps only the listener from its first creation.
     */
    private String transferOrderId;

    /**
     * Shown when the list is null or empty, and also used as the anchor for the employee dialog.
     */
    @BindView(R.id.linear_note)
    protected View linearNoteView;
    private OrderFragment orderFragment;
    protected View rootView;

    /**
     * Views must be bound before initView runs, because initView uses them directly.
     */
    public WaitOrderView(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
        rootView = LayoutInflater.from(orderFragment.getActivity()).inflate(R.layout.layout_common_recyclerc_view, null, false);
        ButterKnife.bind(this, rootView);
        initView();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * A null list shows the note view just as an empty one does, and it is still passed to the
     * adapter.
     */
    public void setOrderData(List<OrderListBean.OrderItem> waitOrderList, ICallBackListener iCallBackListener) {
        this.waitOrderList = waitOrderList;
        this.iCallBackListener = iCallBackListener;
        if (this.waitOrderList == null || this.waitOrderList.isEmpty()) {
            linearNoteView.setVisibility(View.VISIBLE);
        } else {
            linearNoteView.setVisibility(View.GONE);
        }
        if (deliveryOrderItemAdapter != null) {
            deliveryOrderItemAdapter.setData(waitOrderList);
        }
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(orderFragment.getActivity()));
        deliveryOrderItemAdapter = new DeliveryOrderItemAdapter(orderFragment.getActivity());
        recyclerView.setAdapter(deliveryOrderItemAdapter);
        // Item model 1 here, against 2 on the accepted-orders page.
        deliveryOrderItemAdapter.setItemModel(1);

        xrefreshview.setPinnedTime(0);
        xrefreshview.setMoveForHorizontal(true);
        XRefreshViewHeader header = new XRefreshViewHeader(orderFragment.getActivity());
        xrefreshview.setCustomHeaderView(header);
        // Only pull-down refresh remains active, so the empty onLoadMore has nothing to handle.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.enableReleaseToLoadMore(false);
        xrefreshview.enableRecyclerViewPullUp(false);
        xrefreshview.enablePullUpWhenLoadCompleted(false);
        xrefreshview.setAutoRefresh(false);

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (iCallBackListener != null) {
                    iCallBackListener.onCallBack();
                }
                // The header collapses at once, without waiting for the owner to reload.
                xrefreshview.stopRefresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

        });
        xrefreshview.setVisibility(View.VISIBLE);

        deliveryOrderItemAdapter.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(int viewType, final Object item) {
                final OrderListBean.OrderItem orderItem = (OrderListBean.OrderItem) item;
                // Unlike the accepted-orders page, a null item is dropped here before any code is
                // handled.
                if (orderItem == null) {
                    return;
                }
                switch (viewType) {
                    case 1001://点击取消
                        orderCancel(orderItem.getOrderCode());
                        break;
                    case 1000://点击收件
                        // Skips the receive confirmation and goes straight to the collect prompt.
                        jumpLan(orderItem.getBillCode(), orderItem);
                        break;
                    case 1003://点击揽件
                        // Example: the user confirms, the receive call returns true, and jumpLan
                        // then shows a second prompt before the order screen opens.
                        orderFragment.showConfirmCancelDialog("是否去接单", new ICallBackResultListener() {
                            @Override
                            public void onCallBack(Object object) {
                                if (object == null) {
                                    return;
                                }
                                Boolean isCall = (Boolean) object;
                                if (isCall) {
                                    receiveOrder(orderItem.getOrderCode(), orderItem, true);
                                }
                            }
                        });
                        break;
                    case 1002://转单
                        transferOrderEmp(orderItem.getOrderCode());
                        break;
                    case 1004: //点击电话
                        // Without a sender phone, no dialog is shown.
                        if (TextUtils.isEmpty(orderItem.getSendPhone())) {
                            return;
                        }
                        orderFragment.showConfirmCancelDialog("是否拨打电话", new ICallBackResultListener() {
                            @Override
                            public void onCallBack(Object object) {
                                if (object == null) {
                                    return;
                                }
                                Boolean isCall = (Boolean) object;
                                if (isCall) {
                                    orderFragment.jumpToSystemCallActivity(orderFragment.getActivity(), orderItem.getSendPhone());
                                }
                            }
                        });
                        break;

                }
            }
        });
    }

    //取消订单
    private void orderCancel(String barcode) {
        // The order code is cancelled through the presenter, and only a Boolean true result runs
        // the owner's refresh callback.
        orderFragment.k9Presenter.getOrderCancel(barcode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                Boolean isCall = (Boolean) object;
                if (isCall) {
                    if (iCallBackListener != null) {
                        iCallBackListener.onCallBack();
                    }
                }
            }
        });
    }


    /**
     * Result handler shared by every transfer. On true it shows a toast and reloads through
     * orderFragment.getOrderList.
     */
    private ICallBackResultListener transferCall = new ICallBackResultListener() {
        @Override
        public void onCallBack(Object object) {
            if (object == null) {
                return;
            }
            Boolean isCall = (Boolean) object;
            if (isCall) {
                UIUtil.showToast("转单成功");
                orderFragment.getOrderList();
            }
        }
    };

    private void transferOrderEmp(final String orderId) {
        // A later transfer on another order reuses the first dialog and its listener, which picks
        // up the new code from this field.
        transferOrderId = orderId;
        ICallBackResultListener empListener = new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                EmpInfo empInfo = (EmpInfo) object;
                //进行转单操作
                orderFragment.k9Presenter.getTransferOrderEmp(transferOrderId, empInfo.getEmployeeCode(), transferCall);
            }
        };
        if (selectEmpDialog == null) {
            selectEmpDialog = new SelectEmpDialog(orderFragment.getActivity(), empListener);
        }
        selectEmpDialog.openPopupWindow(linearNoteView);
        selectEmpDialog.updateFilterListData();
    }

    /**
     * 接收订单
     *
     * @param iscallback 是否是点击揽件
     */
    private void receiveOrder(final String billCode, final OrderListBean.OrderItem orderItem, final boolean iscallback) {
        // The first argument goes to the presenter unchanged. A null result is ignored, and the
        // jump happens only when both the result and iscallback are true.
        orderFragment.k9Presenter.getReceiveOrder(billCode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                Boolean isCall = (Boolean) object;
                if (isCall && iscallback) { //点击跳转接单
                    // The collect prompt appears only after the receive succeeds.
                    jumpLan(billCode, orderItem);
                }
            }
        });
    }

    private void jumpLan(final String billCode, final OrderListBean.OrderItem orderItem) {
        // If the user declines, the owner's refresh callback runs. A null choice does nothing at
        // all.
        orderFragment.showConfirmCancelDialog("是否去揽收", new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                if (object == null) {
                    return;
                }
                Boolean isCall = (Boolean) object;
                if (isCall) {
                    // Passing false stops this receive from opening the prompt again. With true,
                    // the success callback would call jumpLan, which would call receiveOrder
                    // again, in a loop.
                    receiveOrder(orderItem.getOrderCode(), orderItem, false);
                    // The order screen opens right away, without waiting for the receive result,
                    // and the item goes under "order_data".
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order_data", orderItem);
                    TActivityUtils.jumpToActivity((CoreActivity) orderFragment.getActivity(), OpenOrderActivity.class, bundle);
                } else {
                    if (iCallBackListener != null) {
                        iCallBackListener.onCallBack();
                    }
                }
            }
        });
    }
}
