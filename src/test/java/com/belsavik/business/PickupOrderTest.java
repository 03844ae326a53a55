package com.belsavik.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsavik.businessbao.activitys.barcode.ScanQRCodeActivity;
import com.belsavik.businessbao.activitys.order.OpenOrderActivity;
import com.belsavik.businessbao.activitys.printer.PrinterActivity;
import com.belsavik.businessbao.beans.resp.k9.OrderListBean;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.fragments.main.OrderFragment;
import com.belsavik.scancore.ScanView2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home counts, the Order tab and scanning a customer's QR code. */
public class PickupOrderTest extends AppTestBase {

    @Test
    public void homeCountsAndListsFollowTheBillsOfTheDay() throws Exception {
        // two bills picked up today by 201001001 (one for the accepted order DD…02), both out for
        // delivery with him; the other one printed and signed
        for (String code : new String[]{"700100000101", "700100000102"}) {
            // code.endsWith("1") gives the order id only to 700100000101; 700100000102 is uploaded
            // with an empty one.
            call("requestBillUpload", "billCode", code, "sendSiteCode", "201001", "dispatchSiteCode", "310002",
                    "count", "1", "empCode", "201001001", "orderId", code.endsWith("1") ? "DD201001000002" : "");
            // Each bill also gets a 派件 record whose id is "d" plus the bill code, so the two
            // record ids differ.
            call("k8uploadRec", "id", "d" + code, "billCode", code, "scanType", "派件", "recManCode", "201001001",
                    "recordCode", "201001001");
        }
        call("requestAddPrintCount", "billCode", "700100000102");
        call("k8uploadSign", "id", "s1", "billCode", "700100000102", "scanType", "签收", "recordCode", "201001001");
        Activity main = login("201001001", "123456");
        // The home counts load after login; waitFor holds the test until tv_take_piece_count shows
        // 3, and only then are the other three labels read.
        waitFor(() -> "3".equals(text(main, R.id.tv_take_piece_count)));
        assertEquals("1", text(main, R.id.tv_delivery_count));
        assertEquals("2", text(main, R.id.txt_lanPiece));
        assertEquals("1", text(main, R.id.txt_sign));

        OrderFragment order = orderTab(main);
        // Each label carries its list's count in brackets, in the tab order titles() reads them.
        assertEquals("[待接单(3), 待揽收(0), 已揽收(1), 已打印(1)]", titles(main).toString());
        // 已揽收: pick the bill and print it
        showPage(main, R.id.order_accepted_tv);
        View acceptedPage = order.acceptedPresenter.getRootView();
        // row() gives null when no row shows the bill code, and assertNotNull turns that into a
        // failure before the tap.
        View picked = row(acceptedPage, "700100000101");
        assertNotNull(picked);
        tap(picked.findViewById(R.id.checkbox));
        // Ticking one row sets the selection label to (已选1 ). The print button then starts
        // PrinterActivity, which is checked by the class name of the next started intent.
        assertEquals("(已选1 )", ((TextView) acceptedPage.findViewById(R.id.select_count)).getText().toString());
        tap(acceptedPage.findViewById(R.id.print_tv));
        assertEquals(PrinterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // 已打印: print the sheet again
        showPage(main, R.id.order_printed_tv);
        View printed = row(order.printedPresenter.getRootView(), "700100000102");
        assertNotNull(printed);
        // On the 已打印 page, the right-hand row button starts the printer screen again for that
        // bill.
        tap(printed.findViewById(R.id.item_delivery_operate_right));
        assertEquals(PrinterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ordersAreListedAcceptedTransferredAndCancelled() throws Exception {
        Activity main = login("201001001", "123456");
        OrderFragment order = orderTab(main);
        // Before any action, this employee has three orders waiting to be accepted and one waiting
        // for pickup, with none collected or printed.
        assertEquals("[待接单(3), 待揽收(1), 已揽收(0), 已打印(0)]", titles(main).toString());
        View waitOrder = order.waitOrderPresenter.getRootView();
        List<Integer> positions = new ArrayList<>();
        for (String code : new String[]{"DD201001000001", "DD201001000003", "DD201001000004"}) {
            View row = row(waitOrder, code);
            assertNotNull(code, row);
            // The adapter position of each row is kept. The expected [1, 2, 0] puts DD…04 at the
            // top, DD…01 second and DD…03 third.
            positions.add(((RecyclerView) waitOrder.findViewById(R.id.recyclerView)).getChildAdapterPosition(row));
        }
        // newest first, as the descending icon shows
        assertEquals(Arrays.asList(1, 2, 0), positions);
        // 接单: confirm, then decline going to pick it up at once
        tap(row(waitOrder, "DD201001000001").findViewById(R.id.item_delivery_operate_right));
        // The positive button of the first dialog confirms the acceptance. The negative button of
        // the second declines going on to pickup, so the app stays on the list.
        tap(dialog("是否去接单").getActionButton(DialogAction.POSITIVE));
        tap(dialog("是否去揽收").getActionButton(DialogAction.NEGATIVE));
        // Acceptance moves the order from the first tab to the second: 待接单 drops from 3 to 2 and
        // 待揽收 rises from 1 to 2.
        waitFor(() -> titles(main).get(1).equals("待揽收(2)"));
        assertEquals("待接单(2)", titles(main).get(0));
        // The server's blStatus for the order is checked as well, so the change is seen outside
        // the app's own lists.
        assertEquals(5, serverOrder("201001001", "DD201001000001").get("blStatus").getAsInt());
        showPage(main, R.id.order_wait_accept_tv);
        View accepted = row(order.waitAcceptPresenter.getRootView(), "DD201001000001");
        // texts() of the row must include 揽收, the action the order offers once it is on the 待揽收
        // page.
        assertTrue(texts(accepted).contains("揽收"));
        // Back on the waiting page, so the mid button of the next row can be tapped.
        showPage(main, R.id.order_wait_order_tv);
        // 转单 to 李娜
        tap(row(waitOrder, "DD201001000003").findViewById(R.id.item_delivery_operate_mid));
        View popup = popup().getContentView();
        // The employee row is picked by its exact text, with code and name separated by three
        // spaces; the sure button then sends the transfer.
        tap(rowWithText(popup.findViewById(R.id.recyclerView), "201001002   李娜").findViewById(R.id.item_problem_layout));
        tap(popup.findViewById(R.id.dialog_select_sure));
        waitFor(() -> titles(main).get(0).equals("待接单(1)"));
        assertEquals("转单成功", ShadowToast.getTextOfLatestToast());
        // After the transfer, the order is gone from the first employee's four lists and sits in
        // the second employee's with blStatus 2.
        assertNull(serverOrder("201001001", "DD201001000003"));
        assertEquals(2, serverOrder("201001002", "DD201001000003").get("blStatus").getAsInt());
        // 取消订单
        tap(row(waitOrder, "DD201001000004").findViewById(R.id.item_delivery_operate_left));
        waitFor(() -> titles(main).get(0).equals("待接单(0)"));
        // The cancelled order is read back through its bill code, and blStatus 8 is expected.
        assertEquals(8, call("requestOrderByBillCode", "billCode", "700100050001").getAsJsonObject("data")
                .get("blStatus").getAsInt());
        // 揽收 opens the order form with the order
        showPage(main, R.id.order_wait_accept_tv);
        accepted = row(order.waitAcceptPresenter.getRootView(), "DD201001000001");
        tap(accepted.findViewById(R.id.item_delivery_operate_right));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The order form receives the order as a serialized OrderListBean.OrderItem under
        // order_data.
        assertEquals(OpenOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DD201001000001", ((OrderListBean.OrderItem) next.getSerializableExtra("order_data")).getOrderCode());
    }

    @Test
    public void sourceSearchAndDateFilterTheLists() throws Exception {
        Activity main = login("201001001", "123456");
        OrderFragment order = orderTab(main);
        // source oms: only the OMS order of yesterday is left
        tap(main.findViewById(R.id.order_type_layout));
        RecyclerView sources = popup().getContentView().findViewById(R.id.list);
        // Scrolling to position 3 lays out the lower rows of the source popup before rowWithText
        // looks for oms.
        sources.scrollToPosition(3);
        tap(rowWithText(sources, "oms").findViewById(R.id.pop_layout));
        waitFor(() -> titles(main).toString().equals("[待接单(1), 待揽收(0), 已揽收(0), 已打印(0)]"));
        assertNotNull(row(order.waitOrderPresenter.getRootView(), "DD201001000003"));
        // a search text is looked for within that source only
        type(main.findViewById(R.id.et_search_today), "周杰");
        tap(main.findViewById(R.id.searchTv));
        waitFor(() -> titles(main).get(0).equals("待接单(0)"));
        // a date range with no orders: all four lists are empty
        tap(main.findViewById(R.id.order_date_layout));
        View dates = popup().getContentView();
        DatePicker picker = dates.findViewById(R.id.dialog_date_picker);
        // The range runs from 12 to 10 days before today. day is set back 12 days for the start
        // date, then moved 2 days forward for the end date. Each date is set on the shared picker
        // right after its start or end label is tapped.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -12);
        tap(dates.findViewById(R.id.dialog_date_start_tv));
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DAY_OF_MONTH, 2);
        tap(dates.findViewById(R.id.dialog_date_end_tv));
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(dates.findViewById(R.id.dialog_select_sure));
        // Calendar.MONTH counts from 0, hence the +1. An end date of the 5th of March gives "3.5",
        // which must be the part of the date label after the dash.
        assertEquals((day.get(Calendar.MONTH) + 1) + "." + day.get(Calendar.DAY_OF_MONTH),
                text(main, R.id.order_date_text).split("-")[1]);
        waitFor(() -> titles(main).toString().equals("[待接单(0), 待揽收(0), 已揽收(0), 已打印(0)]"));
        // An empty waiting list shows linear_note.
        assertEquals(View.VISIBLE, order.waitOrderPresenter.getRootView().findViewById(R.id.linear_note).getVisibility());
    }

    @Test
    public void acceptingAnOrderTakenMeanwhileShowsTheServerMessage() throws Exception {
        Activity main = login("201001001", "123456");
        OrderFragment order = orderTab(main);
        // The order is transferred on the server after the list has loaded, so the app still lists
        // it for the first employee when accept is tapped.
        call("requestTransferOrderEmp", "orderCode", "DD201001000001", "riderCode", "201001002");
        tap(row(order.waitOrderPresenter.getRootView(), "DD201001000001").findViewById(R.id.item_delivery_operate_right));
        tap(dialog("是否去接单").getActionButton(DialogAction.POSITIVE));
        // The accept fails, and the server's message shows as a toast. settle() lets the lists
        // reload before the counts are read.
        waitFor(() -> "未找到该业务员的订单".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // The order stays with the second employee at blStatus 2, and this employee's 待揽收 count
        // stays at 1.
        assertEquals(2, serverOrder("201001002", "DD201001000001").get("blStatus").getAsInt());
        assertEquals("待揽收(1)", titles(main).get(1));
    }

    @Test
    public void qrCodeOpensAnAcceptedOrderAndNamesACancelledOrUnreachableOne() throws Exception {
        // The order is received on the server before login, so the QR code for its bill opens the
        // order form.
        call("requestReceiveOrder", "orderCode", "DD201001000004", "empCode", "201001001");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = login("201001001", "123456");
        // The scan starts only once the app has stored a non-empty main bill code in its
        // preferences.
        waitFor(() -> !BMSApplication.sBMSApplication.getAppPreferencesUtil().getMainBillCode().isEmpty());
        Activity form = scanQr(main, "http://wx.example/order?billCode=700100050001");
        assertTrue(form instanceof OpenOrderActivity);
        OrderListBean.OrderItem item = (OrderListBean.OrderItem) form.getIntent().getSerializableExtra("order_data");
        assertEquals("DD201001000004", item.getOrderCode());
        assertEquals(5, item.getBlStatus());

        // After the server cancels the order, the same QR code leaves the app on the scanner with
        // a toast.
        call("requestOrderCancel", "orderCode", "DD201001000004", "empCode", "201001001");
        form.finish();
        Activity scan = scanQr(main, "http://wx.example/order?billCode=700100050001");
        assertTrue(scan instanceof ScanQRCodeActivity);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // nothing after the "=" is no number
        assertTrue(scanQr(main, "http://wx.example/order?billCode=") instanceof ScanQRCodeActivity);
        assertEquals("请扫描正确的单号", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the request for a plain bill code fails and the scanner shows
        // the failure toast.
        server.stop();
        assertTrue(scanQr(main, "700100050002") instanceof ScanQRCodeActivity);
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** Operate tab → 扫码打单, then shows the scanner a QR code of payload; the screen it settles on. */
    private Activity scanQr(Activity main, String payload) throws Exception {
        // Each call starts again from main. current is set to it, then the Operate tab is opened
        // and the 扫码打单 item is found by its text.
        current = main;
        tap(main.findViewById(R.id.line_operate));
        settle();
        View item = find(main.getWindow().getDecorView(), "扫码打单");
        // find() returns the label view; its parent holds the rl_item that takes the tap.
        tap(((View) item.getParent()).findViewById(R.id.rl_item));
        Activity scan = settle();
        assertTrue(scan instanceof ScanQRCodeActivity);
        // The payload is encoded into a 300 by 300 BitMatrix and copied pixel by pixel into a
        // bitmap, with set bits black and the rest white, so the scanner view decodes a real
        // image.
        BitMatrix m = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // decode must report success. The screen the app then settles on is returned: the form, or
        // the scanner itself when the code is refused.
        assertTrue(((ScanView2) scan.findViewById(R.id.scanner_view)).decode(bitmap));
        return settle();
    }

    private OrderFragment orderTab(Activity main) {
        tap(main.findViewById(R.id.line_order));
        settle();
        // The fragment is found by type among the activity's support fragments; if the tab holds
        // none, the AssertionError ends the test.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no order tab");
    }

    private static List<String> titles(Activity main) {
        List<String> list = new ArrayList<>();
        // The labels are read in tab order, 待接单, 待揽收, 已揽收, 已打印, which is the order the assertions
        // index into.
        for (int id : new int[]{R.id.order_wait_order_tv, R.id.order_wait_accept_tv, R.id.order_accepted_tv,
                R.id.order_printed_tv}) {
            list.add(text(main, id));
        }
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row of an order on a page of the Order tab, scrolled into sight on the screen, or null. */
    private static View row(View page, String orderCode) {
        View row = rowWithText(page.findViewById(R.id.recyclerView), orderCode);
        if (row != null) {
            inSight(row);
        }
        return row;
    }

    /** The row of the list that shows the text, scrolling the list down to it as a person would, or null. */
    private static View rowWithText(RecyclerView list, String text) {
        // The laid-out rows are searched first. If none shows the text, the list scrolls to the
        // next position and is searched again, until position reaches the item count. With 3 items
        // it scrolls to 0, 1 and 2 and returns null at position 3; an empty list is searched once
        // and gives null.
        settle(list);
        for (int position = 0; ; position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            if (position >= list.getAdapter().getItemCount()) {
                return null;
            }
            list.scrollToPosition(position);
            settle(list);
        }
    }

    private static void settle(View view) {
        // A view counts as settled once it has no pending layout request.
        waitFor(() -> !view.isLayoutRequested());
    }

    private static MaterialDialog dialog(String message) {
        // The latest dialog must be a showing MaterialDialog with the message among its texts, so
        // an earlier dialog that is still the latest one is not returned.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private PopupWindow popup() {
        // Waits for the latest popup to show, then for its content to finish layout, before rows
        // are looked up in it.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        settle(popup.getContentView());
        return popup;
    }

    /** The employee's order with that code in the stand-in's four lists, or null. */
    private JsonObject serverOrder(String empCode, String orderCode) throws Exception {
        // The four lists of the reply's data are searched in this order and the first match is
        // returned; an order in none of them gives null.
        JsonObject data = call("requestOrderInfo", "empCode", empCode).getAsJsonObject("data");
        for (String list : new String[]{"waitOrderList", "waitColletList", "haveColletList", "havePrintList"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                if (orderCode.equals(e.getAsJsonObject().get("orderCode").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Posts {key: value, …} to the stand-in's method and answers its reply. */
    private JsonObject call(String method, String... keysAndValues) throws Exception {
        JsonObject body = new JsonObject();
        // Arguments come in key and value pairs: call("m", "a", "1") posts {"a":"1"}.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Each call goes to /k8/ plus the method name on the local server's port. setDoOutput
        // makes HttpURLConnection send the body as a POST.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/k8/" + method)
                .openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Every reply must carry stauts 4, so a call the server rejects fails the test with
            // the reply as the message.
            assertEquals(reply.toString(), 4, reply.get("stauts").getAsInt());
            return reply;
        }
    }
}
