/*
 * Shows a pull-to-refresh list of signed delivery items. It works like the dispatch list, but its
 * items have no tap handling. The constructor inflates the shared layout, binds its views and runs
 * initView. setData updates the empty-note view and the adapter, and isFresh tells whether any
 * list has been set yet. A pull-down only notifies the listener and then closes the header; the
 * caller must reload and call setData.
 */
package com.belsavik.businessbao.view.dispatch;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewHeader;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.delivery.DeliverySignedItemAdapter;
import com.belsavik.businessbao.beans.resp.k9.DeliveryBean;
import com.belsavik.businessbao.listener.ICallBackListener;

import java.util.List;

public class DeliverySignedView {

    private CoreActivity coreActivity;
    private ICallBackListener listener;

    private List<DeliveryBean.DeliveryItem> dataList;

    protected View rootView;

    @BindView(R.id.xrefreshview)
    protected XRefreshView xrefreshview;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    private DeliverySignedItemAdapter deliverySignedItemAdapter;

    @BindView(R.id.linear_note)
    protected View linearNoteView;

    /**
     * Binding must come before initView, which uses the bound recycler and refresh views.
     */
    public DeliverySignedView(CoreActivity coreActivity, ICallBackListener listener) {
        this.coreActivity = coreActivity;
        this.listener = listener;

        rootView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_common_recyclerc_view, null, false);
        ButterKnife.bind(this, rootView);
        initView();
    }

    public void setData(List<DeliveryBean.DeliveryItem> dataList) {
        this.dataList = dataList;
        // A null or empty list shows the note view; either one is still passed to the adapter.
        if (dataList == null || dataList.isEmpty()) {
            linearNoteView.setVisibility(View.VISIBLE);
        } else {
            linearNoteView.setVisibility(View.GONE);
        }

        if (deliverySignedItemAdapter != null) {
            deliverySignedItemAdapter.setData(dataList);
        }
    }

    /**
     * True until setData receives a non-null list, and true again after setData(null); an empty
     * list counts as already loaded.
     */
    public boolean isFresh() {
        return dataList == null;
    }

    public View getRootView() {
        return rootView;
    }


    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(coreActivity));//给RecyclerView设置布局管理器
        deliverySignedItemAdapter = new DeliverySignedItemAdapter(coreActivity);
        recyclerView.setAdapter(deliverySignedItemAdapter);

        xrefreshview.setPinnedTime(0);
        xrefreshview.setMoveForHorizontal(true);

        XRefreshViewHeader header = new XRefreshViewHeader(coreActivity);
        xrefreshview.setCustomHeaderView(header);

        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);

        xrefreshview.enableReleaseToLoadMore(false);
        xrefreshview.enableRecyclerViewPullUp(false);
        xrefreshview.enablePullUpWhenLoadCompleted(false);

        // No automatic refresh, and every load-more path above is off, so only a manual pull-down
        // triggers the listener.
        xrefreshview.setAutoRefresh(false);
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                if (listener != null) {
                    listener.onCallBack();
                }
                // Closes the header as soon as the callback returns, whether or not the reload has
                // finished.
                xrefreshview.stopRefresh();
            }

            @Override
            public void onLoadMore(final boolean isSilence) {

            }
        });
        xrefreshview.setVisibility(View.VISIBLE);

    }

}
