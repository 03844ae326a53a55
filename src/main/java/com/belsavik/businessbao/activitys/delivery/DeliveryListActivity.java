/*
 * Lists delivery orders in two tabs, one for orders being dispatched and one for signed orders.
 * The index field holds the current tab. getData builds a request from the logged-in employee
 * code, the tab's status and the search box text, sends it through K9Presenter, and hands the
 * returned list to the view of the tab that was current when it was sent. Fetches start from
 * onResume, 100 ms after initView, the soft keyboard closing, the IME done action, a scan result,
 * the child views' callback, and some switches to the signed tab. Tab clicks and page swipes both
 * go through initLabel, which updates the label styling and the pager.
 */
package com.belsavik.businessbao.activitys.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.common.ViewPagerAdapter;
import com.belsavik.businessbao.beans.req.DispatchOrderListReq;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.view.dispatch.DeliveryDispatchView;
import com.belsavik.businessbao.view.dispatch.DeliverySignedView;
import com.belsavik.businessbao.widgets.NoScrollViewPager;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;
import com.thinkcore.activity.TActivityUtils;

import java.util.List;

public class DeliveryListActivity extends CoreActivity {

    public final static int INDEX_DELIVERY = 0;

    public final static int INDEX_SIGN = 1;

    /**
     * Current tab; getData reads it to choose the status string and to route the reply.
     */
    private int index = INDEX_DELIVERY;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.et_search_today)
    FilterFaceEditText faceEditText;

    @BindView(R.id.img_scan)
    ImageView scanImg;

    @BindView(R.id.order_wait_order_tv)
    TextView deliveryTv;

    @BindView(R.id.view_line_wait_order)
    View deliveryLine;

    @BindView(R.id.order_wait_accept_tv)
    TextView signedTv;

    @BindView(R.id.view_line_wait_accept)
    View signedLine;

    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;

    private DeliveryDispatchView deliveryDispatchPresenter;

    private DeliverySignedView deliverySignedPresenter;

    public K9Presenter k9Presenter;

    /**
     * Set in onResume and cleared on the next switch to the signed tab. Because onResume fetches
     * only the current tab, this forces that switch to fetch again.
     */
    private boolean needFresh = false;

    /**
     * Shared by both list views so either can ask for the current tab to be reloaded.
     */
    private ICallBackListener iCallBackListener = new ICallBackListener() {
        @Override
        public void onCallBack() {
            getData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(R.string.delivery_list_page);
        deliverySignedPresenter = new DeliverySignedView(this, iCallBackListener);
        deliveryDispatchPresenter = new DeliveryDispatchView(this, iCallBackListener);
        k9Presenter = new K9Presenter(this);
        deliveryTv.setSelected(true);
        viewPager.setScroll(true);
        viewPager.setAdapter(new ViewPagerAdapter(deliveryDispatchPresenter.getRootView(), deliverySignedPresenter.getRootView()));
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

        // Fetches once the views are laid out; onResume also calls getData when the screen first
        // appears.
        deliveryTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);

        // Searches only when the keyboard closes, so typing does not send a request per keystroke.
        EditViewUtils.listenSoftInput(faceEditText, new EditViewUtils.ISoftInput() {
            @Override
            public void softInputStatus(boolean isOpen) {
                if (isOpen) {
                    return;
                }
                getData();
            }
        });

        faceEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getData();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the fetch.
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before getData; getData itself does not read it.
        needFresh = true;
        getData();
    }

    @OnClick({R.id.order_wait_order_tv, R.id.order_wait_accept_tv, R.id.img_scan})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.order_wait_order_tv:
                initLabel(INDEX_DELIVERY);
                break;
            case R.id.order_wait_accept_tv:
                initLabel(INDEX_SIGN);
                break;
            case R.id.img_scan:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.delivery_list_page));
                // Opens the scanner with this page's title. On RESULT_OK the "code" extra fills
                // the search box and a filtered fetch follows; other result codes change nothing.
                goToActivityCamera(this, ScanBarcodeActivity.class, bundle, new TActivityUtils.IActivityResult() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            String code = data.getStringExtra("code");
                            faceEditText.setText(code);
                            getData();
                        }

                    }
                });
                break;
        }
    }

    private void initLabel(int index) {
        // Stored first, so a getData call made inside the switch already queries the new tab.
        this.index = index;
        switch (index) {
            case INDEX_DELIVERY:
                deliveryTv.setSelected(true);
                deliveryLine.setVisibility(View.VISIBLE);
                signedTv.setSelected(false);
                signedLine.setVisibility(View.INVISIBLE);
                break;
            case INDEX_SIGN:
                deliveryTv.setSelected(false);
                deliveryLine.setVisibility(View.INVISIBLE);
                signedTv.setSelected(true);
                signedLine.setVisibility(View.VISIBLE);
                // Fetches when the signed view reports isFresh or after a resume; needFresh is
                // then cleared either way. Switching to the delivery tab never fetches here.
                if ((deliverySignedPresenter != null && deliverySignedPresenter.isFresh()) || needFresh) {
                    getData();
                }
                needFresh = false;
                break;
        }
        // When the page actually changes, the pager listener calls initLabel again with the same
        // index.
        viewPager.setCurrentItem(index, true);
    }

    private void getData() {
        DispatchOrderListReq dispatchOrderListReq = new DispatchOrderListReq();
        // Every request is scoped to the employee code in the stored user info.
        dispatchOrderListReq.setEmpCode(BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode());
        if (index == INDEX_DELIVERY) {
            dispatchOrderListReq.setBillStatus("派件中");
        } else {
            dispatchOrderListReq.setBillStatus("已签收");
        }
        // Empty text sets neither filter. Text that passes validateStr2 is sent as an exact bill
        // code; any other text is sent as the vague match string.
        String code = faceEditText.getText().toString();
        if(!TextUtils.isEmpty(code)) {
            if (ValidateCodeUtil.validateStr2(code)) {
                dispatchOrderListReq.setBillCode(code);
            } else {
                dispatchOrderListReq.setVagueStr(code);
            }
        }

        // A final copy lets the callback see the tab as of sending, while the index field may
        // change before the reply arrives.
        final int requestIndex = index;
        k9Presenter.getDispatchOrderList(dispatchOrderListReq, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object object) {
                // A null result leaves both lists and the search text as they were. On success the
                // search box is cleared, so the next fetch is unfiltered.
                if (object == null) {
                    return;
                }
                faceEditText.setText("");
                // Raw, unchecked List; each view receives it as is.
                List dispatchOrderInfoList = (List) object;
                // The tab is the one that was current when the request was sent.
                if(requestIndex == INDEX_DELIVERY) {
                    if(deliveryDispatchPresenter != null){
                        deliveryDispatchPresenter.setDataList(dispatchOrderInfoList);
                    }
                } else {
                    if(deliverySignedPresenter != null){
                        deliverySignedPresenter.setData(dispatchOrderInfoList);
                    }
                }
            }
        });
    }


}
