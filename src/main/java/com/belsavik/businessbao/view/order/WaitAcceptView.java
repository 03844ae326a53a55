/*
 * Builds the list page for accepted orders on top of a shared recycler layout, with pull-down
 * refresh as the only gesture enabled. The owning OrderFragment pushes each new list in through
 * setOrderData together with a refresh callback. Pull-down and a successful cancel run that
 * callback, while a transfer or a collection reloads through orderFragment.getOrderList instead.
 * Item clicks arrive from the adapter as numeric codes and lead to a cancel, opening
 * OpenOrderActivity, a transfer to a chosen employee, or a confirmed phone call. Server calls go
 * through orderFragment.k9Presenter, and their listeners ignore null and act only on Boolean true.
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
 * 已接收的订单
 **/


public class WaitAcceptView {
    /**
     * The refresh callback supplied with each setOrderData call. It stays null until the first
     * call, so every use is guarded.
     */
    private ICallBackListener iCallBackListener;
    private List<OrderListBean.OrderItem> accOrderList;
    @BindView(R.id.xrefreshview)
    protected XRefreshView xrefreshview;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    private DeliveryOrderItemAdapter deliveryOrderItemAdapter;
    private SelectEmpDialog selectEmpDialog;
    /**
     * Order code of the latest transfer request. The employee listener reads this field when a
     * pick arrives rather than capturing a value, because the dialog keeps the listener it was
     * first built with.
     */
    private String transferOrderId;

    /**
     * Shown in place of the list when there are no orders, and also used as the anchor for the
     * employee dialog.
     */
    @BindView(R.id.linear_note)
    protected View linearNoteView;

    private OrderFragment orderFragment;
    protected View rootView;

    /**
     * Inflates with a null parent, so the caller must place getRootView() itself. Binding has to
     * come before initView, which dereferences the bound views.
     */
    public WaitAcceptView(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
        rootView = LayoutInflater.from(orderFragment.getActivity()).inflate(R.layout.layout_common_recyclerc_view,
                null, false);
        ButterKnife.bind(this, rootView);
        initView();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Null and empty lists both show the note view, and the list is still handed to the adapter,
     * null included. The adapter check passes once the constructor has run, since initView creates
     * the adapter.
     */
    public void setOrderData(List<OrderListBean.OrderItem> accOrderList, ICallBackListener iCallBackListener) {
        this.accOrderList = accOrderList;
        this.iCallBackListener = iCallBackListener;
        if (this.accOrderList == null || this.accOrderList.isEmpty()) {
            linearNoteView.setVisibility(View.VISIBLE);
        } else {
            linearNoteView.setVisibility(View.GONE);
        }
        if (deliveryOrderItemAdapter != null) {
            deliveryOrderItemAdapter.setData(this.accOrderList);
        }
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(orderFragment.getActivity()));
        deliveryOrderItemAdapter = new DeliveryOrderItemAdapter(orderFragment.getActivity());
        recyclerView.setAdapter(deliveryOrderItemAdapter);
        // This page uses item model 2 and the waiting-orders page uses 1, with the same adapter
        // and layout.
        deliveryOrderItemAdapter.setItemModel(2);

        xrefreshview.setPinnedTime(0);
        xrefreshview.setMoveForHorizontal(true);
        XRefreshViewHeader header = new XRefreshViewHeader(orderFragment.getActivity());
        xrefreshview.setCustomHeaderView(header);
        // Every load-more and auto option is switched off, so the empty onLoadMore below has
        // nothing to handle.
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
                // stopRefresh runs right after new data is requested, so the header collapses
                // without waiting for the reload.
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
                // The adapter passes the clicked item as an Object, and it is cast here without a
                // null check.
                final OrderListBean.OrderItem orderItem = (OrderListBean.OrderItem) item;
                switch (viewType) {
                    case 1001://点击取消
                        orderCancel(orderItem.getOrderCode());
                        break;
                    // Both codes open the same screen, with the whole item passed as a
                    // Serializable under "order_data".
                    case 1000://点击收件
                    case 1003://点击揽件
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order_data", orderItem);
                        TActivityUtils.jumpToActivity((CoreActivity) orderFragment.getActivity(), OpenOrderActivity.class, bundle);
                        break;
                    case 1002://转单
                        transferOrderEmp(orderItem.getOrderCode());
                        break;
                    case 1004: //点击电话
                        // If there is no sender phone, the click does nothing and no dialog
                        // appears.
                        if (TextUtils.isEmpty(orderItem.getSendPhone())) {
                            return;
                        }
                        // The confirm dialog reports the choice as a Boolean. A null result skips
                        // the call, and only true starts the dialer.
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
        // The order code goes to the presenter. A null result is ignored, and only Boolean true
        // runs the owner's refresh callback.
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
     * Shared result handler for every transfer. On true it shows a toast and reloads through the
     * fragment, not through the owner callback.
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
        // Example: transferring order A first creates the dialog with that listener. A later
        // transfer of order B reuses the dialog, but the field now holds B, so the pick sends B.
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
        // The dialog opens on each call, and its data is refreshed after it is shown.
        selectEmpDialog.openPopupWindow(linearNoteView);
        selectEmpDialog.updateFilterListData();
    }

    /**
     * Any result, null included, reloads the order list. Both arguments reach the presenter
     * unchanged.
     */
    public void colletByOrderId(String idCardNo, String billCode) {
        orderFragment.k9Presenter.getOrderColletByOrderId(idCardNo, billCode, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                orderFragment.getOrderList();
            }
        });
    }
}
