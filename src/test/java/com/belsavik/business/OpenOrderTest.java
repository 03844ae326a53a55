package com.belsavik.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavik.businessbao.activitys.MainActivity;
import com.belsavik.businessbao.activitys.address.AddressActivity;
import com.belsavik.businessbao.activitys.order.OpenOrderActivity;
import com.belsavik.businessbao.activitys.printer.PrinterActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h4000dp")
public class OpenOrderTest extends AppTestBase {

    @Test
    public void openWaybillWithTwoPiecesFromAnOrder() {
        double money = balance();
        login("201001001", "123456");
        current.findViewById(R.id.line_order).performClick();
        settle();
        current.findViewById(R.id.order_wait_accept_tv).performClick();
        settle();
        find(row(find(current.getWindow().getDecorView(), "DD201001000002")), "揽收").performClick();
        Activity open = settle();
        assertTrue(open instanceof OpenOrderActivity);
        waitFor(() -> text(open, R.id.open_destination_center).equals("杭州分拨中心"));
        click(open, R.id.open_get_bill_code_img);
        waitFor(() -> text(open, R.id.open_waybill_code).equals("700100000001"));
        click(open, R.id.open_back_bill_code_img);
        waitFor(() -> text(open, R.id.open_back_code).equals("900100000001"));
        type(open, R.id.open_freight_edit, "30");
        type(open, R.id.open_volume_edit, "0.06");
        open.findViewById(R.id.open_weight_edit).requestFocus();
        waitFor(() -> text(open, R.id.open_settlement_tv).equals("10"));
        assertEquals("10", text(open, R.id.open_volume_tv));

        click(open, R.id.open_submit_btn);
        dialogWith("700100000001").findViewById(R.id.dialog_sure_tv).performClick();
        waitFor(() -> dialogWith("是否去打印？") != null);
        assertEquals("录单成功", ShadowToast.getTextOfLatestToast());
        find(dialogWith("是否去打印？").getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PrinterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        JsonObject bill = call("requestBillInfo", "billCode", "700100000001").getAsJsonObject("data");
        assertEquals(";700100000001002;", bill.get("billCodeSub").getAsString());
        assertEquals("2", bill.get("pieceNumber").getAsString());
        assertEquals("900100000001", bill.get("rBillcode").getAsString());
        assertEquals("30", bill.get("transportExpenses").getAsString());
        assertEquals("10", bill.get("settlementWeight").getAsString());
        assertEquals("杭州西湖网点", bill.get("dispatchSite").getAsString());
        assertEquals("DD201001000002", call("requestOrderInfo", "empCode", "201001001").getAsJsonObject("data")
                .getAsJsonArray("haveColletList").get(0).getAsJsonObject().get("orderCode").getAsString());
        assertEquals(499, call("requestSiteElectronicLimit", "siteCode", "201001").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("leftSub").getAsInt());
        assertTrue(balance() < money);
    }

    /** To-pay freight above (settlement weight − 1) · 4 + 20, a used waybill number and a used return-bill number are refused. */
    @Test
    public void openWaybillRefusesToPayAboveTheLimitAndUsedNumbers() {
        Activity open = openFromOperate("开单");
        address(open, R.id.open_send_layout, "孙丽 13611110001 上海市浦东新区张江路88弄3号");
        address(open, R.id.open_receiver_layout, "周杰 13722220001 浙江省杭州市西湖区文三路18号");
        waitFor(() -> text(open, R.id.open_destination_center).equals("杭州分拨中心"));
        click(open, R.id.open_get_bill_code_img);
        waitFor(() -> text(open, R.id.open_waybill_code).equals("700100000001"));
        find(open.findViewById(R.id.open_pay_box), "到付").performClick();
        type(open, R.id.open_qty_edit, "1");
        type(open, R.id.open_weight_edit, "2");
        type(open, R.id.open_freight_edit, "25");
        click(open, R.id.open_submit_btn);
        assertTrue(dialogWith("运费不可大于24.0") != null);
        assertEquals(null, dialogWith("700100000001"));

        type(open, R.id.open_freight_edit, "24");
        ((CheckBox) open.findViewById(R.id.open_bill_check)).setChecked(true);
        click(open, R.id.open_back_bill_code_img);
        waitFor(() -> text(open, R.id.open_back_code).equals("900100000001"));
        submit(open);
        waitFor(() -> dialogWith("是否去打印？") != null);
        find(dialogWith("是否去打印？").getWindow().getDecorView(), "取消").performClick();
        assertTrue(open.isFinishing());
        JsonObject first = call("requestBillInfo", "billCode", "700100000001").getAsJsonObject("data");
        assertEquals("24", first.get("toPayment").getAsString());

        Activity again = openFromOperate("开单");
        address(again, R.id.open_send_layout, "孙丽 13611110001 上海市浦东新区张江路88弄3号");
        address(again, R.id.open_receiver_layout, "周杰 13722220001 浙江省杭州市西湖区文三路18号");
        waitFor(() -> text(again, R.id.open_destination_center).equals("杭州分拨中心"));
        type(again, R.id.open_waybill_code, "700100000001");
        type(again, R.id.open_qty_edit, "1");
        type(again, R.id.open_weight_edit, "2");
        submit(again);
        waitFor(() -> "此面单未发放，请联系网络部（021-00000000)".equals(ShadowToast.getTextOfLatestToast()));

        click(again, R.id.open_get_bill_code_img);
        waitFor(() -> text(again, R.id.open_waybill_code).equals("700100000002"));
        ((CheckBox) again.findViewById(R.id.open_bill_check)).setChecked(true);
        type(again, R.id.open_back_code, "900100000001");
        submit(again);
        waitFor(() -> "主单号或子单号重复!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("B0013", call("requestBillInfo", "billCode", "700100000002").get("errorcode").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in, opens the Operate tab and taps the grid item with that title. */
    Activity openFromOperate(String title) {
        Activity main = login("201001001", "123456");
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.line_operate).performClick();
        settle();
        View name = find(main.getWindow().getDecorView(), title);
        ((View) name.getParent()).findViewById(R.id.rl_item).performClick();
        return settle();
    }

    static void dump(View v, String ind) {
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    double balance() {
        return call("requestSiteBalanceAccount", "siteCode", "201001", "empCode", "", "mainSiteCode", "")
                .getAsJsonObject("data").get("curMoney").getAsDouble();
    }

    /** The showing dialog whose screen shows that text, or null. */
    static Dialog dialogWith(String text) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) found = d;
        }
        return found;
    }

    /** Asks the stand-in through its own API. */
    JsonObject call(String method, String... keysAndValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) body.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/k8/" + method).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list row (child of its RecyclerView) holding the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Confirms the form in its dialog; waits out the screen's 1.5 s double-submit guard and ButterKnife's click debounce. */
    void submit(Activity open) {
        sleep(1600);
        click(open, R.id.open_submit_btn);
        dialogWith(text(open, R.id.open_waybill_code)).findViewById(R.id.dialog_sure_tv).performClick();
    }

    /** Opens the address editor from that area of the form, lets it recognise the pasted text and submits it. */
    void address(Activity open, int area, String pasted) {
        open.findViewById(area).performClick();
        Activity editor = forResult(open);
        ((TextView) editor.findViewById(R.id.et_content)).setText(pasted);
        click(editor, R.id.tv_intelligent_recognition);
        waitFor(() -> text(editor, R.id.address_city_tv).length() > 0);
        click(editor, R.id.open_submit_btn);
        back(open, editor);
    }

    /** Starts the screen the activity asked for with a result. */
    Activity forResult(Activity from) {
        shadowOf(app).getNextStartedActivity();
        Activity to = start(shadowOf(from).peekNextStartedActivityForResult().intent);
        ShadowLooper.idleMainLooper();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return to;
    }

    /** Hands the finished screen's result back to the one that asked for it. */
    void back(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        current = from;
    }

    static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        v.requestFocus();
        ((TextView) v).setText(text);
    }

    /** Idles first: ButterKnife lets a click through only after the previous one's re-enable ran. */
    static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
