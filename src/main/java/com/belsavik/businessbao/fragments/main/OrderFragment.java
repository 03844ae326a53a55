/*
 * Shows a list of orders split into four status tabs inside a view pager, with a filter bar for a
 * date range, an order type, the sort direction, and a text box that can be searched or filled by
 * scanning. Filter changes, the fragment becoming visible, and callbacks from the tab views all
 * end in getOrderList. That method builds an OrderInfoReq from the current widgets and fields and
 * sends it through K9Presenter. One response carries the counts and the lists for all four tabs,
 * and setData spreads them over the tab labels and tab views. Tapping a label and a page change in
 * the pager both go through initLabel, so the labels and the pager stay in step.
 */
package com.belsavik.businessbao.fragments.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.common.ViewPagerAdapter;
import com.belsavik.businessbao.beans.baseType.PopItem;
import com.belsavik.businessbao.beans.req.OrderInfoReq;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.fragments.base.BaseFragment;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.view.order.AcceptedView;
import com.belsavik.businessbao.view.order.PrintedView;
import com.belsavik.businessbao.view.order.WaitAcceptView;
import com.belsavik.businessbao.view.order.WaitOrderView;
import com.belsavik.businessbao.widgets.NoScrollViewPager;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.dialog.PopWinList;
import com.belsavik.businessbao.widgets.dialog.SelectDateDialog;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;
import com.thinkcore.activity.TActivityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment {

    /**
     * The factory takes no arguments; all filter state lives in the bound widgets and the fields
     * below.
     */
    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;//标题栏

    /**
     * Its text is read by getOrderList as either a bill code or a fuzzy search string, and it is
     * cleared after every non-null response.
     */
    @BindView(R.id.et_search_today)
    FilterFaceEditText faceEditText;
    @BindView(R.id.img_scan)
    ImageView scanImg;

    @BindView(R.id.order_wait_order_tv)
    TextView waitOrderTv;
    @BindView(R.id.view_line_wait_order)
    View waitOrderLine;

    @BindView(R.id.order_wait_accept_tv)
    TextView waitAcceptTv;
    @BindView(R.id.view_line_wait_accept)
    View waitAcceptLine;

    @BindView(R.id.order_accepted_tv)
    TextView acceptedTv;
    @BindView(R.id.view_line_accepted)
    View acceptedLine;

    @BindView(R.id.order_printed_tv)
    TextView printedTv;
    @BindView(R.id.view_line_printed)
    View printedLine;

    /**
     * Page positions in this pager match the INDEX_* constants, because initView passes the tab
     * root views in that order.
     */
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;

    /**
     * Its displayed text is the only source of the date filter; getStartTime and getEndTime parse
     * it on every request.
     */
    @BindView(R.id.order_date_text)
    TextView dataTv;
    @BindView(R.id.order_type_text)
    TextView orderTypeTv;
    @BindView(R.id.order_desc_img)
    ImageView descImg;
    @BindView(R.id.order_type_layout)
    LinearLayout orderTypeLayout;//下拉框

    @BindView(R.id.rl_root)
    LinearLayout rootLayout;

    @BindView(R.id.searchTv)
    TextView searchTv;

    /**
     * These must match the page order given to ViewPagerAdapter in initView, since initLabel
     * passes them straight to setCurrentItem.
     */
    public static final int INDEX_WAIT_ORDER = 0;//待接单
    public static final int INDEX_WAIT_ACCEPT = 1;//待揽收
    public static final int INDEX_ACCEPTED = 2;//已揽收
    public static final int INDEX_PRINTED = 3;//已打印

    /**
     * Each tab view is built with this fragment, and setData fills each one with its own list from
     * the shared response.
     */
    public WaitOrderView waitOrderPresenter;
    public WaitAcceptView waitAcceptPresenter;
    public AcceptedView acceptedPresenter;
    public PrintedView printedPresenter;

    /**
     * A true value sends sort type "d" and a false value sends "a"; the fragment starts in
     * descending order.
     */
    private boolean isDesc = true;

    /**
     * A new dialog is created each time the date layout is tapped.
     */
    private SelectDateDialog dateDialog;
    /**
     * Built lazily on first use, when orderTypeLayout has been laid out and getWidth returns its
     * real width.
     */
    private PopWinList popWinList;
    /**
     * Exactly one item stays selected, and getOrderList sends that item's code as the bill type.
     */
    private List<PopItem> popItemList = new ArrayList<>();

    public K9Presenter k9Presenter;

    /**
     * Binding must come before initView, because initView reads the bound views; initPopList fills
     * the order-type options before any request can read them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, mRootView);

        // The left image of the title bar is hidden on this screen.
        titleBar.getLeftImageView().setVisibility(View.GONE);

        initView();
        initPopList();

        return mRootView;
    }

    /**
     * This refreshes only when the fragment is already resumed; onResume covers the other order of
     * events. Either way, a request is made once the fragment is both visible and resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isResumed() && isVisibleToUser) {
                getOrderList();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * This refreshes on resume only if the fragment is currently the visible one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.getUserVisibleHint()) {
            getOrderList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The four tab views are created before the adapter, because the adapter is built from their
     * root views.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void initView() {
        super.initView();

        waitOrderPresenter = new WaitOrderView(this);
        waitAcceptPresenter = new WaitAcceptView(this);
        acceptedPresenter = new AcceptedView(this);
        printedPresenter = new PrintedView(this);
        // The host activity must be a CoreActivity, or this cast throws.
        k9Presenter = new K9Presenter((CoreActivity) getActivity());

        // The first label is marked selected to match the pager's starting page 0.
        waitOrderTv.setSelected(true);

        viewPager.setScroll(true);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(waitOrderPresenter.getRootView(), waitAcceptPresenter.getRootView(),
                acceptedPresenter.getRootView(), printedPresenter.getRootView());
        viewPager.setAdapter(viewPagerAdapter);
        // Only page selection matters here: it moves the label highlight to the new page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initLabel(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Counts show zero until the first response arrives through setData.
        waitOrderTv.setText("待接单" + "(" + 0 + ")");
        waitAcceptTv.setText("待揽收" + "(" + 0 + ")");
        acceptedTv.setText("已揽收" + "(" + 0 + ")");
        printedTv.setText("已打印" + "(" + 0 + ")");
    }

    /**
     * All listed views share this handler. Tab taps only switch pages and send no request, while
     * the sort, type, date and search actions refresh the list.
     */
    @OnClick({R.id.order_date_layout, R.id.order_type_layout, R.id.order_desc_layout,
            R.id.order_wait_order_tv, R.id.order_wait_accept_tv, R.id.order_accepted_tv, R.id.order_printed_tv,
            R.id.searchTv, R.id.img_scan})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.order_date_layout://选择日期
                setSelectDate();
                break;
            case R.id.order_type_layout://订单类型
                setSelectPop();
                break;
            case R.id.order_desc_layout://排序
                isDesc = !isDesc;
                setDescStatus();
                break;
            case R.id.order_wait_order_tv://待接单
                initLabel(INDEX_WAIT_ORDER);
                break;
            case R.id.order_wait_accept_tv://待揽收
                initLabel(INDEX_WAIT_ACCEPT);
                break;
            case R.id.order_accepted_tv://已揽收
                initLabel(INDEX_ACCEPTED);
                break;
            case R.id.order_printed_tv://已打印
                initLabel(INDEX_PRINTED);
                break;
            case R.id.searchTv://搜索
                // An empty search box gives a toast and returns without a request.
                if (TextUtils.isEmpty(faceEditText.getText().toString())) {
                    UIUtil.showToast("请输入要查询的内容");
                    return;
                }
                getOrderList();
                break;
            case R.id.img_scan://扫单
                // The scanner is opened with the "My order" string as its title.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.my_order));
                CoreActivity.goToActivityCamera((CoreActivity) getActivity(), ScanBarcodeActivity.class, bundle,
                        new TActivityUtils.IActivityResult() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                // Only an OK result is used. The "code" extra is put into the
                                // search box, but no search starts until the search button is
                                // tapped.
                                if (resultCode == Activity.RESULT_OK) {
                                    String barCode = data.getStringExtra("code");
                                    faceEditText.setText(barCode);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * This selects the label at the given index and shows its underline. The other three labels
     * are unselected, and their underlines are set INVISIBLE, so they keep their layout space.
     * Then the pager moves to the same index with animation.
     */
    private void initLabel(int index) {
        switch (index) {
            case INDEX_WAIT_ORDER:
                waitOrderTv.setSelected(true);
                waitOrderLine.setVisibility(View.VISIBLE);
                waitAcceptTv.setSelected(false);
                waitAcceptLine.setVisibility(View.INVISIBLE);
                acceptedTv.setSelected(false);
                acceptedLine.setVisibility(View.INVISIBLE);
                printedTv.setSelected(false);
                printedLine.setVisibility(View.INVISIBLE);
                break;
            case INDEX_WAIT_ACCEPT:
                waitOrderTv.setSelected(false);
                waitOrderLine.setVisibility(View.INVISIBLE);
                waitAcceptTv.setSelected(true);
                waitAcceptLine.setVisibility(View.VISIBLE);
                acceptedTv.setSelected(false);
                acceptedLine.setVisibility(View.INVISIBLE);
                printedTv.setSelected(false);
                printedLine.setVisibility(View.INVISIBLE);
                break;
            case INDEX_ACCEPTED:
                waitOrderTv.setSelected(false);
                waitOrderLine.setVisibility(View.INVISIBLE);
                waitAcceptTv.setSelected(false);
                waitAcceptLine.setVisibility(View.INVISIBLE);
                acceptedTv.setSelected(true);
                acceptedLine.setVisibility(View.VISIBLE);
                printedTv.setSelected(false);
                printedLine.setVisibility(View.INVISIBLE);
                break;
            case INDEX_PRINTED:
                waitOrderTv.setSelected(false);
                waitOrderLine.setVisibility(View.INVISIBLE);
                waitAcceptTv.setSelected(false);
                waitAcceptLine.setVisibility(View.INVISIBLE);
                acceptedTv.setSelected(false);
                acceptedLine.setVisibility(View.INVISIBLE);
                printedTv.setSelected(true);
                printedLine.setVisibility(View.VISIBLE);
                break;
        }
        // This also runs for an index outside 0–3, where the labels above are left unchanged.
        viewPager.setCurrentItem(index, true);
    }

    /**
     * 设置排序状态
     */
    private void setDescStatus() {
        if (isDesc) {
            descImg.setImageResource(R.mipmap.icon_desc);
        } else {
            descImg.setImageResource(R.mipmap.icon_asc);
        }
        getOrderList();
    }

    /**
     * 设置选项
     */
    private void setSelectPop() {
        if (popWinList == null) {
            // This fixed offset is passed to PopWinList along with the layout's width.
            int offset = 130;
            popWinList = new PopWinList(getActivity(), orderTypeLayout, orderTypeLayout.getWidth(), offset);
        }
        popWinList.show(popItemList, new ViewClickListener() {
            @Override
            public void onClick(int position, Object data) {
                // All flags are cleared before the tapped one is set, which keeps exactly one item
                // selected.
                for (PopItem popItem : popItemList) {
                    if (popItem.getSelected()) {
                        popItem.setSelected(false);
                    }
                }
                PopItem popItem = popItemList.get(position);
                popItem.setSelected(true);

                orderTypeTv.setText(popItem.getTitle());
                popWinList.dismiss();
                //刷新
                getOrderList();
            }
        });
    }

    /**
     * 选择日期
     */
    private void setSelectDate() {
        ICallBackResultListener callBackResultListener = new ICallBackResultListener() {
            @Override
            public void onCallBack(Object resultData) {
                if (resultData != null) {
                    String dateStr = (String) resultData;
                    dataTv.setText(dateStr);
                    //刷新
                    getOrderList();
                }
            }
        };
        dateDialog = new SelectDateDialog(getActivity());
        dateDialog.setOnClick(callBackResultListener);
        dateDialog.openPopupWindow(rootLayout);
    }

    /**
     * Clearing first means repeated calls do not add duplicates. The first option, with the title
     * for all orders, is selected by default.
     */
    private void initPopList() {
        popItemList.clear();
        PopItem popAllItem = new PopItem();
        popAllItem.setTitle("全部订单");
        popAllItem.setCode("");
        popAllItem.setSelected(true);

        PopItem popWxOrderItem = new PopItem();
        popWxOrderItem.setTitle("微信下单");
        popWxOrderItem.setCode("WxOrder");
        popWxOrderItem.setSelected(false);

        PopItem popWxMemberItem = new PopItem();
        popWxMemberItem.setTitle("微信会员");
        popWxMemberItem.setCode("WxMember");
        popWxMemberItem.setSelected(false);

        PopItem popOmsItem = new PopItem();
        popOmsItem.setTitle("oms");
        popOmsItem.setCode("OMS");
        popOmsItem.setSelected(false);

        popItemList.add(popAllItem);
        popItemList.add(popWxOrderItem);
        popItemList.add(popWxMemberItem);
        popItemList.add(popOmsItem);

    }

    /**
     * This derives the start of the date filter from the date label. An empty label gives "". The
     * label "今天" gives today's date from DateTimeUtil plus " 00:00:00". Any other label is split
     * on "-", and the first part gets the current year and "." in front: a label "A-B" gives year
     * + ".A 00:00:00".
     */
    private String getStartTime() {
        String dataContext = dataTv.getText().toString();
        if (TextUtils.isEmpty(dataContext)) {
            return "";
        }
        String startTime = "";
        if (TextUtils.equals(dataContext, "今天")) {
            startTime = DateTimeUtil.getDateString() + " 00:00:00";
        } else {
            Calendar time = Calendar.getInstance();
            time.setTime(new Date());
            int year = time.get(Calendar.YEAR);
            // A label without "-" still yields one element, so a start time is produced here even
            // though getEndTime then returns "".
            String[] timeStrs = dataContext.split("-");
            if (timeStrs.length > 0) {
                String timeStr = timeStrs[0];
                if (timeStr != null) {
                    startTime = year + "." + timeStr + " 00:00:00";
                }
            }
        }
        return startTime;
    }

    /**
     * This mirrors getStartTime using the second part of the label and " 23:59:59". For "A-B" it
     * gives year + ".B 23:59:59". A label with no "-" has only one part, so this returns "", and
     * getOrderList then sends no date range at all.
     */
    private String getEndTime() {
        String dataContext = dataTv.getText().toString();
        if (TextUtils.isEmpty(dataContext)) {
            return "";
        }
        String endTime = "";
        if (TextUtils.equals(dataContext, "今天")) {
            endTime = DateTimeUtil.getDateString() + " 23:59:59";
        } else {
            Calendar time = Calendar.getInstance();
            time.setTime(new Date());
            int year = time.get(Calendar.YEAR);
            String[] timeStrs = dataContext.split("-");
            if (timeStrs.length > 1) {
                String timeStr = timeStrs[1];
                if (timeStr != null) {
                    endTime = year + "." + timeStr + " 23:59:59";
                }
            }
        }
        return endTime;
    }

    /**
     * 获取列表
     */
    public void getOrderList() {
        OrderInfoReq orderInfoReq = new OrderInfoReq();
        if (isDesc) {
            orderInfoReq.setSortType("d");
        } else {
            orderInfoReq.setSortType("a");
        }

        String context = faceEditText.getText().toString();
        if (!TextUtils.isEmpty(context)) {
            // Text that passes ValidateCodeUtil.validateStr2 is sent as a bill code; any other
            // non-empty text is sent as a fuzzy search string.
            if (ValidateCodeUtil.validateStr2(context)) {
                orderInfoReq.setBillCode(context);
            } else {
                orderInfoReq.setVagueStr(context);
            }
        }

        String startTime = getStartTime();
        String endTime = getEndTime();
        // The range is sent only when both ends could be derived, so a half-parsed label sends no
        // date filter.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            orderInfoReq.setStartDate(startTime);
            orderInfoReq.setEndDate(endTime);
        }

        // Because only one item is selected, at most one bill type is set.
        for (PopItem popItem : popItemList) {
            if (popItem.getSelected()) {
                orderInfoReq.setBillType(popItem.getCode());
            }
        }
        k9Presenter.getOrderList(orderInfoReq, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object resultData) {
                // A null result leaves the search box, the counts and the lists untouched.
                if (resultData == null) return;
                // Clearing the box means the next refresh (sort, type, date, or a tab callback) is
                // not narrowed by the last search.
                faceEditText.setText("");

                orderList = (OrderListBean.OrderList) resultData;
                setData();
            }
        });
    }

    /**
     * This holds the latest response and is null until the first one arrives.
     */
    private OrderListBean.OrderList orderList;

    /**
     * This writes the four counts into the tab labels and passes each status list to its tab view,
     * together with the shared refresh callback.
     */
    private void setData() {

        if (orderList == null) return;

        waitOrderTv.setText("待接单" + "(" + orderList.getWaitOrderSum() + ")");
        waitAcceptTv.setText("待揽收" + "(" + orderList.getWaitColletSum() + ")");
        acceptedTv.setText("已揽收" + "(" + orderList.getHaveColletSum() + ")");
        printedTv.setText("已打印" + "(" + orderList.getHavePrintSum() + ")");

        if (waitOrderPresenter != null) {
            waitOrderPresenter.setOrderData(orderList.getWaitOrderList(), iCallBackListener);
        }
        if (waitAcceptPresenter != null) {
            waitAcceptPresenter.setOrderData(orderList.getWaitColletList(), iCallBackListener);
        }
        if (acceptedPresenter != null) {
            acceptedPresenter.setOrderData(orderList.getHaveColletList(), iCallBackListener);
        }
        if (printedPresenter != null) {
            printedPresenter.setOrderData(orderList.getHavePrintList(), iCallBackListener);
        }

    }

    /**
     * This is handed to every tab view. When a tab view calls it, the full request is sent again,
     * so all four counts and lists refresh together.
     */
    private ICallBackListener iCallBackListener = new ICallBackListener() {
        @Override
        public void onCallBack() {
            getOrderList();
        }
    };
}
