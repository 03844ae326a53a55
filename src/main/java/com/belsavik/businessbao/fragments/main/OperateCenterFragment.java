/*
 * Shows three non-scrolling grids of operation entries, each filled from a list returned by
 * OperatePresenter.getIntance(), and opens the matching activity when an entry is tapped.
 * onCreateView binds the views, adjusts the title bar, and then builds the grids. Each init method
 * copies its list into a field, creates an adapter and a drag callback, and hands them to
 * initRecyclerView. The three tap listeners share one timestamp, so a tap in any grid blocks taps
 * in all three for 500 ms, and navigation goes through one OperateJumpUtils instance that needs a
 * CoreActivity host.
 */
package com.belsavik.businessbao.fragments.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.operate.OperateAdapter;
import com.belsavik.businessbao.beans.operate.OperateItem;
import com.belsavik.businessbao.fragments.base.BaseFragment;
import com.belsavik.businessbao.presenter.operate.OperatePresenter;
import com.belsavik.businessbao.utils.OperateJumpUtils;
import com.belsavik.businessbao.view.line.DividerGridItemDecoration;
import com.belsavik.businessbao.widgets.DragCallback;
import com.belsavik.businessbao.widgets.TitleBar;

import java.util.ArrayList;

public class OperateCenterFragment extends BaseFragment {



    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.operate_other_rv)
    RecyclerView netReachRv;
    @BindView(R.id.operate_common_query_rv)
    RecyclerView commonQueryRv;
    @BindView(R.id.operate_net_scan_rv)
    RecyclerView netScanRv;

    private OperateJumpUtils operateJumpUtils = new OperateJumpUtils();

    /**
     * Takes no arguments, so the instance carries no Bundle and all of its data comes from the
     * presenter when the view is created.
     */
    public static OperateCenterFragment newInstance() {
        OperateCenterFragment fragment = new OperateCenterFragment();
        return fragment;
    }

    /**
     * The backing lists are fields so the tap listeners can look up items by position; each init
     * method clears its list before refilling it, so recreating the view does not append
     * duplicates.
     */
    ArrayList<OperateItem> netScanList = new ArrayList<>();
    ArrayList<OperateItem> netReachList = new ArrayList<>();
    ArrayList<OperateItem> commonQueryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_operate_center, container, false);
        // Binding must come before every line below, because titleBar, rl_root and the three
        // RecyclerViews stay null until it runs.
        ButterKnife.bind(this, view);

        titleBar.getLeftImageView().setVisibility(View.GONE);
        titleBar.getTitleTextView().setText(R.string.new_operate_center);

        initNetScan();
        initNetReach();
        initCommonQuery();
        return view;
    }

    private OperateAdapter commonQueryAdapter;
    private DragCallback commonQueryCallback;
    private BaseQuickAdapter.OnItemChildClickListener commonQueryClickListener;

    private OperateAdapter netReachAdapter;
    private DragCallback netReachCallback;
    private BaseQuickAdapter.OnItemChildClickListener netReachClickListener;

    private void initCommonQuery() {
        commonQueryList.clear();
        commonQueryList.addAll(OperatePresenter.getIntance().getCommonSearch());
        commonQueryAdapter = new OperateAdapter();
        commonQueryCallback = new DragCallback(commonQueryAdapter, rl_root);
        initRecyclerView(commonQueryAdapter, commonQueryCallback, commonQueryRv, commonQueryList);
        commonQueryClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps in this grid or another within 500 ms of the last accepted tap are ignored.
                // For example, after a tap is accepted at 1000 ms, a tap at 1400 ms returns here
                // without changing currTime, and a tap at 1600 ms passes and sets currTime to
                // 1600.
                if (System.currentTimeMillis() - currTime < 500) {  //限制点击时间间隔500ms
                    return;
                }
                currTime = System.currentTimeMillis();
                // The position is checked against the list size, so a position past the end of the
                // list cannot be used as an index.
                if (commonQueryList != null && position <commonQueryList.size()){
                    OperateItem item = commonQueryList.get(position);
                    // Only taps on the item's rl_item child navigate; other child views reported
                    // to this listener do nothing.
                    if (view.getId() == R.id.rl_item) {
                        // Entries missing a title or a type are not opened.
                        if (item != null && !TextUtils.isEmpty(item.getTitle()) &&
                                !TextUtils.isEmpty(item.getType())) {
                            // This cast throws ClassCastException if the fragment is hosted by an
                            // activity that is not a CoreActivity.
                            operateJumpUtils.mutualJumpOpenActivity(item,
                                    (CoreActivity) getActivity());
                        }
                    }
                }
            }
        };
        commonQueryAdapter.setOnItemChildClickListener(commonQueryClickListener);
    }

    private void initNetReach() {
        netReachList.clear();
        netReachList.addAll(OperatePresenter.getIntance().getNetReachList());
        netReachAdapter = new OperateAdapter();
        netReachCallback = new DragCallback(netReachAdapter, rl_root);
        initRecyclerView(netReachAdapter, netReachCallback, netReachRv, netReachList);
        netReachClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This check uses the same currTime as the other two listeners, so taps made in
                // the other grids also count toward the 500 ms window.
                if (System.currentTimeMillis() - currTime < 500) {  //限制点击时间间隔500ms
                    return;
                }
                currTime = System.currentTimeMillis();
                if (netReachList != null && position <netReachList.size()){
                    OperateItem item = netReachList.get(position);
                    if (view.getId() == R.id.rl_item) {
                        if (item != null && !TextUtils.isEmpty(item.getTitle()) &&
                                !TextUtils.isEmpty(item.getType())) {
                            operateJumpUtils.mutualJumpOpenActivity(item,
                                    (CoreActivity)getActivity());
                        }
                    }
                }
            }
        };
        netReachAdapter.setOnItemChildClickListener(netReachClickListener);
    }

    private OperateAdapter netScanAdapter;
    private DragCallback netScanCallback;
    private BaseQuickAdapter.OnItemChildClickListener netScanClickListener;

    private void initNetScan() {
        netScanList.clear();
        netScanList.addAll(OperatePresenter.getIntance().getNetScanList());
        netScanAdapter = new OperateAdapter();
        netScanCallback = new DragCallback(netScanAdapter, rl_root);
        initRecyclerView(netScanAdapter, netScanCallback, netScanRv, netScanList);
        netScanClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same shared 500 ms window, position check and item checks apply here as in
                // the other two grids.
                if (System.currentTimeMillis() - currTime < 500) {  //限制点击时间间隔500ms
                    return;
                }
                currTime = System.currentTimeMillis();
                if (netScanList != null && position <netScanList.size()){
                    OperateItem item = netScanList.get(position);
                    if (view.getId() == R.id.rl_item) {
                        if (item != null && !TextUtils.isEmpty(item.getTitle()) &&
                                !TextUtils.isEmpty(item.getType())) {
                            operateJumpUtils.mutualJumpOpenActivity(item,
                                    (CoreActivity) getActivity());
                        }
                    }
                }
            }
        };
        netScanAdapter.setOnItemChildClickListener(netScanClickListener);
    }

    /**
     * The same flag is given to both the drag callback and the adapter so they get the same
     * setting; nothing in this class changes it from false.
     */
    private Boolean isCanMove = false;
    /**
     * Time of the last accepted tap in milliseconds, shared by all three grids; starting at 0 lets
     * the first tap pass.
     */
    private long currTime = 0L;

    private void initRecyclerView(OperateAdapter adapter, DragCallback callback,
                                  RecyclerView rv, ArrayList<OperateItem> list) {
        // Four columns; the layout manager refuses vertical scrolling and nested scrolling is
        // disabled below, so the grid does not scroll by itself and scrolling is left to its
        // parent.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(adapter);
        rv.addItemDecoration(new DividerGridItemDecoration(getContext()));
        rv.setNestedScrollingEnabled(false);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rv.setHasFixedSize(true);

        // 为RecyclerView添加ItemTouchHelper,并绑定callback
        callback.setIsCanOpen(isCanMove);
        // The helper sends touch drags on this grid to the callback, which was built around the
        // same adapter.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rv);

        adapter.setCoreActivity(getActivity());
        adapter.setNewData(list);
        adapter.setCanMove(isCanMove);
    }
}
