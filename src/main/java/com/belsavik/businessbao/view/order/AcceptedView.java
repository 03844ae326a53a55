/*
 * Shows the accepted-orders list with multi-select printing. The constructor inflates the layout,
 * binds the views and wires the list, pull-to-refresh and buttons in initView. setOrderData later
 * supplies the orders and the reload callback. Row actions come from the adapter as an integer
 * flag plus that row's order item, and lead to a call confirmation, the printer screen or the
 * waybill query. completeNum keeps the select-all box and the selected-count label in step with
 * the adapter's selection, and it runs after every selection change and every data load.
 */
package com.belsavik.businessbao.view.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewHeader;
import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.printer.PrinterActivity;
import com.belsavik.businessbao.activitys.printer.PrinterDateFactory;
import com.belsavik.businessbao.activitys.query.WayBillQueryActivtiy;
import com.belsavik.businessbao.adpter.order.AcceptedItemAdapter;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.fragments.main.OrderFragment;
import com.belsavik.businessbao.https.xutils.utils.ToastUtil;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.utils.PrintBillInfoUtil;
import com.belsavik.businessbao.widgets.checkbox.SmoothCheckBox;
import com.thinkcore.activity.TActivityUtils;

import java.util.List;

public class AcceptedView {
    /**
     * Owning fragment. It supplies the Activity context for inflation and navigation, and the
     * call-confirmation dialog.
     */
    private OrderFragment orderFragment;
    @BindView(R.id.xrefreshview)
    protected XRefreshView xrefreshview;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    protected View rootView;
    private AcceptedItemAdapter acceptedItemAdapter;
    /**
     * Last list passed to setOrderData, which may be null. completeNum compares its size with the
     * adapter's selection count.
     */
    private List<OrderListBean.OrderItem> waitOrderList;

    @BindView(R.id.linear_note)
    protected View linearNoteView;
    /**
     * Reload callback from setOrderData. It stays null until then, so a pull before the first load
     * only ends the refresh.
     */
    private ICallBackListener iCallBackListener;

    @BindView(com.belsavik.lib.R.id.checkbox)
    SmoothCheckBox selectAll;
    @BindView(R.id.select_count)
    TextView selectedCountTv;
    @BindView(R.id.print_tv)
    TextView printTv;

    public AcceptedView(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
        // Inflated without a parent, so nothing is attached here; getRootView hands the view out.
        rootView = LayoutInflater.from(orderFragment.getActivity()).inflate(R.layout.layout_accept_p, null, false);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this, rootView);
        initView();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * A null or empty list shows the note view instead of hiding it.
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
            // Clears any selection before the rows are swapped, so selections never carry over
            // between loads. completeNum then shows a count of 0 and unchecks the box.
            acceptedItemAdapter.selectAll(false);
            completeNum();
            acceptedItemAdapter.setData(orderList);
        }
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(orderFragment.getActivity()));

        acceptedItemAdapter = new AcceptedItemAdapter(orderFragment.getActivity());
        recyclerView.setAdapter(acceptedItemAdapter);
        acceptedItemAdapter.setItemModel(1);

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
                // Hands the reload to the callback and stops the refresh at once, so the header
                // does not wait for new data. With no callback the pull still ends.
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
                // Events without an item are ignored, since every branch casts and uses it.
                if (obj == null) {
                    return;
                }
                OrderListBean.OrderItem orderItem = (OrderListBean.OrderItem) obj;
                switch (flag) {
                    // Flag 1000 only re-syncs the count label and the select-all box with the
                    // adapter's current selection.
                    case 1000:
                        completeNum();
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
                                // The dialog reports a Boolean. Only true dials; false or a null
                                // result does nothing.
                                boolean result = (boolean) obj;
                                if (result) {
                                    orderFragment.jumpToSystemCallActivity(orderFragment.getActivity(), orderItem.getSendPhone());
                                }
                            }
                        });

                        break;
                    case 1003: {
                        // Single-row print: the bill goes inline with print_type 0, without going
                        // through PrinterDateFactory.
                        PrintBillInfo printBillInfo = PrintBillInfoUtil.generateOrderPrinterBillInfo(orderItem);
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
                        break;
                    default:
                        break;
                }
            }
        });
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the box's current state: checked deselects every row, otherwise every row
                // is selected. completeNum then sets the box from the real selection count rather
                // than from the click.
                if (selectAll.isChecked()) {
                    if (acceptedItemAdapter != null) {
                        acceptedItemAdapter.selectAll(false);
                    }
                } else {
                    if (acceptedItemAdapter != null) {
                        acceptedItemAdapter.selectAll(true);
                    }
                }
                completeNum();
            }
        });
        printTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a toast is shown instead of opening the printer.
                if (acceptedItemAdapter.getSelectNum() > 0) {
                    List<PrintBillInfo> list = PrintBillInfoUtil.generateOrderPrinterBillInfoList(acceptedItemAdapter.getSelectMap());

                    Bundle bundle = new Bundle();
                    // With 3 rows selected the bundle gets print_type 2 and no print_data, and the
                    // list reaches the printer through PrinterDateFactory. With 1 row selected it
                    // gets print_type 0 and that bill inline as well.
                    if (list.size() > 1) {
                        bundle.putInt("print_type", 2);
                    } else {
                        bundle.putInt("print_type", 0);
                        bundle.putSerializable("print_data", list.get(0));
                    }
                    // The shared holder receives the full list in both branches, before the
                    // activity starts.
                    PrinterDateFactory.getInstance().setPrintBillInfoDates(list);
                    TActivityUtils.jumpToActivity(orderFragment.getActivity(), PrinterActivity.class, bundle);
                } else {
                    ToastUtil.showShort("没有要打印的数据");
                }

            }
        });
    }

    /**
     * The label shows the adapter's selection count. The box is checked only when every loaded
     * order is selected. For example, 4 of 4 is checked and 3 of 4 is unchecked. 0 of 0 stays
     * unchecked because of the non-zero size guard, and a null list also unchecks.
     */
    private void completeNum() {
        selectedCountTv.setText("(已选" + acceptedItemAdapter.getSelectNum() + " )");
        if (waitOrderList != null && acceptedItemAdapter.getSelectNum() == waitOrderList.size()&& waitOrderList.size() !=0) {
            selectAll.setChecked(true, true);
        } else {
            selectAll.setChecked(false, false);
        }
    }

}
