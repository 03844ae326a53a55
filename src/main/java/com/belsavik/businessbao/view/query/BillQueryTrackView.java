/*
 * Shows a waybill's tracking entries in a vertical RecyclerView, with a no-data note and a
 * back-to-top button. The constructor inflates the layout, binds the views and sets up the list.
 * setData stores the entries and, after a short delay, hands them to the adapter and shows the
 * note when there are none. A scroll listener estimates how far the list has scrolled and shows
 * the back-to-top button once that distance passes 20 pixels. Clicking the button jumps to the
 * first entry and hides it again, and getRootView returns the inflated layout for the caller to
 * place on screen.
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
import com.belsavik.businessbao.adpter.billTrack.BillTrackAdapter;
import com.belsavik.businessbao.beans.resp.k9.BillWayInfoBean;

import java.util.List;

public class BillQueryTrackView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_main_top)
    ImageView topImageView;
    @BindView(R.id.linear_note)
    View linearNoteView;
    private BillTrackAdapter billTrackAdapter;
    private List<BillWayInfoBean.MainInfoWay> infoWayList;
    private WayBillQueryActivtiy coreActivity;
    protected View rootView;

    public BillQueryTrackView(WayBillQueryActivtiy activity) {
        coreActivity = activity;
        // Inflated without a parent, so the caller adds rootView to its own container. Binding
        // must come before initView, which uses the bound views.
        rootView = LayoutInflater.from(coreActivity).inflate(R.layout.layout_bill_track, null, false);
        ButterKnife.bind(this, rootView);
        initView();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 设置数据
     *
     * @param infoWays 轨迹数据
     */
    public void setData(List<BillWayInfoBean.MainInfoWay> infoWays) {
        infoWayList = infoWays;
        notifyDataSetChanged();
    }

    /**
     * 产生点击回调
     *
     * @param view
     */
    @OnClick(R.id.img_main_top)
    public void onViewClick(View view) {
        if (view.getId() == R.id.img_main_top) {
            // The button is hidden right away because the list is now at its first entry.
            recyclerView.scrollToPosition(0);
            showTop(false);
        }
    }

    /***
     * 初始化列表
     */
    private void initView() {
        showTop(false);
        linearNoteView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(coreActivity));
        billTrackAdapter = new BillTrackAdapter(coreActivity);
        recyclerView.setAdapter(billTrackAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An empty list, or a distance of 20 pixels or less, keeps the button hidden.
                if (recyclerView.getAdapter().getItemCount() == 0 || getScrolledDistance() <= 20) {
                    showTop(false);
                } else {
                    showTop(true);
                }
            }
        });
    }

    /**
     * 显示或隐藏回到顶部按钮
     *
     * @param isTop
     */
    public void showTop(boolean isTop) {
        ((View) topImageView.getParent()).setVisibility(isTop ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断滑动的函数
     *
     * @return
     */
    private int getScrolledDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕上第一个可见的ItemView
        View firstVisibleItemView = recyclerView.getChildAt(0);
        if (firstVisibleItemView == null)
            return 0;
        int itemHeight = firstVisibleItemView.getHeight();
        int itemHidden = layoutManager.getDecoratedBottom(firstVisibleItemView);
        // Assumes every row is as tall as the first visible one. With rows 100 px high, first
        // visible position 3 and its decorated bottom at 40 px, the result is 100 × 4 − 40 = 360.
        return itemHeight * (layoutManager.findFirstVisibleItemPosition() + 1) - itemHidden;
    }

    /**
     * 加载展示数据
     */
    protected void notifyDataSetChanged() {
        try {
            // Without a list or an adapter the note is shown and nothing is loaded.
            if (recyclerView == null || recyclerView.getAdapter() == null) {
                linearNoteView.setVisibility(View.VISIBLE);
                return;
            }
            // The runnable reads infoWayList when it runs, 100 ms later, so it shows the list from
            // the latest setData call.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    linearNoteView.setVisibility(infoWayList == null || infoWayList.isEmpty() ? View.VISIBLE : View.GONE);
                    billTrackAdapter.setData(infoWayList);
                }
            }, 100l);
        } catch (Exception e) {
        }
    }
}
