/*
 * Shows the address book as two swipeable pages, each an AddressRecordView, one for send and one
 * for receive addresses, with tab labels above and a search box. The current pager page is the
 * shared state everything keys on: getAddressData reads it to choose the 寄件 or 收件 type, and its
 * callback reads it again to decide which page gets the list. Tab taps, swipes, search, deletes
 * and returns from the add or edit screen all end in getAddressData.
 */
package com.belsavik.businessbao.activitys.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.common.ViewPagerAdapter;
import com.belsavik.businessbao.beans.baseType.QArea;
import com.belsavik.businessbao.beans.resp.k9.AddressRecordData;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.view.address.AddressRecordView;
import com.belsavik.businessbao.widgets.NoScrollViewPager;
import com.belsavik.businessbao.widgets.editText.ClearEditText;
import com.thinkcore.activity.TActivityUtils;

import java.util.List;

/**
 * 寄收件地址簿
 *
 */
public class AddressRecordActivity extends CoreActivity {
    @BindView(R.id.et_search_today)
    ClearEditText searchEdit;
    @BindView(R.id.send_address_tv)
    TextView sendAddressTv;
    @BindView(R.id.receive_address_tv)
    TextView receiveAddressTv;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    /**
     * Pager page indices; the adapter gets the send view first, so page 0 is send and page 1 is
     * receive.
     */
    private static final int INDEX_SEND = 0;
    private static final int INDEX_RECEIVE = 1;

    private int show_type = 0;//界面类型
    private AddressRecordView sendRecordView, receiveRecordView;

    private K9Presenter k9Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.address_page);
        show_type = 1;
        k9Presenter = new K9Presenter(this);
        sendRecordView = new AddressRecordView(this, this, INDEX_SEND);
        receiveRecordView = new AddressRecordView(this, this, INDEX_RECEIVE);
        // Only the send tab is highlighted at start, matching the pager's initial page 0.
        sendAddressTv.setSelected(true);
        viewPager.setScroll(true);
        viewPager.setAdapter(new ViewPagerAdapter(sendRecordView.getRootView(), receiveRecordView.getRootView()));
        // A swipe runs the same initLabel as a tab tap, so the tab highlight and the lazy load
        // stay in step whichever way the page changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                initLabel(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The first load runs 50 ms later on the main thread and, with page 0 current, fetches
        // send addresses with no search text.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                getAddressData("");
            }
        }, 50);
    }

    @Override
    public void initTitle(int titleName) {
        super.initTitle(titleName);

        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left icon closes the screen; the right icon opens AddressActivity to add an
                // address for the current page.
                if (view == titleBar.getLeftImageView()) {
                    finish();
                } else if (view == titleBar.getRightImageView()) {
                    // show_type is 1 for the send page and 3 for the receive page, the same codes
                    // editAddress passes; on page 1 the add screen receives show_type 3.
                    int type = 1;
                    if (viewPager.getCurrentItem() == INDEX_SEND)
                        type = 1;
                    else if (viewPager.getCurrentItem() == INDEX_RECEIVE)
                        type = 3;
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_type", type);
                    TActivityUtils.jumpToActivityForResult(AddressRecordActivity.this, AddressActivity.class, bundle, new TActivityUtils.IActivityResult() {
                        @Override
                        public void onActivityResult(int result, Intent returnIntent) {
                            // Only a RESULT_OK return reloads, and it reloads whichever page is
                            // current at that moment, without search text.
                            if (result == Activity.RESULT_OK)
                                getAddressData("");
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.send_address_layout, R.id.receive_address_layout, R.id.record_search_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.send_address_layout:
                initLabel(INDEX_SEND);
                break;
            case R.id.receive_address_layout:
                initLabel(INDEX_RECEIVE);
                break;
            case R.id.record_search_tv:
                // A blank search is rejected with a toast; otherwise the text becomes the filter
                // for the current page only, and the other page keeps its list.
                String content = searchEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    UIUtil.showToast("请输入要搜索的内容");
                    return;
                }
                getAddressData(content);
                break;
        }
    }

    /**
     * 初始化标签切换
     *
     * @param index
     */
    private void initLabel(int index) {
        // Moves the pager to index first, so a load takes that page's type, and highlights its tab;
        // a load is requested only if that page's view has no data yet.
        viewPager.setCurrentItem(index, true);
        switch (index) {
            case INDEX_SEND:
                sendAddressTv.setSelected(true);
                receiveAddressTv.setSelected(false);
                if (!sendRecordView.hadData())
                    getAddressData("");
                break;
            case INDEX_RECEIVE:
                sendAddressTv.setSelected(false);
                receiveAddressTv.setSelected(true);
                if (!receiveRecordView.hadData())
                    getAddressData("");
                break;
        }
    }

    /**
     * state carries the search text, empty for an unfiltered load, and is passed as the fifth
     * presenter argument; the type comes from the page current when the request is made.
     */
    private void getAddressData(String state) {
        String type = "";
        if (viewPager.getCurrentItem() == INDEX_SEND)
            type = "寄件";
        else if (viewPager.getCurrentItem() == INDEX_RECEIVE)
            type = "收件";
        k9Presenter.getSendOrReceiveAddress(type, "", "", "", state, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object data) {
                // A null reply leaves both pages unchanged.
                if (data == null)
                    return;
                List<AddressRecordData.AddressRecord> dataList = (List<AddressRecordData.AddressRecord>) data;
                // The target page is read again when the reply arrives, so the list goes to
                // whichever page is current then, which may not be the page that was current when
                // the request was sent.
                if (viewPager.getCurrentItem() == INDEX_SEND) {
                    sendRecordView.setData(dataList);
                } else if (viewPager.getCurrentItem() == INDEX_RECEIVE) {
                    receiveRecordView.setData(dataList);
                }
            }
        });
    }

    /**
     * 删除
     *
     * @param addressId
     */
    public void deleteBill(String addressId) {
        // An empty id stops here with a toast and sends no request.
        if (TextUtils.isEmpty(addressId)) {
            UIUtil.showToast("地址簿ID错误");
            return;
        }
        k9Presenter.getDeleteAddress(addressId, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object data) {
                if (data == null)
                    return;
                // The reply is cast to a boolean; only true reloads the current page, and that
                // reload carries no search text.
                boolean flag = (boolean) data;
                if (flag)
                    getAddressData("");
            }
        });
    }

    /**
     * 编辑
     *
     * @param record
     */
    public void editAddress(AddressRecordData.AddressRecord record) {
        // A null record yields a null QArea, which is still put in the bundle.
        QArea area = transformation(record);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", area);
        // Any page other than send is treated as receive here; isUpData is set only on this path
        // and not when adding from the title bar.
        if (viewPager.getCurrentItem() == INDEX_SEND)
            bundle.putInt("show_type", 1);
        else
            bundle.putInt("show_type", 3);
        bundle.putBoolean("isUpData", true);
        TActivityUtils.jumpToActivityForResult(this, AddressActivity.class, bundle, new TActivityUtils.IActivityResult() {
            @Override
            public void onActivityResult(int result, Intent returnIntent) {
                if (result == Activity.RESULT_OK)
                    getAddressData("");
            }
        });
    }

    /**
     * Same mapping as in AddressListActivity: name, phone, address text, id and company go into a
     * new QArea.
     */
    private QArea transformation(AddressRecordData.AddressRecord record) {
        if (record == null)
            return null;

        QArea area = new QArea();
        area.setName(record.getSendorreceiptName());
        area.setPhone(record.getSendorreceiptPhone());
        area.setAddressInfo(record.getSendOrreceiptAddress());
        area.setAddressId(record.getAddressId());
        area.setCompany(record.getSendOrreceiptCompany());
        return area;
    }
}
