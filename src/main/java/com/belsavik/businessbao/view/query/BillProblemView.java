/*
 * Shows a waybill's problem-parcel records in a RecyclerView inside the bill-track layout,
 * together with an empty-note panel and a back-to-top button. The owning query activity builds it,
 * places getRootView() on screen and pushes records through setData. setData hands the records to
 * the adapter after a short posted delay. A scroll listener estimates how far the list has moved,
 * and that estimate decides whether the top button appears.
 */
package com.belsavik.businessbao.view.query;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.query.WayBillQueryActivtiy;
import com.belsavik.businessbao.adpter.billTrack.BillProblemAdapter;
import com.belsavik.businessbao.beans.resp.k9.BillWayInfoBean;

import java.util.List;

/**
 * 运单问题件查询
 */
public class BillProblemView {
    protected View rootView;
    private WayBillQueryActivtiy coreActivity;
    private List<BillWayInfoBean.ProblemInfo> problemInfoList;
    private BillProblemAdapter billProblemAdapter;
    @BindView(R.id.img_main_top)
    ImageView topImageView;
    @BindView(R.id.linear_note)
    View linearNoteView;

    public BillProblemView(WayBillQueryActivtiy coreActivity) {
        this.coreActivity = coreActivity;
        rootView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_bill_track, null, false);
        // Binding must finish before initView, because initView reads recyclerView, linearNoteView
        // and topImageView.
        ButterKnife.bind(this, rootView);

        initView();
    }

    public View getRootView() {
        return rootView;
    }

    public void setData(List<BillWayInfoBean.ProblemInfo> problemInfoList) {
        this.problemInfoList = problemInfoList;

        notifyDataSetChanged();
    }

    /**
     * Jumps to the first row and hides the button at once rather than waiting for the scroll
     * listener.
     */
    @OnClick({R.id.img_main_top})
    public void onViewClick(View view) {
        if (view.getId() == R.id.img_main_top) {
            recyclerView.scrollToPosition(0);
            showTop(false);
        }
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private void initView() {
        showTop(false);

        linearNoteView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(coreActivity));
        billProblemAdapter = new BillProblemAdapter(coreActivity);
        recyclerView.setAdapter(billProblemAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                // The button shows only when the adapter has rows and the estimated offset exceeds
                // 20 pixels, so an empty list keeps it hidden after any scroll.
                if (view.getAdapter().getItemCount() != 0 && getScrolledDistance() > 20) showTop(true);
                else showTop(false);
            }
        });
    }


    /**
     * Toggles the image's whole parent container, not just the image.
     */
    public void showTop(boolean bShow) {
        ((View) topImageView.getParent()).setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Assumes every row is as tall as the first attached child: for first visible position 2,
     * height 100 and decorated bottom 40, it returns 3 * 100 - 40 = 260.
     */
    private int getScrolledDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View topView = recyclerView.getChildAt(0);
        // With no attached child yet, the offset counts as zero.
        if(topView == null)return 0;
        int top = layoutManager.getDecoratedBottom(topView);

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        return (firstVisibleItem + 1) * topView.getHeight() - top;
    }

    protected void notifyDataSetChanged() {
        try {
            // Without a list or adapter there is nothing to fill, so only the empty note is shown.
            if (null == recyclerView || null == recyclerView.getAdapter()) {
                linearNoteView.setVisibility(View.VISIBLE);
                return;
            }

            // The posted task reads problemInfoList when it runs, not when it was posted, so a
            // second setData within 100 ms makes both runs show the newer list.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    linearNoteView.setVisibility((null == problemInfoList || problemInfoList.isEmpty()) ? View.VISIBLE : View.GONE);
                    billProblemAdapter.setData(problemInfoList);
                }
            }, 100);
        } catch (Exception ex) {
        }
    }
}
