/*
 * Turns a tapped operation-menu entry into the screen it opens. mutualJumpOpenActivity compares
 * the entry's title, ignoring case, with strings from the calling activity's resources. Two titles
 * are handled on their own first: one opens a web page, the other the camera-backed scan screen.
 * Every other title is looked up in a pair of parallel arrays. The lookup stops at the first
 * match, and no state is kept between calls.
 */
package com.belsavik.businessbao.utils;

import android.content.Intent;
import android.net.Uri;

import com.belsavik.business.BuildConfig;
import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.barcode.ScanQRCodeActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.activitys.baseFunction.DispatchActivity;
import com.belsavik.businessbao.activitys.baseFunction.FastSignActivity;
import com.belsavik.businessbao.activitys.baseFunction.ProblemReportActivity;
import com.belsavik.businessbao.activitys.baseFunction.ReachActivity;
import com.belsavik.businessbao.activitys.baseFunction.ReachDispatchActivity;
import com.belsavik.businessbao.activitys.baseFunction.ReceiveActivity;
import com.belsavik.businessbao.activitys.baseFunction.SendActivity;
import com.belsavik.businessbao.activitys.baseFunction.SignActivity;
import com.belsavik.businessbao.activitys.img.OrderImageActivity;
import com.belsavik.businessbao.activitys.img.SignImageActivity;
import com.belsavik.businessbao.activitys.order.ModifyOrderActivity;
import com.belsavik.businessbao.activitys.order.OpenOrderActivity;
import com.belsavik.businessbao.activitys.printer.OrderSupplementPrinterActivity;
import com.belsavik.businessbao.activitys.query.WayBillQueryActivtiy;
import com.belsavik.businessbao.beans.operate.OperateItem;
import com.thinkcore.activity.TActivityUtils;

/**
 * 操作菜单跳转：按菜单标题打开以同一标题为标题的界面
 */
public class OperateJumpUtils {

    /**
     * Kept index-aligned with SCREENS: the title at position i opens the screen at position i, so
     * an entry must be added to or removed from both arrays at the same spot.
     */
    private static final int[] TITLES = {R.string.order_page, R.string.problem_report, R.string.sign_page,
            R.string.way_bill_query, R.string.receive_page, R.string.send_page, R.string.reach_page,
            R.string.dispatch_page, R.string.reach_dispatch_page, R.string.order_supplement_printer_page,
            R.string.fast_sign_page, R.string.order_image, R.string.image_sign_page, R.string.modify_order};

    private static final Class<?>[] SCREENS = {OpenOrderActivity.class, ProblemReportActivity.class, SignActivity.class,
            WayBillQueryActivtiy.class, ReceiveActivity.class, SendActivity.class, ReachActivity.class,
            DispatchActivity.class, ReachDispatchActivity.class, OrderSupplementPrinterActivity.class,
            FastSignActivity.class, OrderImageActivity.class, SignImageActivity.class, ModifyOrderActivity.class};

    /**
     * Titles compare ignoring case, as OperateItem does for the icons. A title matching no screen
     * opens nothing.
     */
    public void mutualJumpOpenActivity(OperateItem item, CoreActivity activity) {
        // A null title would throw on the first equalsIgnoreCase call below, so items must carry a
        // title.
        String title = item.getTitle();
        // Opens the URL from the build config with ACTION_VIEW, leaving it to whatever app on the
        // device handles that link.
        if (title.equalsIgnoreCase(activity.getString(R.string.query_ele_area))) {
            //查询电子区域：网页
            TActivityUtils.jumpToActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.QUERY_ELECTRONIC_AREA)));
            return;
        }
        if (title.equalsIgnoreCase(activity.getString(R.string.scan_printer_page))) {
            // The scan-order screen opens the camera at once, so it needs the camera permission.
            CoreActivity.goToActivityCamera(activity, ScanQRCodeActivity.class, null, null);
            return;
        }
        // Example: a title equal to the text of TITLES[2] opens SCREENS[2], SignActivity; if two
        // resources resolved to the same text, the lower index would win.
        for (int i = 0; i < TITLES.length; i++) {
            if (title.equalsIgnoreCase(activity.getString(TITLES[i]))) {
                TActivityUtils.jumpToActivity(activity, SCREENS[i]);
                return;
            }
        }
    }
}
