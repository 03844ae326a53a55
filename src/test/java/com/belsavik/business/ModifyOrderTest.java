/*
 * Exercises the modify-waybill screen opened from the operate menu. Setup registers three
 * one-piece bills on the server, two under the logged-in 201001001 and one under 201001002. Each
 * test then loads a bill by answering the scanner request with its code, and reads back what the
 * server stores after submit or delete.
 */
package com.belsavik.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.belsavik.businessbao.activitys.order.ModifyOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModifyOrderTest extends WaybillScreensBase {

    @Before
    public void registerBills() {
        // The bills go in through the server API before any screen opens, so they exist when
        // scanned; 700100000013 belongs to another employee, which the delete test relies on.
        register("700100000011", "201001001", "张伟");
        register("700100000012", "201001001", "张伟");
        register("700100000013", "201001002", "李娜");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void modifyTheWeightOfAWaybill() {
        Activity modify = scan(openFromOperate("修改运单"), "700100000011");
        assertEquals("3", text(modify, R.id.open_weight_edit));
        // After submit the server bill holds 5.5 as both weight and settlement weight, plus the
        // picked Shanghai site with its code 201001.
        click(modify, R.id.modify_sure_tv);
        type(modify, R.id.open_weight_edit, "5.5");
        // the bill now goes to Shanghai
        pickDestination(modify, "上海", "上海浦东", "上海浦东网点");
        waitFor(() -> text(modify, R.id.open_destination_center).equals("上海分拨中心"));
        click(modify, R.id.open_submit_btn);
        // The activity finishing is the sign that the submit came back; the server is read only
        // after it.
        waitFor(modify::isFinishing);
        assertEquals("运单修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject bill = call("requestBillInfo", "billCode", "700100000011").getAsJsonObject("data");
        assertEquals("5.5", bill.get("weight").getAsString());
        assertEquals("5.5", bill.get("settlementWeight").getAsString());
        assertEquals("上海浦东网点", bill.get("dispatchSite").getAsString());
        assertEquals("201001", bill.get("dispatchSiteCode").getAsString());
        assertEquals("上海分拨中心", bill.get("destinationCenter").getAsString());
    }

    /** Lowering the volume below the actual weight returns the settlement weight to the actual weight. */
    @Test
    public void lowerVolumeReturnsSettlementToActualWeight() {
        Activity modify = scan(openFromOperate("修改运单"), "700100000011");
        click(modify, R.id.modify_sure_tv);
        // Volume 0.06 shows settlement 10, and moving focus to the weight field triggers the
        // recalculation. Then 0.006, a tenth of it, gives a volume weight of 1, under the actual
        // weight 3, so the stored settlement weight falls back to 3.
        type(modify, R.id.open_volume_edit, "0.06");
        modify.findViewById(R.id.open_weight_edit).requestFocus();
        waitFor(() -> text(modify, R.id.open_settlement_tv).equals("10"));
        type(modify, R.id.open_volume_edit, "0.006");
        modify.findViewById(R.id.open_weight_edit).requestFocus();
        waitFor(() -> text(modify, R.id.open_volume_tv).equals("1"));
        click(modify, R.id.open_submit_btn);
        waitFor(modify::isFinishing);
        assertEquals("3", call("requestBillInfo", "billCode", "700100000011").getAsJsonObject("data").get("settlementWeight").getAsString());
    }

    /** Only the employee who registered a waybill may delete it. */
    @Test
    public void deleteOwnWaybillButNotAnothers() {
        Activity modify = scan(openFromOperate("修改运单"), "700100000013");
        click(modify, R.id.modify_delete_tv);
        // 700100000013 was registered by 201001002, so the logged-in 201001001 gets a refusal
        // toast and nothing is deleted.
        assertEquals("非本人运单，不允许操作。", ShadowToast.getTextOfLatestToast());

        scan(modify, "700100000012");
        click(modify, R.id.modify_delete_tv);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once deleted, the bill answers errorcode B0013, while the other employee's bill still
        // answers 0000.
        assertEquals("B0013", call("requestBillInfo", "billCode", "700100000012").get("errorcode").getAsString());
        assertEquals("0000", call("requestBillInfo", "billCode", "700100000013").get("errorcode").getAsString());
    }

    /** Before a bill is loaded, 删除 is not on the screen: the tap step refuses it. */
    @Test
    public void deleteCannotBeTappedBeforeABillIsLoaded() {
        Activity modify = openFromOperate("修改运单");
        AssertionError refused = assertThrows(AssertionError.class, () -> click(modify, R.id.modify_delete_tv));
        assertEquals("modify_delete_tv is not shown", refused.getMessage());
    }

    /** Taps the scan icon and answers the scanner's request with that code, the way the scanner returns it. */
    Activity scan(Activity modify, String code) {
        assertTrue(modify instanceof ModifyOrderActivity);
        click(modify, R.id.img_scan);
        // The scanner start is popped from the application's list so later getNextStartedActivity
        // calls see only newer starts. The activity's for-result entry is then answered with
        // RESULT_OK and a code extra, and the wait ends once the screen shows that code.
        shadowOf(app).getNextStartedActivity();
        shadowOf(modify).receiveResult(shadowOf(modify).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("code", code));
        waitFor(() -> text(modify, R.id.open_waybill_code).equals(code));
        return modify;
    }

    /** A one-piece cash waybill to Hangzhou, registered on the stand-in by that employee. */
    void register(String code, String empCode, String empName) {
        // The data field must be the JSON string {"<code>":1}, e.g. {"700100000011":1}, for the
        // bill to count as registered.
        assertEquals("{\"" + code + "\":1}", call("requestBillUpload", "billCode", code, "count", "1", "sendSiteCode", "201001",
                "dispatchSiteCode", "310002", "empCode", empCode, "empName", empName, "weight", "3", "settlementWeight", "3",
                "paymentType", "现金", "transportExpenses", "20", "senderName", "孙丽", "senderPhone", "13611110001",
                "senderAddress", "上海市浦东新区张江路88弄3号", "receiverName", "周杰", "receiverPhone", "13722220001",
                "receiverAddress", "浙江省杭州市西湖区文三路18号", "goodsName", "服装", "blFreshDisp", "0").get("data").getAsString());
    }
}
