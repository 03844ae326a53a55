/*
 * A bottom popup for choosing a date range, either with one of three quick buttons (today, last
 * three days, last seven days) or by marking the start or end box and then turning the embedded
 * DatePicker. Two mode fields drive it: currentIndex picks a quick range, and inputModel says
 * which box the picker writes into. The click handler keeps at most one of them non-zero, and the
 * two paint methods recolor the buttons to match. Picker changes go through
 * OnDateChangeListenerImpl into setTime, which updates the box text and startCalendar or
 * endCalendar. On confirm the range is computed and handed to whichever of the two listeners is
 * set, then the popup closes and the window alpha is restored.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.listener.IGetTimeCallBackListener;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.utils.UIUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * @des 自定义时间选择弹窗
 */
public class SelectDateDialog implements PopupWindow.OnDismissListener, View.OnClickListener {
    private View view;
    /**
     * Pixel height of the system navigation bar, used as the y offset of showAtLocation so the
     * popup sits just above the bar.
     */
    private int navigationHeight;
    private TextView cancelTv;
    private TextView sureTv;
    private TextView startTv, endTv, todayTv, threeTv, sevenTv;
    private DatePicker datePicker;
    private PopupWindow popupWindow;
    private Context context;

    /**
     * The chosen start and end dates, written by setTime with a 0-based month. Both start as the
     * moment of creation, keep their values across openings and cancels, and the picker reopens on
     * startCalendar.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * The moment this dialog object was created; reSetUi moves the picker back to this day.
     */
    private Calendar currentCalendar = Calendar.getInstance();

    //快速选择「今天、三天、七天」的标记：0-自定义 1-今天 2-三天内 3-七天内
    private int currentIndex = 0;
    /**
     * Quick values 1 to 3 must differ from 0, which onConfirm and selectDataQuick read as no quick
     * range.
     */
    private static final int QUICK_TODAY = 1;
    private static final int QUICK_THREE = 2;
    private static final int QUICK_SEVEN = 3;

    //自定义「开始时间和结束时间」，标记位：0-都不选中 1001-开始时间 1002-结束时间
    private int inputModel = 0;
    /**
     * Only the fact that these differ from 0 and from each other matters to the code; their sizes
     * are never used.
     */
    private static final int INPUT_MODEL_START = 1001;
    private static final int INPUT_MODEL_END = 1002;

    /**
     * Two result receivers: one gets the short "M.D-M.D" text, the other gets separate "Y-M-D"
     * start and end strings. Either one, both or neither may be set.
     */
    private IGetTimeCallBackListener iGetTimeCallBackListener;
    private ICallBackResultListener iCallBackResultListener;

    /**
     * Registers the receiver of the short range text built in onConfirm.
     */
    public void setOnClick(ICallBackResultListener listener) {
        this.iCallBackResultListener = listener;
    }

    public void setiGetTimeCallBackListener(IGetTimeCallBackListener listener) {
        this.iGetTimeCallBackListener = listener;
    }

    /**
     * Only stores the context and reads the navigation bar height; the views are built on each
     * openPopupWindow. The context must be a CoreActivity for the background dimming to work.
     */
    public SelectDateDialog(Context context) {
        this.context = context;
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        navigationHeight = context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Does nothing while the popup is showing. The layout is inflated anew on every call, so the
     * box texts return to the layout defaults, while currentIndex, inputModel and the calendars
     * keep their values from an earlier opening.
     */
    public void openPopupWindow(View showView) {
        if (popupWindow != null && popupWindow.isShowing()) return;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        cancelTv = view.findViewById(R.id.dialog_select_cancel);
        sureTv = view.findViewById(R.id.dialog_select_sure);
        todayTv = view.findViewById(R.id.dialog_date_today_tv);
        threeTv = view.findViewById(R.id.dialog_date_three_tv);
        sevenTv = view.findViewById(R.id.dialog_date_seven_tv);
        startTv = view.findViewById(R.id.dialog_date_start_tv);
        endTv = view.findViewById(R.id.dialog_date_end_tv);
        datePicker = view.findViewById(R.id.dialog_date_picker);
        hideDatePickerHeader(datePicker);
        // Opens the picker on the stored start date and attaches the listener that sends every
        // date change through the box-mode checks.
        datePicker.init(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH), new OnDateChangeListenerImpl());

        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        todayTv.setOnClickListener(this);
        threeTv.setOnClickListener(this);
        sevenTv.setOnClickListener(this);
        startTv.setOnClickListener(this);
        endTv.setOnClickListener(this);
        // Repaints the quick buttons to match the currentIndex left over from a previous opening.
        selectDataQuick();//初始化选择状态

        // The PopupWindow is kept between openings, and only its content is swapped for the
        // freshly inflated view.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setContentView(view);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.et_shape_frame_gray_bg_white_1));
        // With focus, outside touch and a background drawable set, a tap outside the popup or the
        // back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, navigationHeight);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(this);
        // Dimming waits 200 ms and is skipped if the popup has already been dismissed, so a quick
        // close can't leave the window at half alpha.
        sureTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    setBackgroundAlpha(0.5f);
                }
            }
        }, 200);
    }

    /**
     * pop窗口关闭事件处理
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * 设置界面透明背景
     *
     * @param alpha 设置界面的透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // The context must be a CoreActivity. The alpha applies to the whole activity window
        // behind the popup: 0.5 while showing and 1 after.
        WindowManager.LayoutParams params = ((CoreActivity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((CoreActivity) context).getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Quick buttons first clear any marked box, and the box buttons first clear any quick
        // choice, so at most one of currentIndex and inputModel is non-zero. onConfirm takes the
        // quick path whenever currentIndex is non-zero.
        switch (v.getId()) {
            // Cancel only clears the selection; the popup stays open.
            case R.id.dialog_select_cancel://取消
                reSetUi();
                break;
            case R.id.dialog_select_sure://确认
                onConfirm();
                break;
            case R.id.dialog_date_today_tv:
                // With inputModel back at 0, setTime ignores later picker changes, so browsing the
                // picker no longer overwrites a box.
                if (inputModel != 0) {
                    inputModel = 0;
                    selectModelTime();
                }
                currentIndex = QUICK_TODAY;
                selectDataQuick();
                break;
            case R.id.dialog_date_three_tv:
                if (inputModel != 0) {
                    inputModel = 0;
                    selectModelTime();
                }
                currentIndex = QUICK_THREE;
                selectDataQuick();
                break;
            case R.id.dialog_date_seven_tv:
                if (inputModel != 0) {
                    inputModel = 0;
                    selectModelTime();
                }
                currentIndex = QUICK_SEVEN;
                selectDataQuick();
                break;
            case R.id.dialog_date_start_tv:
                // Clearing the quick choice sends onConfirm down the custom path, which requires
                // both boxes to be filled.
                if (currentIndex != 0) {
                    currentIndex = 0;
                    selectDataQuick();
                }
                inputModel = INPUT_MODEL_START;
                selectModelTime();
                String timeStr = startTv.getText().toString();
                // While the start box still shows only its bare label, it is filled with the date
                // the picker currently shows (month made 1-based), so tapping it alone picks that
                // day. The end box has no such fill-in and is set only by changing the picker.
                if (TextUtils.equals(timeStr, "开始时间：")) {
                    setTime(datePicker.getYear(), (datePicker.getMonth() + 1), datePicker.getDayOfMonth());
                }
                break;
            case R.id.dialog_date_end_tv:
                if (currentIndex != 0) {
                    currentIndex = 0;
                    selectDataQuick();
                }
                inputModel = INPUT_MODEL_END;
                selectModelTime();
                break;
        }
    }

    /**
     * @param year
     * @param month
     * @param day
     * @des 监听 DatePicker 点击事件
     */
    private void setTime(int year, int month, int day) {
        // When no box is marked (inputModel 0), neither the text nor a calendar changes.
        if (inputModel == INPUT_MODEL_START) {
            startTv.setText("开始时间：" + year + "-" + month + "-" + day);
            // month is the 1-based number as shown; Calendar keeps its 0-based index.
            startCalendar.set(year, month - 1, day);
        } else if (inputModel == INPUT_MODEL_END) {
            endTv.setText("结束时间：" + year + "-" + month + "-" + day);
            endCalendar.set(year, month - 1, day);
        }
    }


    /**
     * @des 重置页面数据
     */
    private void reSetUi() {
        //重置「开始时间和结束时间」选择框
        inputModel = 0;
        // Each paint method runs after its mode is zeroed, so every button returns to gray. The
        // box labels then go back to their bare form, which onConfirm treats as not chosen.
        selectModelTime();
        //重置「快速选择」选择框
        currentIndex = 0;
        selectDataQuick();
        startTv.setText("开始时间：");
        endTv.setText("结束时间：");
        // Moves the picker to the creation day and attaches a new change listener. startCalendar
        // and endCalendar keep their last values.
        datePicker.init(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), new OnDateChangeListenerImpl());
    }


    /**
     * @des 处理点击确认事件的返回值
     */
    private void onConfirm() {
        // Each path below either fills all six parts or returns early with a toast, and an early
        // return leaves the popup open.
        int dataStartYear = 0;
        int dataEndYear = 0;
        int dataStartMonth = 0;
        int dataStartDay = 0;
        int dataEndMonth = 0;
        int dataEndDay = 0;

        if (currentIndex != 0) {
            if (currentIndex == QUICK_TODAY) {//今天
                // "Today", like the three- and seven-day ranges, reads the clock at confirm time.
                Calendar today = Calendar.getInstance();
                dataStartYear = today.get(Calendar.YEAR);
                dataStartMonth = today.get(Calendar.MONTH) + 1;
                dataStartDay = today.get(Calendar.DAY_OF_MONTH);
                dataEndYear = dataStartYear;
                dataEndMonth = dataStartMonth;
                dataEndDay = dataStartDay;
            } else if (currentIndex == QUICK_THREE) {//三天内
                // Example: confirmed on 10 March, the end is 3.10 and the start, three calendar
                // days earlier, is 3.7. Calendar.add rolls across month and year ends, so on 2
                // January the start is 30 December of the year before.
                Calendar end = Calendar.getInstance();
                dataEndYear = end.get(Calendar.YEAR);
                dataEndMonth = end.get(Calendar.MONTH) + 1;
                dataEndDay = end.get(Calendar.DAY_OF_MONTH);
                end.setTime(new Date());
                //现在时间 减三天 获取开始时间
                end.add(Calendar.DATE, -3);
                dataStartYear = end.get(Calendar.YEAR);
                dataStartMonth = end.get(Calendar.MONTH) + 1;
                dataStartDay = end.get(Calendar.DAY_OF_MONTH);
            } else if (currentIndex == QUICK_SEVEN) {//七天内
                // Same as the three-day case but seven days back: on 10 March the range is 3.3 to
                // 3.10.
                Calendar end = Calendar.getInstance();
                dataEndYear = end.get(Calendar.YEAR);
                dataEndMonth = end.get(Calendar.MONTH) + 1;
                dataEndDay = end.get(Calendar.DAY_OF_MONTH);
                end.setTime(new Date());
                //现在时间 减七天 获取开始时间
                end.add(Calendar.DATE, -7);
                dataStartYear = end.get(Calendar.YEAR);
                dataStartMonth = end.get(Calendar.MONTH) + 1;
                dataStartDay = end.get(Calendar.DAY_OF_MONTH);
            }
        } else {//开始时间或结束时间
            //未选择快速选择按钮，所以需要判断开始和结束时间不能为空的情况
            String startTimeStr = startTv.getText().toString();
            // An unchanged bare label means the box was never set, whatever startCalendar holds.
            if (TextUtils.equals(startTimeStr, "开始时间：")) {
                UIUtil.showToast("请选择开始时间");
                return;
            }
            String endTimeStr = endTv.getText().toString();
            if (TextUtils.equals(endTimeStr, "结束时间：")) {
                UIUtil.showToast("请选择结束时间");
                return;
            }
            // The day count between the stored start and end, as DateTimeUtil.getDaysOfTwo
            // computes it. A negative count, or any count of 7 or more, is refused, so only 0 to 6
            // gets through.
            long daysNumber = DateTimeUtil.getDaysOfTwo(startCalendar.getTime(), endCalendar.getTime());
            if (daysNumber < 0) {
                UIUtil.showToast(R.string.note_date_today);
                return;
            }
            if (daysNumber >= 7) {
                UIUtil.showToast(R.string.sign_date_error);
                return;
            }
            dataStartYear = startCalendar.get(Calendar.YEAR);
            dataEndYear = endCalendar.get(Calendar.YEAR);
            dataStartMonth = startCalendar.get(Calendar.MONTH) + 1;
            dataStartDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            dataEndMonth = endCalendar.get(Calendar.MONTH) + 1;
            dataEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        }

        // queryTime carries months and days only; for example, start 3.7 and end 3.10 give
        // "3.7-3.10". Each listener that is set dismisses the popup and restores the alpha, so
        // with neither set, confirm leaves the popup open.
        if (iCallBackResultListener != null) {
            String queryTime = dataStartMonth + "." + dataStartDay + "-" + dataEndMonth + "." + dataEndDay;
            iCallBackResultListener.onCallBack(queryTime);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            onDismiss();
        }
        if (iGetTimeCallBackListener != null) {
            // Each year comes from the same date as its month and day. Months and days are not
            // zero-padded, e.g. "2024-3-7".
            iGetTimeCallBackListener.oncallBackStartDate(dataStartYear + "-" + dataStartMonth + "-" + dataStartDay);
            iGetTimeCallBackListener.oncallBackEndDate(dataEndYear + "-" + dataEndMonth + "-" + dataEndDay);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            onDismiss();
        }
    }

    /**
     * Receives every picker change. The month arrives 0-based and is passed to setTime as month +
     * 1.
     */
    private class OnDateChangeListenerImpl implements DatePicker.OnDateChangedListener {
        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            // Only a date picked for the end box is checked here, against the stored start date; a
            // start picked after the end is checked at confirm. A rejected date returns before
            // setTime, so the end box keeps its previous text.
            if (inputModel == INPUT_MODEL_END) {
                //校验结束时间不能早于开始时间，且两者之间不能超过7天
                int startYear = startCalendar.get(Calendar.YEAR);
                int startMonth = startCalendar.get(Calendar.MONTH) + 1;
                int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
                int endYear = year;
                // DatePicker months are 0-based; both months are compared as 1-based numbers.
                int endMonth = month + 1;
                int endDay = day;
                if (DateTimeUtil.afterDate(startYear, startMonth, startDay, endYear, endMonth, endDay)) {
                    UIUtil.showToast(R.string.note_date_today);
                    return;
                }

                // This Calendar takes the picker's 0-based month directly, unlike endMonth above,
                // and its time of day is the current time.
                Calendar end = Calendar.getInstance();
                end.set(endYear, month, endDay);
                long daysNumber = DateTimeUtil.getDaysOfTwo(startCalendar.getTime(), end.getTime());
                if (daysNumber >= 7) {
                    UIUtil.showToast(R.string.sign_date_error);
                    return;
                }
            }
            // Reached for a start date, for an accepted end date, or with no box marked, in which
            // case setTime changes nothing.
            setTime(year, month + 1, day);
        }
    }


    /**
     * Hides the picker's built-in header by finding framework child views through their internal
     * resource names, and returns without change when the expected children are absent.
     */
    private void hideDatePickerHeader(DatePicker dp) {
        ViewGroup rootView = (ViewGroup) dp.getChildAt(0);
        if (rootView == null) {
            return;
        }
        View headerView = rootView.getChildAt(0);
        if (headerView == null) {
            return;
        }
        // Calendar-mode layout: after the header is hidden, the root, its second child and that
        // child's first child are set to WRAP_CONTENT width.
        int headerId = context.getResources().getIdentifier("day_picker_selector_layout", "id", "android");
        if (headerId == headerView.getId()) {
            headerView.setVisibility(View.GONE);
            // 隐藏头部后调整布局宽度
            ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
            rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(rootParams);
            ViewGroup animator = (ViewGroup) rootView.getChildAt(1);
            ViewGroup.LayoutParams aniParams = animator.getLayoutParams();
            aniParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            animator.setLayoutParams(aniParams);
            View child = animator.getChildAt(0);
            ViewGroup.LayoutParams aniChildParams = child.getLayoutParams();
            aniChildParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            child.setLayoutParams(aniChildParams);
        } else {
            // Otherwise the header is looked up under a second internal name and only hidden, with
            // no width changes.
            int daySpinnerId = context.getResources().getIdentifier("date_picker_header", "id", "android");
            if (daySpinnerId == headerView.getId()) {
                headerView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * @des 选择开始/结束状态
     */
    private void selectModelTime() {
        // Paints the marked box blue with white text and the other box gray with black text; mode
        // 0 grays both.
        switch (inputModel) {
            case 0:
                startTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                startTv.setTextColor(context.getResources().getColor(R.color.base_black));
                endTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                endTv.setTextColor(context.getResources().getColor(R.color.base_black));
                break;
            case INPUT_MODEL_START://开始
                startTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_30));
                startTv.setTextColor(context.getResources().getColor(R.color.white));
                endTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                endTv.setTextColor(context.getResources().getColor(R.color.base_black));
                break;
            case INPUT_MODEL_END://结束
                endTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_30));
                endTv.setTextColor(context.getResources().getColor(R.color.white));
                startTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                startTv.setTextColor(context.getResources().getColor(R.color.base_black));
                break;
        }
    }


    /**
     * @des 头部快速选择控件状态更新
     */
    private void selectDataQuick() {
        // Same scheme for the three quick buttons: the one matching currentIndex is blue, the
        // others gray, and 0 grays all three.
        switch (currentIndex) {
            case 0://自定义
                sevenTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                sevenTv.setTextColor(context.getResources().getColor(R.color.base_black));
                todayTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                todayTv.setTextColor(context.getResources().getColor(R.color.base_black));
                threeTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                threeTv.setTextColor(context.getResources().getColor(R.color.base_black));
                break;
            case QUICK_TODAY:
                todayTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_30));
                todayTv.setTextColor(context.getResources().getColor(R.color.white));
                threeTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                threeTv.setTextColor(context.getResources().getColor(R.color.base_black));
                sevenTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                sevenTv.setTextColor(context.getResources().getColor(R.color.base_black));
                break;
            case QUICK_THREE:
                threeTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_30));
                threeTv.setTextColor(context.getResources().getColor(R.color.white));
                todayTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                todayTv.setTextColor(context.getResources().getColor(R.color.base_black));
                sevenTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                sevenTv.setTextColor(context.getResources().getColor(R.color.base_black));
                break;
            case QUICK_SEVEN:
                sevenTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_blue_30));
                sevenTv.setTextColor(context.getResources().getColor(R.color.white));
                todayTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                todayTv.setTextColor(context.getResources().getColor(R.color.base_black));
                threeTv.setBackground(context.getResources().getDrawable(R.drawable.common_btn_shape_all_gray_30));
                threeTv.setTextColor(context.getResources().getColor(R.color.base_black));
                break;
        }
    }

}
