/*
 * Drives the open-waybill screen, reached by accepting a waiting pickup order or from the operate
 * menu, and checks the bill the server stores after submit. The tests wait on the screen's texts,
 * dialogs and toasts and answer the print question. They then read the bill, order list, site
 * stock and balance back through the API. Refusals covered: to-pay freight over its limit, a
 * number not issued or already used, and to-pay at a destination that does not take it.
 */
package com.belsavik.business;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.belsavik.businessbao.activitys.order.OpenOrderActivity;
import com.belsavik.businessbao.activitys.printer.PrinterActivity;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.widgets.editText.CustomEditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpenOrderTest extends WaybillScreensBase {

    @Test
    public void openWaybillWithTwoPiecesFromAnOrder() {
        // The balance is read before anything opens, so the last check can show that opening the
        // bill lowered it.
        double money = balance();
        login("201001001", "123456");
        tap(current.findViewById(R.id.line_order));
        settle();
        showPage(current, R.id.order_wait_accept_tv);
        // The waiting-accept page is shown first; then the 揽收 button in the row holding
        // DD201001000002 opens the order form.
        tap(find(row(find(current.getWindow().getDecorView(), "DD201001000002")), "揽收"));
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
        // Moving focus to the weight field makes the screen recompute: volume 0.06 gives a volume
        // weight of 10, which also becomes the settlement weight.
        waitFor(() -> text(open, R.id.open_settlement_tv).equals("10"));
        assertEquals("10", text(open, R.id.open_volume_tv));

        click(open, R.id.open_submit_btn);
        // The first confirm dialog shows the new waybill number, and its sure button submits; the
        // success toast comes before the print question.
        tap(dialogWith("700100000001").findViewById(R.id.dialog_sure_tv));
        waitFor(() -> dialogWith("是否去打印？") != null);
        assertEquals("录单成功", ShadowToast.getTextOfLatestToast());
        tap(find(dialogWith("是否去打印？").getWindow().getDecorView(), "确定"));
        ShadowLooper.idleMainLooper();
        assertEquals(PrinterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        JsonObject bill = call("requestBillInfo", "billCode", "700100000001").getAsJsonObject("data");
        // Two pieces use one sub number, the main code plus "002". The accepted order then heads
        // the collected list, and the site's sub stock is down to 499.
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
        Activity open = openAddressedForm();
        tap(find(open.findViewById(R.id.open_pay_box), "到付"));
        type(open, R.id.open_qty_edit, "1");
        type(open, R.id.open_weight_edit, "2");
        type(open, R.id.open_freight_edit, "25");
        click(open, R.id.open_submit_btn);
        // With weight 2 the to-pay cap is (2 − 1) · 4 + 20 = 24, so 25 raises a dialog naming 24.0
        // and no waybill-number dialog; 24 then passes.
        assertTrue(dialogWith("运费不可大于24.0") != null);
        assertEquals(null, dialogWith("700100000001"));

        type(open, R.id.open_freight_edit, "24");
        tap(open.findViewById(R.id.open_bill_check));
        click(open, R.id.open_back_bill_code_img);
        waitFor(() -> text(open, R.id.open_back_code).equals("900100000001"));
        submit(open);
        waitFor(() -> dialogWith("是否去打印？") != null);
        tap(find(dialogWith("是否去打印？").getWindow().getDecorView(), "取消"));
        // Answering 取消 finishes the screen, and the stored bill carries the to-pay amount 24.
        assertTrue(open.isFinishing());
        JsonObject first = call("requestBillInfo", "billCode", "700100000001").getAsJsonObject("data");
        assertEquals("24", first.get("toPayment").getAsString());

        Activity again = openFromOperate("开单");
        address(again, R.id.open_send_layout, "孙丽 13611110001 上海市浦东新区张江路88弄3号");
        address(again, R.id.open_receiver_layout, "周杰 13722220001 浙江省杭州市西湖区文三路18号");
        waitFor(() -> text(again, R.id.open_destination_center).equals("杭州分拨中心"));
        // A typed 700100000001, already used by the first bill, is refused with the not-issued
        // toast rather than the duplicate one.
        type(again, R.id.open_waybill_code, "700100000001");
        type(again, R.id.open_qty_edit, "1");
        type(again, R.id.open_weight_edit, "2");
        submit(again);
        waitFor(() -> "此面单未发放，请联系网络部（021-00000000)".equals(ShadowToast.getTextOfLatestToast()));

        click(again, R.id.open_get_bill_code_img);
        waitFor(() -> text(again, R.id.open_waybill_code).equals("700100000002"));
        tap(again.findViewById(R.id.open_bill_check));
        // A fresh waybill number with the used return number 900100000001 is refused as a
        // duplicate, and 700100000002 stays unknown to the server with errorcode B0013.
        type(again, R.id.open_back_code, "900100000001");
        submit(again);
        waitFor(() -> "主单号或子单号重复!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("B0013", call("requestBillInfo", "billCode", "700100000002").get("errorcode").getAsString());
    }

    /** A monthly bill: the account picked from the month field's suggestion list is the one the stored bill carries. */
    @Test
    public void monthlyAccountPickedFromItsListReachesTheBill() {
        Activity open = openAddressedForm();
        // The month-customer table fills after login, so the suggestions wait for it.
        waitFor(() -> GreenDaoPresenter.getInstance().getDaoSession().getMonthCustomerDao().count() > 0);
        tap(find(open.findViewById(R.id.open_pay_box), "月结"));
        CustomEditText month = open.findViewById(R.id.open_mouth_num_edit);
        // Typing a prefix of the account opens a suggestion popup; once the customer name shows
        // there, tapping its row fills the field with M201001002.
        type(month.getEditText(), "M20100100");
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        waitFor(() -> find(content, "浦东新城贸易商行") != null);
        tap(row(find(content, "浦东新城贸易商行")));
        assertEquals("M201001002", month.getText().toString());
        type(open, R.id.open_qty_edit, "1");
        type(open, R.id.open_weight_edit, "2");
        type(open, R.id.open_freight_edit, "12");
        submit(open);
        waitFor(() -> dialogWith("是否去打印？") != null);
        tap(find(dialogWith("是否去打印？").getWindow().getDecorView(), "取消"));

        JsonObject bill = call("requestBillInfo", "billCode", "700100000001").getAsJsonObject("data");
        assertEquals("月结", bill.get("paymentType").getAsString());
        assertEquals("M201001002", bill.get("monthNumber").getAsString());
    }

    /** At a destination without to-pay, a tap on 到付 is refused and the bill stays on cash. */
    @Test
    public void toPayRefusedByTheDestinationLeavesTheBillOnCash() {
        Activity open = openAddressedForm();
        // The destination becomes the Hangzhou centre, which takes no to-pay. After the refusing
        // toast the payment stays 现金 and the bill is stored as cash.
        pickDestination(open, "杭州", "杭州分拨", "杭州分拨中心");
        settle();
        tap(find(open.findViewById(R.id.open_pay_box), "到付"));
        assertEquals("该网点不支持到付", ShadowToast.getTextOfLatestToast());
        type(open, R.id.open_qty_edit, "1");
        type(open, R.id.open_weight_edit, "2");
        type(open, R.id.open_freight_edit, "12");
        submit(open);
        waitFor(() -> dialogWith("是否去打印？") != null);
        assertEquals("现金", call("requestBillInfo", "billCode", "700100000001").getAsJsonObject("data").get("paymentType").getAsString());
    }
}
