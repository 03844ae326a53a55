/*
 * Builds the home tab. After inflating and binding the layout, it sets up a toolbar whose scan
 * icon opens the waybill query screen through the camera launcher, and a four-column grid of
 * shortcut operations from OperatePresenter. It also creates a K9Presenter that fetches the day's
 * counts. Counts are requested whenever the fragment is both resumed and visible, from either
 * onResume or setUserVisibleHint, and fill four counter TextViews, falling back to "0" when the
 * result is null. Grid taps are debounced and handed to OperateJumpUtils. The two summary tiles
 * either open the delivery list or post an event for the page switch.
 */
package com.belsavik.businessbao.fragments.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.activitys.delivery.DeliveryListActivity;
import com.belsavik.businessbao.activitys.query.WayBillQueryActivtiy;
import com.belsavik.businessbao.adpter.operate.OperateAdapter;
import com.belsavik.businessbao.beans.baseType.MessageEvent;
import com.belsavik.businessbao.beans.operate.OperateItem;
import com.belsavik.businessbao.beans.resp.k9.HomeCountBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.fragments.base.BaseFragment;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.presenter.operate.OperatePresenter;
import com.belsavik.businessbao.utils.OperateJumpUtils;
import com.belsavik.businessbao.view.line.DividerGridItemDecoration;
import com.belsavik.businessbao.widgets.DragCallback;
import com.belsavik.businessbao.widgets.layout.LinearLayoutSideslip;
import com.belsavik.businessbao.widgets.slideview.AutoSlideView;
import com.belsavik.businessbao.widgets.toolbar.MainToolbar;
import com.thinkcore.activity.TActivityUtils;
import com.thinkcore.activity.TAppActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_take_piece_count)
    TextView takePieceCountTextView;
    @BindView(R.id.tv_delivery_count)
    TextView deliveryCountTextView;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.txt_lanPiece)
    TextView txtLanPiece;
    @BindView(R.id.txt_sign)
    TextView txtSign;
    @BindView(R.id.home_banner)
    AutoSlideView banner;
    @BindView(R.id.content_container)
    LinearLayoutSideslip contentContainer;
    @BindView(R.id.notice_layout)
    LinearLayout noticeLayout;
    @BindView(R.id.notice_tv)
    TextView noticeTV;

    private MainToolbar mainToolbar;

    /**
     * One instance per fragment, reused for every grid tap.
     */
    private OperateJumpUtils operateJumpUtils = new OperateJumpUtils();

    /**
     * 常用提交功能
     **/
    private ArrayList<OperateItem> commonOperateBeanArrayList = new ArrayList<>();
    private OperateAdapter commonOperateListAdapter;
    private DragCallback commonOperateCallback;
    private BaseQuickAdapter.OnItemChildClickListener commonOperateChildClickListener;
    /**
     * Passed to both DragCallback and the adapter during setup; it is false and never changed in
     * this class.
     */
    private Boolean isCanMove = false;

    /**
     * Time of the last accepted grid tap. It starts at 0, so the first tap always passes the 500
     * ms check.
     */
    private long currTime = 0;

    /**
     * Created in onCreateView, which runs before the fragment can be resumed, so getCount's
     * resumed-and-visible callers find it set.
     */
    private K9Presenter k9Presenter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, mRootView);
        // Compares the clicked view by identity with the toolbar icons. The avatar branch does
        // nothing; the scan branch opens WayBillQueryActivtiy with an empty bundle and no result
        // callback.
        mainToolbar = new MainToolbar(mRootView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mainToolbar.getAvatarImageView()) {

                } else if (v == mainToolbar.getScanImageView()) {
                    Bundle bundle = new Bundle();
                    CoreActivity.goToActivityCamera((TAppActivity) getActivity(), WayBillQueryActivtiy.class, bundle, null);
                }
            }
        });
        mainToolbar.getTitleTextView().setText("");
        mainToolbar.getTitleTextView().setTextColor(getResources().getColor(R.color.toolbar_home_front));
        mainToolbar.enableLine(false);
        // Must follow ButterKnife.bind, because initCommonOperate uses rvMain and rl_root.
        initCommonOperate();
        k9Presenter = new K9Presenter((CoreActivity) getActivity());
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Loads counts when the tab becomes visible after it has resumed; any exception from
            // the request is discarded.
            if (isResumed() && isVisibleToUser) {
                getCount();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the other order, where the fragment is already marked visible when it resumes,
        // such as on returning from another activity.
        if (getUserVisibleHint()) {
            getCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 点击方法
     *
     * @param view
     */
    @OnClick({R.id.linear_sign, R.id.linear_delivery})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_delivery: {
                TActivityUtils.jumpToActivity(getContext(), DeliveryListActivity.class);
                break;
            }
            case R.id.linear_sign: {
                // Does not navigate itself; it posts "orderPage" on the default EventBus for
                // whichever subscriber switches pages.
                EventBus.getDefault().post(new MessageEvent("orderPage"));
                break;
            }
        }
    }

    /**
     * initData runs while the adapter is still null, so it only fills the list. The grid, divider,
     * drag helper and listener are then built, and the same list is handed to the adapter.
     */
    private void initCommonOperate() {
        //初始化数据
        initData();
        commonOperateListAdapter = new OperateAdapter();
        // Four columns, e.g. nine shortcuts lay out as rows of 4, 4 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rvMain.setLayoutManager(layoutManager); //创建布局管理
        rvMain.setNestedScrollingEnabled(false);
        rvMain.addItemDecoration(new DividerGridItemDecoration(getContext())); //添加分割线
        rvMain.setAdapter(commonOperateListAdapter); //设置适配器

        // The drag callback and the touch helper are attached here, with the current isCanMove
        // value passed in.
        commonOperateCallback = new DragCallback(commonOperateListAdapter, rl_root);
        commonOperateCallback.setIsCanOpen(isCanMove);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(commonOperateCallback);
        itemTouchHelper.attachToRecyclerView(rvMain);

        commonOperateListAdapter.setCoreActivity(getActivity());
        commonOperateListAdapter.setNewData(commonOperateBeanArrayList); //设置新数据
        commonOperateListAdapter.setCanMove(isCanMove); //设置是否能够移动
        commonOperateChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 500毫秒内的重复点击忽略
                if (System.currentTimeMillis() - currTime < 500) {
                    return;
                }
                // Only accepted taps move the timestamp. Taps at 0 ms and 300 ms give one action,
                // and a third at 600 ms is accepted because it is 600 ms after the first.
                currTime = System.currentTimeMillis();
                // Positions beyond the list are ignored rather than letting get throw.
                if (commonOperateBeanArrayList == null || position >= commonOperateBeanArrayList.size()) {
                    return;
                }
                OperateItem operateItem = commonOperateBeanArrayList.get(position);
                switch (view.getId()) {
                    case R.id.rv_show: {
                        break;
                    }
                    case R.id.rl_item: {
                        // Items without a title or type are never opened.
                        if (operateItem == null || TextUtils.isEmpty(operateItem.getTitle()) || TextUtils.isEmpty(operateItem.getType())) {
                            return;
                        }
                        operateJumpUtils.mutualJumpOpenActivity(operateItem, (CoreActivity) getActivity());
                        break;
                    }
                }
            }
        };
        commonOperateListAdapter.setOnItemChildClickListener(commonOperateChildClickListener);
    }

    /**
     * Replaces the list's contents in place rather than the list object, so the adapter keeps the
     * same instance. If the presenter throws, the list is left empty.
     */
    public void initData() {
        try {
            commonOperateBeanArrayList.clear();
            commonOperateBeanArrayList.addAll(OperatePresenter.getIntance().getShortcutOperate());
            if (commonOperateListAdapter != null) {
                commonOperateListAdapter.setNewData(commonOperateBeanArrayList);
                commonOperateListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取首页件量统计
     **/
    private void getCount() {
        // The logged-in user's employee code keys the count query.
        String electronNumber = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
        k9Presenter.getQryLanJianCount(electronNumber, new ICallBackResultListener(){
            @Override
            public void onCallBack(Object object) {
                // A null result resets all four counters to "0"; any other result is cast to
                // HomeCount, so a different type would throw ClassCastException.
                if(object == null){
                    setCountData(null);
                }else {
                    HomeCountBean.HomeCount homeCount = (HomeCountBean.HomeCount) object;
                    setCountData(homeCount);
                }
            }
        });
    }

    //设置数据
    private void setCountData(HomeCountBean.HomeCount count){
        if(count == null){
            takePieceCountTextView.setText("0");
            deliveryCountTextView.setText("0");
            txtLanPiece.setText("0");
            txtSign.setText("0");
        }else {
            takePieceCountTextView.setText(count.getLanJianTaskSum());
            deliveryCountTextView.setText(count.getDispSum());
            txtLanPiece.setText(count.getLanJianSum());
            txtSign.setText(count.getSignSum());
        }
    }
}
