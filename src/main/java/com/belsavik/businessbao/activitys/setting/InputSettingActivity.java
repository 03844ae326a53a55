/*
 * Lets the user choose, with checkboxes, which parts of printed labels are hidden and which label
 * copies are ticked by default, and saves each change at once. The three hide boxes match
 * HIDE_KEYS by index and are stored as booleans in the app preferences. The seven sheet boxes
 * match, by index, one boolean array from PrinterDateFactory, and the whole array is written back
 * after each toggle.
 */
package com.belsavik.businessbao.activitys.setting;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.activitys.printer.PrinterDateFactory;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.utils.SharedPreferencesUtil;

/**
 * 打印设置：打印时隐藏寄件人/重量/运费，以及默认勾选的面单联。每次勾选立即保存。
 */
public class InputSettingActivity extends CoreActivity {

    /**
     * Preference keys read by PrinterActivity; true hides that part on the labels.
     */
    private static final String[] HIDE_KEYS = {"senderVisable", "weightVisable", "moneyVisable"};
    /**
     * Parallel to HIDE_KEYS: the checkbox at index i is saved under key i, so both arrays must
     * keep the same length and order.
     */
    private static final int[] HIDE_IDS = {R.id.cb_hide_sender, R.id.cb_hide_weight, R.id.cb_hide_money};

    /**
     * In the order of PrinterDateFactory's seven print options: 回单联, 货款联, 寄件客户联, 寄件网点联,
     * 派件联, 收件客户联, 子单联.
     */
    private static final int[] SHEET_IDS = {R.id.cb_sheet_back, R.id.cb_sheet_payment, R.id.cb_sheet_send_customer,
            R.id.cb_sheet_send_site, R.id.cb_sheet_delivery, R.id.cb_sheet_receive_customer, R.id.cb_sheet_child};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_setting);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("打印设置");
        final SharedPreferencesUtil preferencesUtil = BMSApplication.sBMSApplication.getAppPreferencesUtil();
        for (int i = 0; i < HIDE_IDS.length; i++) {
            final String key = HIDE_KEYS[i];
            CheckBox checkBox = (CheckBox) findViewById(HIDE_IDS[i]);
            // A key that was never saved reads as false, so that part is shown until its box is
            // ticked.
            checkBox.setChecked(preferencesUtil.getValue(key, false));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    preferencesUtil.setValue(key, isChecked);
                }
            });
        }

        // Fetched once. Every sheet listener edits this same array in place and saves it whole, so
        // toggling one copy keeps the state of the others. The loop reads it by position, so it
        // needs at least seven entries.
        final boolean[] sheetStade = PrinterDateFactory.getInstance().getPrintDefaultStade();
        for (int i = 0; i < SHEET_IDS.length; i++) {
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int index = i;
            CheckBox checkBox = (CheckBox) findViewById(SHEET_IDS[i]);
            // Set before the listener is attached, so this initial value is not saved back.
            checkBox.setChecked(sheetStade[i]);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    sheetStade[index] = isChecked;
                    PrinterDateFactory.getInstance().setPrintDefaultStade(sheetStade);
                }
            });
        }
    }
}
