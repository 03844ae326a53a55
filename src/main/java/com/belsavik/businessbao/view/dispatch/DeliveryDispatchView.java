/*
 * Shows a pull-to-refresh list of delivery items and turns taps on an item into navigation or a
 * phone call. The constructor inflates the shared recycler layout, binds its views and runs
 * initView, which attaches the adapter and sets up refresh so that only pull-down refresh is
 * active. Callers push data through setDataList, which switches the empty-note view and forwards
 * the list to the adapter. A pull-down only notifies the listener and then closes the header, so
 * reloading is the caller's job and must end with another setDataList call.
 */
package com.belsavik.businessbao.view.dispatch;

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
import com.belsavik.businessbao.activitys.baseFunction.ProblemReportActivity;
import com.belsavik.businessbao.activitys.baseFunction.SignActivity;
import com.belsavik.businessbao.activitys.delivery.DeliveryListActivity;
import com.belsavik.businessbao.adpter.delivery.DeliveryItemAdapter;
import com.belsavik.businessbao.beans.resp.k9.DeliveryBean;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.thinkcore.activity.TActivityUtils;

import java.util.List;

public class DeliveryDispatchView {
    private DeliveryListActivity coreActivity;
    private ICallBackListener listener;

    /**
     * Last list passed to setDataList, null until the first call; the adapter receives the same
     * reference.
     */
    private List<DeliveryBean.DeliveryItem> dateList;

    protected View rootView;

    @BindView(R.id.xrefreshview)
    protected XRefreshView xrefreshview;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    private DeliveryItemAdapter deliveryOrderItemAdapter;
    /*-------下拉刷新----------*/
    private XRefreshViewHeader xRefreshViewHeader;


    @BindView(R.id.linear_note)
    protected View linearNoteView;


    /**
     * ButterKnife.bind must run before initView, because initView dereferences the bound fields.
     * Inflating with a null parent leaves the root unattached, so the caller must add
     * getRootView() to a container itself.
     */
    public DeliveryDispatchView(DeliveryListActivity coreActivity, ICallBackListener listener) {
        this.coreActivity = coreActivity;
        this.listener = listener;

        rootView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_common_recyclerc_view, null, false);
        ButterKnife.bind(this, rootView);
        initView();
    }

    /**
     * Null and empty are treated alike: both show the note view. For example, an empty list shows
     * the note and still hands the empty list to the adapter, which clears any rows shown before.
     */
    public void setDataList(List<DeliveryBean.DeliveryItem> dateList) {
        this.dateList = dateList;

        if (dateList == null || dateList.isEmpty()) {
            linearNoteView.setVisibility(View.VISIBLE);
        } else {
            linearNoteView.setVisibility(View.GONE);
        }

        // The adapter is created in initView during construction, so the list reaches it on every
        // call after the constructor returns.
        if (deliveryOrderItemAdapter != null) {
            deliveryOrderItemAdapter.setData(this.dateList);
        }
    }


    public View getRootView() {
        return rootView;
    }


    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(coreActivity));//给RecyclerView设置布局管理器
        deliveryOrderItemAdapter = new DeliveryItemAdapter(coreActivity);
        recyclerView.setAdapter(deliveryOrderItemAdapter);

        // Zero pinned time lets the header close as soon as a refresh stops instead of holding
        // open.
        xrefreshview.setPinnedTime(0);
        xrefreshview.setMoveForHorizontal(true);

        // 设置头部布局
        xRefreshViewHeader = new XRefreshViewHeader(coreActivity);
        xrefreshview.setCustomHeaderView(xRefreshViewHeader);
        // Every pull-up and load-more path is switched off, which is why onLoadMore below is left
        // empty.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.enableReleaseToLoadMore(false);
        xrefreshview.enableRecyclerViewPullUp(false);
        xrefreshview.enablePullUpWhenLoadCompleted(false);

        // With auto refresh off, nothing loads on its own; the first data must come from the
        // caller.
        xrefreshview.setAutoRefresh(false);
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                if (DeliveryDispatchView.this.listener != null) {
                    DeliveryDispatchView.this.listener.onCallBack();
                }
                // stopRefresh runs right after the callback returns, so the header closes even if
                // the reload the listener starts is still running.
                xrefreshview.stopRefresh();
            }

            @Override
            public void onLoadMore(final boolean isSilence) {

            }
        });
        xrefreshview.setVisibility(View.VISIBLE);
        deliveryOrderItemAdapter.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(int type, Object obj) {
                // The adapter is expected to pass a DeliveryItem; a null item is ignored, and any
                // other type would throw ClassCastException here.
                final DeliveryBean.DeliveryItem deliveryItem=(DeliveryBean.DeliveryItem)obj;
                if (deliveryItem==null){
                    return;
                }
                // Only the three type codes below act; any other code falls through and does
                // nothing.
                switch (type){
                    case 1002://查询--》问题上报
                        jumpProblem(deliveryItem.getBillCode());
                        break;
                    case 1003://查询--》签收
                        jumpSign(deliveryItem.getBillCode());
                        break;
                    case 1005://查询--电话
                        // With no receiver phone number, no dialog is shown.
                        if (TextUtils.isEmpty(deliveryItem.getAcceptManPhone())){
                            return;
                        }

                        coreActivity.showConfirmCancelDialog("是否拨打电话", new ICallBackResultListener() {
                            @Override
                            public void onCallBack(Object obj) {
                                // The dialog result arrives as a Boolean: null is ignored, false
                                // means the user declined, and only true starts the call.
                                if (obj== null){
                                  return;
                                }
                                boolean isOk=(boolean)obj;
                                if (isOk){
                                    DeliveryListActivity.jumpToSystemCallActivity(coreActivity,deliveryItem.getAcceptManPhone());
                                }
                            }
                        });
                        break;
                }
            }
        });

    }

    /**
     * An empty or null bill code stops the jump, so the report screen always receives a non-empty
     * "bill_code".
     */
    private void jumpProblem(String code){
        if (TextUtils.isEmpty(code)){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("bill_code", code);
        TActivityUtils.jumpToActivity(coreActivity, ProblemReportActivity.class, bundle);
    }
    /**
     * Uses the same "bill_code" key as jumpProblem, so both target screens read the bill code the
     * same way.
     */
    private void jumpSign(String code){
        if (TextUtils.isEmpty(code)){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("bill_code", code);
        TActivityUtils.jumpToActivity(coreActivity, SignActivity.class, bundle);
    }
}
