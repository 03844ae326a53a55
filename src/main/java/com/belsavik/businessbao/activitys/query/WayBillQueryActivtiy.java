/*
 * Screen for looking up one waybill by its code, which can be typed, picked from a suggestion
 * list, scanned, or passed in the "search_bill_code" extra. Every route ends in getBillInfo. That
 * method checks the code, records it once in the local query history, shows the data area and asks
 * K9Presenter for the waybill's scan info. The callback fills the header text views and hands
 * parts of the result to four page views inside a ViewPager. initLabel keeps the tab highlights
 * and the pager on the same page, whether the change starts from a tab click or a swipe.
 */
package com.belsavik.businessbao.activitys.query;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hsprintlibrary.tools.StringUtil;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.common.ViewPagerAdapter;
import com.belsavik.businessbao.beans.baseType.CustomFilterBean;
import com.belsavik.businessbao.beans.dao.QueryRecords;
import com.belsavik.businessbao.beans.resp.k9.BillWayInfoBean;
import com.belsavik.businessbao.dao.QueryRecordsDao;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.presenter.order.CheckBillPresenter;
import com.belsavik.businessbao.utils.EditViewUtils;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.utils.ValidateCodeUtil;
import com.belsavik.businessbao.view.query.BillProblemView;
import com.belsavik.businessbao.view.query.BillQueryChildRecordView;
import com.belsavik.businessbao.view.query.BillQueryInfoView;
import com.belsavik.businessbao.view.query.BillQueryTrackView;
import com.belsavik.businessbao.widgets.NoScrollViewPager;
import com.belsavik.businessbao.widgets.dialog.CustomFilterLayout;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.thinkcore.activity.TActivityUtils;

import java.util.List;

public class WayBillQueryActivtiy extends CoreActivity {
	// tab 索引
	private static final int INDEX_BILL_TRACK = 0, INDEX_BILL_INFO = 1,
			INDEX_BILL_CHILD = 2, INDEX_BILL_PROBLEM = 3;
	@BindView(R.id.img_scan)
	ImageView scanImg;// 快件查询扫描按钮
	@BindView(R.id.bill_track_tv)
	TextView billTrackTv;// 物流轨迹
	@BindView(R.id.bill_track_view)
	View billTrackView;
	@BindView(R.id.bill_track_layout)
	LinearLayout billTrackLayout;
	@BindView(R.id.bill_info_tv)
	TextView billInfoTv;// 快件信息
	@BindView(R.id.bill_info_view)
	View billInfoView;
	@BindView(R.id.bill_info_layout)
	LinearLayout billInfoLayout;
	@BindView(R.id.child_record_tv)
	TextView childRecordTv;// 子母件记录
	@BindView(R.id.child_record_view)
	View childRecordView;
	@BindView(R.id.child_record_layout)
	LinearLayout childRecordLayout;
	@BindView(R.id.view_pager)
	public NoScrollViewPager viewPager;
	@BindView(R.id.et_search_today)
	CustomEditText billCodeEdit;
	@BindView(R.id.child_problem_tv)
	TextView problemTv;// 问题件记录
	@BindView(R.id.child_problem_view)
	View problemLineView;
	@BindView(R.id.data_layout)
	LinearLayout dataLayout;// 数据源
	/**
	 * Each of these supplies one pager page; their order in the adapter below must match the
	 * INDEX_ constants.
	 */
	private BillQueryTrackView trackPresenter;// 物流轨迹
	private BillQueryInfoView infoPresenter;// 快递信息
	private BillQueryChildRecordView childRecordPresenter;// 子母件记录
	private BillProblemView problemView;// 问题件记录
	@BindView(R.id.bill_code_tv)
	TextView billCodeTv;// 运单号
	@BindView(R.id.destination_tv)
	TextView destinationTv;// 目的地
	@BindView(R.id.bill_status_tv)
	TextView billStatusTv;// 运单状态
	private CustomFilterLayout customFilterLayout;
	private String searchBillCode;
	public CheckBillPresenter billPresenter;
	public K9Presenter k9Presenter;
	// 快件搜索框选中参数回调
	private ICallBackResultListener iCallBackResultListener = new ICallBackResultListener() {
		@Override
		public void onCallBack(Object object) {
			if (object == null) {
				return;
			}
			// Assumes the filter passes a CustomFilterBean; its name is the bill code, which is
			// written into the edit box and queried at once.
			String billCode = ((CustomFilterBean) object).getName();
			billCodeEdit.setText(billCode);
			hideIMM(problemLineView);
			getBillInfo(billCode);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_way_bill);
		// Binding must come after setContentView, because the bound fields are looked up in that
		// layout, and before initView, which uses them.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	public void initView() {
		super.initView();
		initTitle(R.string.way_bill_query);
		billPresenter = new CheckBillPresenter(this);
		// Created before any query path is wired up, since getBillInfo calls k9Presenter.
		k9Presenter = new K9Presenter(this);
		searchBillCode = getIntent().getStringExtra("search_bill_code");
		trackPresenter = new BillQueryTrackView(this);
		infoPresenter = new BillQueryInfoView(this);
		childRecordPresenter = new BillQueryChildRecordView(this);
		problemView = new BillProblemView(this);
		// viewpager
		billTrackTv.setSelected(true);
		viewPager.setScroll(true);
		// Page order here sets the page indices: track 0, info 1, child 2, problem 3.
		ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(trackPresenter.getRootView(),
				infoPresenter.getRootView(), childRecordPresenter.getRootView(),
				problemView.getRootView());
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
            }

			@Override
			public void onPageSelected(int i) {
				// A swipe updates the tab highlight; initLabel also sets the current item to the
				// page that is already selected.
				initLabel(i);
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
		// The result area stays hidden until the first accepted query.
		dataLayout.setVisibility(View.GONE);
		billCodeEdit.setHint(getResources().getString(
				R.string.please_input_billcode_name_company));
		EditViewUtils.listenSoftInput(billCodeEdit,
				new EditViewUtils.ISoftInput() {
					@Override
					public void softInputStatus(boolean isShowSoftInput) {
						if (isShowSoftInput) {
							return;
						}
						// The query runs when the soft keyboard closes, using whatever text is in
						// the box; getBillInfo ignores empty text.
						getBillInfo(billCodeEdit.getText().toString());
					}
				});
		customFilterLayout = new CustomFilterLayout(this, billCodeEdit,
				1006);
		// A pick from the suggestion list goes to iCallBackResultListener.
		customFilterLayout.setonClickListener(iCallBackResultListener);

		if (!TextUtils.isEmpty(searchBillCode)) {
            // Posts the initial query 100 ms later on the edit view's queue, so it runs after
            // initView has returned.
            billCodeEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBillInfo(searchBillCode);
                }
            },100);
        }
	}

	@OnClick({ R.id.img_scan, R.id.bill_track_tv, R.id.bill_info_tv,
			R.id.child_record_tv, R.id.child_problem_tv })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.img_scan:// 扫描
			Bundle bundle = new Bundle();
			bundle.putString("title", getString(R.string.way_bill_query));
			goToActivityCamera(this, ScanBarcodeActivity.class, bundle,
					new TActivityUtils.IActivityResult() {
						@Override
						public void onActivityResult(int resultCode,
								Intent data) {
							// Only an OK result that carries a non-empty "code" extra starts a
							// query; an empty code shows a toast instead.
							if (resultCode != RESULT_OK) {
								return;
							}
							String code = data.getStringExtra("code");
							if (TextUtils.isEmpty(code)) {
								UIUtil.showToast("请输入运单号");
								return;
							}
							getBillInfo(code);
						}
					});
			break;
		case R.id.bill_track_tv:// 物流追踪
			initLabel(INDEX_BILL_TRACK);
			break;
		case R.id.bill_info_tv:// 快件信息
			initLabel(INDEX_BILL_INFO);
			break;
		case R.id.child_record_tv:// 子母件记录
			initLabel(INDEX_BILL_CHILD);
			break;
		case R.id.child_problem_tv:// 问题件记录
			initLabel(INDEX_BILL_PROBLEM);
			break;
		default:
			break;
		}
	}

	/**
	 * 查询运单为：子母件获取子母件数据，根据实时数据获取轨迹信息
	 * 
	 * @param billCode
	 *            运单号
	 */
	private void getBillInfo(String billCode) {
		// Null or empty codes are ignored silently; codes that fail validateStr2 show a toast and
		// stop before anything is saved or shown.
		if (TextUtils.isEmpty(billCode))
			return;
		if (!ValidateCodeUtil.validateStr2(billCode)){
			UIUtil.showToast("请输入正确的运单号");
			return;
		}
		//保存单号
		saveBillCode(billCode);
		dataLayout.setVisibility(View.VISIBLE);
		k9Presenter.getScanInfoByCode(billCode, new ICallBackResultListener() {
			@Override
			public void onCallBack(Object object) {
				// A null result leaves the previous display as it was, though the data area has
				// already been made visible.
				if (object == null) {
					return;
				}
				BillWayInfoBean.BillWayInfo wayInfo = (BillWayInfoBean.BillWayInfo) object;
				// The header changes only when tabBill is present; otherwise it keeps the last
				// waybill's text.
				if (wayInfo.getTabBill() != null) {
					billCodeTv.setText(wayInfo.getTabBill().getBillCode());
					destinationTv.setText(StringUtil.getValueEmpty(wayInfo
							.getTabBill().getDestination()));
				}
				// The status label shows only when the problem list has at least one entry.
				if (wayInfo.getTabProblem() != null
						&& !wayInfo.getTabProblem().isEmpty())
					billStatusTv.setVisibility(View.VISIBLE);
				else
					billStatusTv.setVisibility(View.GONE);
				// Each page gets its part of the result as is, which may be null.
				infoPresenter.setInfoData(wayInfo.getTabBill());
				trackPresenter.setData(wayInfo.getMainInfo());
				childRecordPresenter.setChildBillScan(wayInfo.getSubInfos());
				problemView.setData(wayInfo.getTabProblem());
			}
		});
	}

	private void initLabel(int index) {
		// For indexes 0 to 3, exactly one tab is selected and only its underline is visible; any
		// other index leaves the tabs unchanged but is still passed to the pager.
		switch (index) {
		case INDEX_BILL_TRACK:
			billTrackTv.setSelected(true);
			billTrackView.setVisibility(View.VISIBLE);
			billInfoTv.setSelected(false);
			billInfoView.setVisibility(View.INVISIBLE);
			childRecordTv.setSelected(false);
			childRecordView.setVisibility(View.INVISIBLE);
			problemTv.setSelected(false);
			problemLineView.setVisibility(View.INVISIBLE);
			break;
		case INDEX_BILL_INFO:
			billTrackTv.setSelected(false);
			billTrackView.setVisibility(View.INVISIBLE);
			billInfoTv.setSelected(true);
			billInfoView.setVisibility(View.VISIBLE);
			childRecordTv.setSelected(false);
			childRecordView.setVisibility(View.INVISIBLE);
			problemTv.setSelected(false);
			problemLineView.setVisibility(View.INVISIBLE);
			break;
		case INDEX_BILL_CHILD:
			billTrackTv.setSelected(false);
			billTrackView.setVisibility(View.INVISIBLE);
			billInfoTv.setSelected(false);
			billInfoView.setVisibility(View.INVISIBLE);
			childRecordTv.setSelected(true);
			childRecordView.setVisibility(View.VISIBLE);
			problemTv.setSelected(false);
			problemLineView.setVisibility(View.INVISIBLE);
			break;
		case INDEX_BILL_PROBLEM:
			billTrackTv.setSelected(false);
			billTrackView.setVisibility(View.INVISIBLE);
			billInfoTv.setSelected(false);
			billInfoView.setVisibility(View.INVISIBLE);
			childRecordTv.setSelected(false);
			childRecordView.setVisibility(View.INVISIBLE);
			problemTv.setSelected(true);
			problemLineView.setVisibility(View.VISIBLE);
			break ;
		default:
			break;
        }
		// Moves the pager with a smooth scroll.
		viewPager.setCurrentItem(index, true);
	}

	/**
	 * 保存查询单号到本地数据库
	 * @param code
	 *            查询单号
	 */
	private void saveBillCode(String code) {
		//保存单号
        QueryRecordsDao queryRecordsDao = GreenDaoPresenter.getInstance().getDaoSession().getQueryRecordsDao();
        // Looks for a saved record with the same code and the query type "快件查询"; if one exists
        // nothing is inserted. For example, querying the same code twice stores one row.
        List<QueryRecords> list = queryRecordsDao.queryBuilder().where(QueryRecordsDao.Properties.BillCode.eq(code)
                            , QueryRecordsDao.Properties.QueryType.eq("快件查询")).build().list();
        if (list != null && !list.isEmpty()){
            return;
        }
        QueryRecords queryRecords = new QueryRecords();
        queryRecords.setBillCode(code);
        queryRecords.setQueryType("快件查询");
        queryRecordsDao.insert(queryRecords);
    
	}
}
