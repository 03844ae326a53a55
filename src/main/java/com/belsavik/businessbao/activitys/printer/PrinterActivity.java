/*
 * Builds the Bluetooth label print page for one waybill, for a batch of waybills, or for extra
 * child labels of one waybill. Each source bill is cloned into label entries in mQueryListFilter,
 * each with a print type and a selected flag, and the selected entries are handed to
 * PrinterDateFactory. PrinterService is then started with a Messenger. The service reports
 * connection and printing status back through prinetrServiceHandler as codes 0 to 4.
 * PrinterDateFactory is a shared singleton: it supplies the default selection flags and the batch
 * bills, receives the list to print, and calls onPrintStadeChange when the printing state changes.
 */
package com.belsavik.businessbao.activitys.printer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hsprintlibrary.bean.PrintBillInfo;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.activitys.blue.DeviceManagerActivity;
import com.belsavik.businessbao.backgroundprinting.service.printer.IPrinterOpertion;
import com.belsavik.businessbao.backgroundprinting.service.printer.PrinterService;
import com.belsavik.businessbao.beans.resp.k9.BaseK9;
import com.belsavik.businessbao.beans.resp.k9.DestinationThreeMABean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.https.xutils.utils.ToastUtil;
import com.belsavik.businessbao.listener.ICallBackListener;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.presenter.K9Presenter;
import com.belsavik.businessbao.utils.SharedPreferencesUtil;
import com.belsavik.businessbao.utils.UIUtil;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.dialog.PrinterShowDialog;
import com.belsavik.businessbao.widgets.dialog.SelectPrintSheetDialog;
import com.printer.sdk.PrinterInstance;
import com.thinkcore.activity.TActivityUtils;
import com.thinkcore.utils.TStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PrinterDateFactory.PrintStade so the factory can notify this page when a print job
 * stops, which triggers a reconnect.
 */
public class PrinterActivity extends CoreActivity implements PrinterDateFactory.PrintStade {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.open_submit_btn)
    Button printerBtn;
    @BindView(R.id.print_sheet_layout)
    LinearLayout sheetLayout;
    /**
     * Default Bluetooth adapter. When it is null the device has no Bluetooth, and onCreate
     * finishes before any view is bound.
     */
    private BluetoothAdapter adapter;
    private PrinterInstance mPrinter;
    /**
     * Every candidate label built for this page. Each entry is a separate clone carrying its own
     * print type and selected flag. The select dialog, completeCount, selectedStatus and
     * printSheetData all read this list.
     */
    private List<PrintBillInfo> mQueryListFilter = new ArrayList<>();
    /**
     * The selected subset of mQueryListFilter, holding the same objects rather than copies. It is
     * rebuilt on every print and passed to the factory.
     */
    private List<PrintBillInfo> mPrintListFilter = new ArrayList<>();
    private List<PrintBillInfo> mPrintTestListFilter = new ArrayList<>();
    @BindView(R.id.printer_blue_name_tv)
    TextView blueNameTv;
    @BindView(R.id.img_blue_device)
    ImageView blueImg;
    @BindView(R.id.printer_blue_num_tv)
    TextView numTv;
    private SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(BMSApplication.sBMSApplication);
    @BindView(R.id.print_add_layout)
    LinearLayout addLayout;
    @BindView(R.id.print_add_btn)
    RelativeLayout printAddBtn;
    @BindView(R.id.print_plus_btn)
    RelativeLayout printPlusBtn;
    @BindView(R.id.print_child_count)
    EditText childCountTv;
    /**
     * Drives the child count text box in child mode. It starts at 1 and the minus button never
     * takes it below 0.
     */
    private int childCount = 1;
    /**
     * Only grows after the server accepts a child submission. It then shifts both the next child
     * index and the label count used by generatePrintChild.
     */
    private int addedChildCount = 0;//本页已提交的子单量
    private PrinterShowDialog printerShowDialog;
    @BindView(R.id.linear_blue_device)
    LinearLayout linearBlueDevice;
    @BindView(R.id.printer_blue_select_tv)
    TextView printerBlueSelectTv;
    @BindView(R.id.print_layout)
    LinearLayout printLayout;
    /**
     * Set by the handler's status codes and reset in onResume. setBlueStatus uses it to enable the
     * print button, and initPrinterStade uses it to decide whether to show the connecting dialog.
     */
    boolean isConnected = false;
    @BindView(R.id.printer_blue_setting_layout)
    LinearLayout printerBlueSettingLayout;
    /**
     * Wraps prinetrServiceHandler and is sent to PrinterService in the intent. onDestroy sets it
     * to null, which makes onPrintStadeChange do nothing afterwards.
     */
    private Messenger messenger;
    /**
     * Created once in initPrinterStade and reused by printSheetData, which only changes its
     * extras.
     */
    private Intent printerIntent;
    private SelectPrintSheetDialog selectPrintSheetDialog;
    private K9Presenter k9Presenter;
    private PrintBillInfo billInfo;
    public static final int PRINT_TYPE_SHEET = 0;//打印面单
    public static final int PRINT_TYPE_CHILD = 1;//打印子单
    public static final int PRINT_TYPE_BAATCH = 2;//批量打印
    private int printType = PRINT_TYPE_SHEET;//打印类型
    protected IPrinterOpertion myOpertion;
    //打印单据
    private List<PrintBillInfo> printBillInfoDates;
    /**
     * Seven flags indexed by label kind in initbillinfoBeans: 0 receipt, 1 receivable, 2 to 5 for
     * print types 1, 2, 4 and 3, and 6 for child labels.
     */
    private boolean[] printDefaultStade;//默认勾选状态 true 勾选

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            UIUtil.showToast(R.string.not_check_ble_drivar);
            finish();
            return;
        }
        if (!adapter.isEnabled()) {
            // enable() only requests Bluetooth to turn on and returns at once. The adapter may
            // still be off when onResume runs, in which case no connecting dialog is shown.
            adapter.enable();
        }

        setContentView(R.layout.activity_printer);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must exist before onResume, because initPrinterStade puts it into the service intent.
        messenger = new Messenger(prinetrServiceHandler);
        printType = getIntent().getIntExtra("print_type", PRINT_TYPE_SHEET);
        if (printType == PRINT_TYPE_SHEET) {
            printDefaultStade = PrinterDateFactory.getInstance().getPrintDefaultStade();
        } else {
            // Child and batch modes start with every label kind selected.
            printDefaultStade = new boolean[]{true, true, true, true, true, true, true};
        }

        if (printType == PRINT_TYPE_BAATCH) {
            printBillInfoDates = PrinterDateFactory.getInstance().getPrintBillInfoDates();
        } else {
            billInfo = (PrintBillInfo) getIntent().getSerializableExtra("print_data");
        }

        // Registers this page as the factory's listener, so printing-state changes reach
        // onPrintStadeChange.
        PrinterDateFactory.getInstance().setPrintStade(this);

        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("蓝牙打印");
        if (printType == PRINT_TYPE_SHEET) {
            addLayout.setVisibility(View.GONE);
            sheetLayout.setVisibility(View.VISIBLE);
        } else if (printType == PRINT_TYPE_CHILD) {
            addLayout.setVisibility(View.VISIBLE);
            sheetLayout.setVisibility(View.GONE);
        } else if (printType == PRINT_TYPE_BAATCH) {
            printerBlueSelectTv.setVisibility(View.GONE);
            addLayout.setVisibility(View.GONE);
            sheetLayout.setVisibility(View.VISIBLE);
        }
        // In batch mode billInfo is null, but generatePrintSheet reads the factory's bill list
        // instead.
        generatePrintSheet(billInfo);
        setTextCount();
        // Built after the labels are assembled. It is only used later, from clicks and print
        // callbacks.
        k9Presenter = new K9Presenter(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (blueNameTv != null) {
            blueNameTv.setText("");
            isConnected = false;
        }
        initPrinterStade();

    }

    //蓝牙打印服务状态回调
    @SuppressLint("HandlerLeak")
    private Handler prinetrServiceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //蓝牙重新连接
                    if (blueNameTv != null) {
                        blueNameTv.setText("");
                    }
                    // Shows the connecting style. isConnected is left unchanged, so the button
                    // keeps the enabled state that the flag already gives.
                    setBlueStatus(1);
                    break;
                case 1: //蓝牙连接
                    // The flag has to be set before setBlueStatus, which reads it to enable the
                    // print button.
                    isConnected = true;
                    setBlueStatus(0);
                    blueNameTv.setText(getDefaultBleBlueName());

                    if (printerShowDialog != null) {
                        printerShowDialog.showDismiss();
                    }
                    break;
                case 2: //蓝牙连接失败
                    ToastUtil.showShort("连接异常，蓝牙连接失败");
                    // Cleared before setBlueStatus so that the print button becomes disabled.
                    isConnected = false;
                    setBlueStatus(2);
                    if (printerShowDialog != null) {
                        printerShowDialog.showDismiss();
                    }
                    break;
                case 3: //正在打印，让用户等待
                    if (printerShowDialog == null)
                        printerShowDialog = new PrinterShowDialog(PrinterActivity.this);
                    printerShowDialog.setOnClickListener(new ICallBackListener() {
                        @Override
                        public void onCallBack() {
                            finish();
                        }
                    });
                    printerShowDialog.setContentText("前序订单正在打印中，点击确定返回上一页", "");
                    printerShowDialog.showDialog();
                    break;
                case 4: //开始打印
                    if (printerShowDialog == null)
                        printerShowDialog = new PrinterShowDialog(PrinterActivity.this);
                    printerShowDialog.setOnClickListener(new ICallBackListener() {
                        @Override
                        public void onCallBack() {
                            finish();
                        }
                    });
                    if (printerShowDialog == null)
                        printerShowDialog = new PrinterShowDialog(PrinterActivity.this);
                    printerShowDialog.setContentText("正在打印中，请稍后...", "");
                    printerShowDialog.showDialog();
                    break;
                default:
                    isConnected = false;
                    ToastUtil.showShort("连接异常，蓝牙连接失败");
                    isConnected = false;
                    setBlueStatus(2);
                    if (printerShowDialog != null) {
                        printerShowDialog.showDismiss();
                    }
                    break;
            }
        }
    };

    //开启打印服务
    private void initPrinterStade() {

        // getDefaultBle returns "" when no printer has been chosen. In that case no connecting
        // dialog is shown.
        if (!isConnected && !getDefaultBle().equals("")) {
            //蓝牙已开启时提示正在连接
            if (adapter.isEnabled()) {
                if (printerShowDialog == null)
                    printerShowDialog = new PrinterShowDialog(this);
                printerShowDialog.setContentText("正在连接蓝牙打印机", "");
                printerShowDialog.showDialog();
            }
        }
        // A printer held by the factory that is still printing blocks this page. Its dialog
        // returns to the previous page instead of starting the service.
        if (null != PrinterDateFactory.getInstance().gethSprinterFacePrinter() && PrinterDateFactory.getInstance().isPrinterIng()) {
            if (printerShowDialog == null)
                printerShowDialog = new PrinterShowDialog(PrinterActivity.this);
            printerShowDialog.setOnClickListener(new ICallBackListener() {
                @Override
                public void onCallBack() {
                    finish();
                }
            });
            printerShowDialog.setContentText("前序订单正在打印中，点击确定返回上一页", "");
            printerShowDialog.showDialog();
        } else {
            // The intent is kept so that printSheetData can reuse the same instance.
            if (printerIntent == null) {
                printerIntent = new Intent(this, PrinterService.class);
            }
            printerIntent.putExtra("blue_success", getDefaultBle());
            // isPrint false asks the service only to connect. printSheetData sends true to print.
            printerIntent.putExtra("isPrint", false);
            printerIntent.putExtra("messenger", messenger);
            startService(printerIntent);
        }

    }

    //根据发货网点获取车辆编码
    private void startGetBillInfo(PrintBillInfo billInfo) {

        // Fetches the destination for the bill's dispatch site asynchronously, then copies its car
        // code onto the bill and onto every label with the same bill code. Because
        // mPrintListFilter holds the same objects, its labels get the car code too.
        k9Presenter.getDestinationBySite(billInfo.getDispatchSiteCode(), new ICallBackResultListener() {
            @Override
            public void onCallBack(Object result) {
                // A null result leaves all car codes unchanged.
                if (null != result) {
                    DestinationThreeMABean.DestinationThreeMA destinationThreeMA = (DestinationThreeMABean.DestinationThreeMA) result;
                    billInfo.setCarCode(destinationThreeMA.getCAR_CODE());
                    for (PrintBillInfo info : mQueryListFilter) {
                        if (TextUtils.equals(info.getBillCode(), billInfo.getBillCode())) {
                            info.setCarCode(destinationThreeMA.getCAR_CODE());
                        }
                    }
                }
            }
        });
    }

    //更新打印次数
    private void getAddPrinterCount(String code) {
        // Reports one more print of this bill to the server. The result is ignored.
        k9Presenter.getUpdatePrinterCount(code, new ICallBackResultListener() {
            @Override
            public void onCallBack(Object result) {

            }
        });
    }

    //设置蓝牙打印样式
    private void setBlueStatus(int type) {
        // 0 is the connected style, 1 connecting, and 2 needs a connection. The button's enabled
        // state follows isConnected, not the type, and any other type changes only the enabled
        // state.
        switch (type) {
            case 0:
                blueImg.setImageResource(R.mipmap.icon_bluetooth);
                printerBtn.setText("打印面单");
                break;
            case 1:
                blueImg.setImageResource(R.mipmap.icon_unbluetooth);
                printerBtn.setText("正在连接打印机");
                break;
            case 2:
                blueImg.setImageResource(R.mipmap.icon_unbluetooth);
                printerBtn.setText("请连接打印机");
                break;
        }
        if (isConnected) {
            printerBtn.setEnabled(true);
        } else {
            printerBtn.setEnabled(false);
        }

    }

    @OnClick(value = {R.id.print_add_btn, R.id.print_plus_btn, R.id.printer_blue_setting_layout, R.id.printer_blue_select_tv, R.id.open_submit_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.print_add_btn:
                addChildCount();
                break;
            case R.id.print_plus_btn:
                plusChildCount();
                break;
            //选择蓝牙
            case R.id.printer_blue_setting_layout:
                // Choosing a device there returns to this page, whose onResume reconnects.
                TActivityUtils.jumpToActivity(this, DeviceManagerActivity.class);
                break;
            case R.id.printer_blue_select_tv:
                openSelectPrint();
                break;
            case R.id.open_submit_btn:
                // Sheet and batch modes print the selected labels directly. Child mode first
                // registers the new child codes with the server and prints only after the server
                // accepts them.
                if (printType == PRINT_TYPE_SHEET || printType == PRINT_TYPE_BAATCH) {
                    printSheetData(false);
                } else {
                    generatePrintChild();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only acts in child mode. There is no upper bound.
     */
    private void addChildCount() {
        if (addLayout.getVisibility() == View.GONE) {
            return;
        }
        childCount++;
        setTextCount();

    }

    /**
     * Decrements only while the count is above 0, so it stops at 0.
     */
    private void plusChildCount() {
        if (addLayout.getVisibility() == View.GONE) {
            return;
        }
        if (childCount > 0) {
            childCount--;
        }
        setTextCount();

    }

    /**
     * The text is written only while the count is above 0. When the count reaches 0 the box keeps
     * its previous text, and that text is what generatePrintChild reads.
     */
    private void setTextCount() {
        if (addLayout.getVisibility() == View.GONE) {
            return;
        }
        if (childCount > 0) {
            childCountTv.setText(childCount + "");
        }
    }

    //获取默认蓝牙打印机
    public String getDefaultBle() {
        // Saved printer value sent to the service as "blue_success". It is "" when none has been
        // saved.
        return sharedPreferencesUtil.getValue("blue_success", "");
    }


    //获取蓝牙名
    public String getDefaultBleBlueName() {
        // Printer name shown once the handler reports a connection.
        return BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("blueToothName", "");
    }

    //打开选择打印面单
    private void openSelectPrint() {
        // Created once and reused. On its callback the page total is recomputed from the selected
        // flags in mQueryListFilter.
        if (selectPrintSheetDialog == null) {
            selectPrintSheetDialog = new SelectPrintSheetDialog(this);
        }
        selectPrintSheetDialog.showDialog();
        selectPrintSheetDialog.setData(mQueryListFilter);
        selectPrintSheetDialog.setOnClickListener(new ICallBackListener() {
            @Override
            public void onCallBack() {
                //计算打印张数
                completeCount();
            }
        });

    }

    //生成打印面单
    private void generatePrintSheet(PrintBillInfo billInfo) {

        // Appends to mQueryListFilter without clearing it, and is called once from initView. With
        // no data it shows a toast and leaves the page count unset.
        if (printType == PRINT_TYPE_BAATCH) {
            if (printBillInfoDates.size() == 0) {
                UIUtil.showToast("没有要打印的数据");
                return;
            }
            for (int i = 0; i < printBillInfoDates.size(); i++) {
                PrintBillInfo info = printBillInfoDates.get(i);
                initbillinfoBeans(info);
            }
        } else {
            if (billInfo == null) {
                UIUtil.showToast("没有要打印的数据");
                return;
            }
            initbillinfoBeans(billInfo);
        }

        completeCount();
    }

    //组装打印面单
    private void initbillinfoBeans(PrintBillInfo billInfo) {
        //回执单
        if (!TextUtils.isEmpty(billInfo.getReceipt())) {
            // Each label is a clone, so every entry can hold its own print type and selected flag
            // without changing the source bill.
            PrintBillInfo printBillInfo = (PrintBillInfo) billInfo.clone();
            printBillInfo.setSelect(printDefaultStade[0]);
            printBillInfo.setPrintType(5);
            mQueryListFilter.add(printBillInfo);
        }

        //应收
        if (BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().isSouthFinance() && !TextUtils.isEmpty(billInfo.getGoodsPayment()) && !TextUtils.equals(billInfo.getGoodsPayment(), "0") &&
                !TextUtils.equals(billInfo.getGoodsPayment(), "0.0")) {
            PrintBillInfo printBillInfoZf = (PrintBillInfo) billInfo.clone();
            printBillInfoZf.setSelect(printDefaultStade[1]);
            printBillInfoZf.setPrintType(7);
            mQueryListFilter.add(printBillInfoZf);
        }
        // Print types 1, 2, 4 and 3 are always added, in that order, after the optional receipt
        // and receivable labels.
        PrintBillInfo printBillInfo1 = (PrintBillInfo) billInfo.clone();
        printBillInfo1.setSelect(printDefaultStade[2]);
        printBillInfo1.setPrintType(1);
        mQueryListFilter.add(printBillInfo1);
        PrintBillInfo printBillInfo2 = (PrintBillInfo) billInfo.clone();
        printBillInfo2.setSelect(printDefaultStade[3]);
        printBillInfo2.setPrintType(2);
        mQueryListFilter.add(printBillInfo2);
        PrintBillInfo printBillInfo3 = (PrintBillInfo) billInfo.clone();
        printBillInfo3.setSelect(printDefaultStade[4]);
        printBillInfo3.setPrintType(4);
        mQueryListFilter.add(printBillInfo3);
        PrintBillInfo printBillInfo4 = (PrintBillInfo) billInfo.clone();
        printBillInfo4.setSelect(printDefaultStade[5]);
        printBillInfo4.setPrintType(3);
        // printSheetData sets the same preference again on every selected label when printing.
        printBillInfo4.setPrintSendAdressVisable(BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("senderVisable",false));
        mQueryListFilter.add(printBillInfo4);
        //子单集合
        if (TStringUtils.toInt(billInfo.getCount()) > 1) {
            // Index 0 of the split is skipped. For example, a value that splits into 3 parts
            // yields two child labels, from parts 1 and 2.
            String[] childStr = billInfo.getBillCodeSub().split(";");
            PrintBillInfo printBillInfo5;
            for (int j = 1; j < childStr.length; j++) {
                printBillInfo5 = (PrintBillInfo) billInfo.clone();
                printBillInfo5.setSelect(printDefaultStade[6]);
                printBillInfo5.setPrintType(6);
                printBillInfo5.setChildCode(childStr[j]);
                mQueryListFilter.add(printBillInfo5);
            }
        }
    }


    //打印子单
    private void generatePrintChild() {

        // Uses the typed text, not childCount, so a value typed into the box by hand is honoured.
        // Empty text does nothing.
        String count = childCountTv.getText().toString();
        if (TextUtils.isEmpty(count)) {
            return;
        }

        int countInt = TStringUtils.toInt(count);
        int maxCount = 0;//已打印的最大子单量
        PrintBillInfo temp;
        //子单号为空时，子单从002开始
        if (!TextUtils.isEmpty(billInfo.getBillCodeSub())) {
            String[] codeBillSub = billInfo.getBillCodeSub().split(";");
            // This equals the part count minus 1. For example, 3 parts give maxCount 2, and an
            // empty sub-code field keeps 0, so the children start at 002.
            maxCount = codeBillSub.length - 2 + 1;
        }
        maxCount += addedChildCount;
        // In child mode the label list is replaced by only the new child labels.
        mQueryListFilter.clear();
        //子单起始量
        int begIndex = maxCount + 2;
        // Example: 3 parts, addedChildCount 0 and 2 typed give begIndex 4, so j runs over 4 and 5.
        // With a bill count of 3, each label carries count 3 here, and printSheetData raises it to
        // 5.
        for (int j = begIndex; j < maxCount + countInt + 2; j++) {
            temp = (PrintBillInfo) billInfo.clone();
            // printSheetData adds this print's labels; the earlier ones of this page are added here.
            temp.setCount("" + (Integer.valueOf(billInfo.getCount()) + addedChildCount));
            temp.setSelect(true);
            temp.setPrintType(6);
            // Pads the index to three digits: 5 becomes "005", 42 becomes "042", and 120 stays
            // "120".
            if (j <= 9) {
                temp.setChildCode(temp.getBillCode() + "00" + j);
            } else if (j > 9 && j < 100) {
                temp.setChildCode(temp.getBillCode() + "0" + j);
            } else if (j >= 100) {
                temp.setChildCode(temp.getBillCode() + j);
            }
            mQueryListFilter.add(temp);
        }

        if (mQueryListFilter.size() > 0) {
            // Builds ";code1;code2;", with a separator at both ends.
            StringBuffer buffer = new StringBuffer();
            buffer.append(";");
            for (int i = 0; i < mQueryListFilter.size(); i++) {
                buffer.append(mQueryListFilter.get(i).getChildCode());
                buffer.append(";");
            }
            //子单提交
            String id = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getEmpCode();
            String siteCode = BMSApplication.sBMSApplication.getAppPreferencesUtil().getUserInfo().getSiteCode();
            // The size is captured before the asynchronous call. addedChildCount only advances on
            // success, so a rejected submission reuses the same indexes next time.
            final int addedCount = mQueryListFilter.size();
            k9Presenter.getAddSubPrinter(id, siteCode, billInfo.getBillCode(), buffer.toString(), new ICallBackResultListener() {
                @Override
                public void onCallBack(Object result) {
                    if (result == null) return;
                    BaseK9 baseK9 = (BaseK9) result;
                    // Only status 4 counts as accepted. Any other status neither prints nor
                    // advances the count.
                    if (baseK9.getStauts() == 4) {
                        addedChildCount += addedCount;
                        printSheetData(true);
                    }
                }
            });
        }

    }

    //计算打印张数
    private void completeCount() {
        // Counts only the selected labels, so deselecting labels in the dialog lowers the shown
        // page total.
        int count = 0;
        for (int i = 0; i < mQueryListFilter.size(); i++) {
            if (mQueryListFilter.get(i).isSelect()) {
                count++;
            }
        }
        numTv.setText("共打印" + count + "页");
    }

    //判断是否有选择打印面单
    private boolean selectedStatus() {
        boolean selectedStatus = false;
        for (PrintBillInfo billInfo : mQueryListFilter) {
            if (billInfo.isSelect()) {
                selectedStatus = true;
                break;
            }
        }
        return selectedStatus;
    }

    //点击提交 进行打印
    private void printSheetData(boolean isPrintChild) {
        // Nothing is printed or reported unless at least one label is selected.
        if (!selectedStatus()) {
            UIUtil.showToast("请选择打印的面单");
            return;
        }
        // In batch mode each bill gets a car code lookup and a print count update. Otherwise only
        // the single bill's print count is updated.
        if (printType == PRINT_TYPE_BAATCH) {
            for (int i = 0; i < printBillInfoDates.size(); i++) {
                startGetBillInfo(printBillInfoDates.get(i));
                getAddPrinterCount(printBillInfoDates.get(i).getBillCode());
            }
        } else {
            getAddPrinterCount(billInfo.getBillCode());
        }

        mPrintListFilter.clear();
        for (PrintBillInfo info : mQueryListFilter) {
            if (info.isSelect()) {
                // In child mode each selected label's count grows by the number typed. If the text
                // is empty the method returns here, leaving the list partly built and the service
                // not started.
                if (isPrintChild) {
                    String count = childCountTv.getText().toString();
                    if (TextUtils.isEmpty(count)) {
                        return;
                    }
                    int countInt = TStringUtils.toInt(count);
                    // Integer.valueOf throws NumberFormatException if the label's count is not a
                    // plain integer.
                    info.setCount("" + (Integer.valueOf(info.getCount()) + countInt));
                }
                // The three visibility preferences are applied to every selected label when
                // printing, not when the label is built.
                info.setPrintSendAdressVisable(BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("senderVisable",false));
                info.setPrintWeightAdressVisable(BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("weightVisable",false));
                info.setPrintPriceAdressVisable(BMSApplication.sBMSApplication.getAppPreferencesUtil().getValue("moneyVisable",false));
                mPrintListFilter.add(info);
            }
        }

        // The list is shared through the factory singleton before the service is started.
        PrinterDateFactory.getInstance().setPrintBillInfoDates(mPrintListFilter);
        // Reuses the intent created in initPrinterStade, switching it to print mode.
        printerIntent.putExtra("blue_success", getDefaultBle());
        printerIntent.putExtra("messenger", messenger);
        printerIntent.putExtra("isPrint", true);
        startService(printerIntent);

    }

    @Override
    protected void onDestroy() {
        // Setting messenger to null makes onPrintStadeChange return early, and pending status
        // messages are dropped.
        super.onDestroy();

        if (prinetrServiceHandler != null) {
            messenger = null;
            prinetrServiceHandler.removeCallbacksAndMessages(null);
        }
        // Resets the three visibility preferences so the next page starts with them off.
        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("senderVisable", false);
        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("weightVisable", false);
        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("moneyVisable", false);
        // With no printer held, the printing check in initPrinterStade is false on the next page.
        PrinterDateFactory.getInstance().sethSprinterFacePrinter(null);
        printerShowDialog = null;
    }

    @Override
    public void onPrintStadeChange(boolean isPrinting) {
        if (messenger == null) {
            return;
        }
        if (!isPrinting) {
            if (printerShowDialog != null) {
                printerShowDialog.setOnClickListener(null);
                printerShowDialog.showDismiss();
            }
            initPrinterStade();
        }
    }
}
