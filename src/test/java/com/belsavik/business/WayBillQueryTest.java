/*
 * Tests waybill query and the delivery list against the local server. Each test first seeds it:
 * register uploads a waybill, and scan uploads one scan dated a given number of minutes after now.
 * The test then logs in as employee 201001001, opens a screen and feeds it a number through the
 * scanner result. rows waits until an adapter's list holds exactly the expected count and returns
 * each row's text. Because scan times come from the minute offsets, those offsets fix the order in
 * which the tracks appear.
 */
package com.belsavik.business;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavik.businessbao.activitys.barcode.ScanBarcodeActivity;
import com.belsavik.businessbao.activitys.baseFunction.ProblemReportActivity;
import com.belsavik.businessbao.activitys.delivery.DeliveryListActivity;
import com.belsavik.businessbao.activitys.query.WayBillQueryActivtiy;
import com.belsavik.businessbao.adpter.billTrack.BillProblemAdapter;
import com.belsavik.businessbao.adpter.billTrack.BillTrackAdapter;
import com.belsavik.businessbao.adpter.delivery.DeliveryItemAdapter;
import com.belsavik.businessbao.adpter.delivery.DeliverySignedItemAdapter;
import com.belsavik.businessbao.dao.QueryRecordsDao;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.scancore.ScanView2;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waybill query and delivery list, on waybills registered and scanned on the stand-in. */
public class WayBillQueryTest extends WaybillTestBase {

    private static final String BILL = "700100000011";
    /**
     * The child label is the bill number plus three digits; register sends it as the only
     * sub-label, so the waybill's count becomes 2.
     */
    private static final String CHILD = "700100000011002";

    @Test
    public void queryShowsTracksInTimeOrderDetailsChildLabelsAndProblems() throws Exception {
        register(BILL, CHILD);
        scan("发件", BILL, 3, "");
        scan("收件", BILL, 1, "");
        scan("收件", CHILD, 2, "");
        // Only this dispatch scan names the logged-in employee's code.
        scan("派件", BILL, 4, "201001001");
        JsonObject problem = new JsonObject();
        problem.addProperty("id", "P-1");
        problem.addProperty("billCode", BILL);
        problem.addProperty("prombleCode", "P03");
        problem.addProperty("problemReasion", "地址错误");
        problem.addProperty("remark", "门牌号不存在");
        problem.addProperty("sendSite", "上海浦东网点");
        problem.addProperty("scanSite", "上海浦东网点");
        // Five minutes ahead, later than every scan, so the problem becomes the newest track.
        problem.addProperty("scanDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + 5 * 60000L)));
        post("k8uploadProblem", problem);

        WayBillQueryActivtiy query = (WayBillQueryActivtiy) openGridItem(login("201001001", "123456"), "运单查询");
        scanInto(query, R.id.img_scan, BILL);
        // Five rows: four scans plus one problem. Sorted newest first by offset, that is problem
        // +5, dispatch +4, send +3, child receive +2, bill receive +1.
        List<String> tracks = rows(query, BillTrackAdapter.class, 5);
        // newest first
        assertTrue(tracks.get(0), tracks.get(0).contains("【上海浦东网点】问题件：地址错误，门牌号不存在"));
        assertTrue(tracks.get(1), tracks.get(1).contains("派件中，派件员：张伟"));
        assertTrue(tracks.get(2), tracks.get(2).contains("已发出，下一站【上海分拨中心】"));
        assertTrue(tracks.get(3), tracks.get(3).contains("已收件，收件员：张伟"));
        assertTrue(tracks.get(4), tracks.get(4).contains("已收件，揽件员：张伟"));
        List<String> shown = texts(query.getWindow().getDecorView());
        // The receiver name and the piece count 2 both come from register.
        assertTrue(shown.toString(), shown.contains(BILL) && shown.contains("周杰") && shown.contains("2"));
        assertEquals(View.VISIBLE, query.findViewById(R.id.bill_status_tv).getVisibility());

        tap(query.findViewById(R.id.child_record_tv));
        settle();
        // The child-record tab lists the child label in the view pager.
        assertTrue(texts(query.viewPager).toString().contains(CHILD));
        tap(query.findViewById(R.id.child_problem_tv));
        assertTrue(rows(query, BillProblemAdapter.class, 1).get(0).contains("门牌号不存在"));
        // One query of the bill stores exactly one history record for it.
        assertEquals(1, GreenDaoPresenter.getInstance().getDaoSession().getQueryRecordsDao().queryBuilder()
                .where(QueryRecordsDao.Properties.BillCode.eq(BILL)).count());
    }

    @Test
    public void cameraScanQueriesAndTheHistoryOffersTheNumberAgain() throws Exception {
        register(BILL, "");
        WayBillQueryActivtiy query = (WayBillQueryActivtiy) openGridItem(login("201001001", "123456"), "运单查询");
        // The scanner is started only with camera and storage permission; idling afterwards lets
        // ButterKnife accept the next click.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        tap(query.findViewById(R.id.img_scan));
        ShadowActivity.IntentForResult started = shadowOf(query).getNextStartedActivityForResult();
        // Cleared so later lookups of started activities do not see this start again.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(ScanBarcodeActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(ScanBarcodeActivity.class, started.intent).setup().get();
        // the camera starts 400 ms in; under Robolectric it gives no frames, so a picture is handed over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Paints BILL as a 300x100 CODE_128 barcode, one pixel per matrix cell, black for set
        // cells and white otherwise.
        BitMatrix matrix = new MultiFormatWriter().encode(BILL, BarcodeFormat.CODE_128, 300, 100);
        Bitmap picture = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 300; x++) picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // decode returns true once it reads a code from the picture.
        assertTrue(((ScanView2) scanner.findViewById(R.id.scanner_view)).decode(picture));
        shadowOf(Looper.getMainLooper()).idle();
        // After a read, the scanner finishes itself with its result.
        assertTrue(scanner.isFinishing());
        shadowOf(query).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // With only the registration and no scans uploaded, the query shows one track.
        assertTrue(rows(query, BillTrackAdapter.class, 1).get(0).contains("已收件，揽件员：张伟"));

        // a later scan on the stand-in; picking the number from the query history queries it again
        scan("发件", BILL, 2, "");
        EditText edit = ((CustomEditText) query.findViewById(R.id.et_search_today)).getEditText();
        // Typing the first six digits, 700100, makes the history popup offer the full number.
        type(edit, BILL.substring(0, 6));
        settle();
        View item = find(shadowOf(app).getLatestPopupWindow().getContentView(), BILL);
        while (item.getId() != R.id.id_item_ll) item = (View) item.getParent();
        tap(item);
        assertEquals(BILL, edit.getText().toString());
        // The new send scan at +2 minutes now comes first among the two tracks.
        assertTrue(rows(query, BillTrackAdapter.class, 2).get(0).contains("已发出，下一站【上海分拨中心】"));
    }

    @Test
    public void unknownNumberShowsTheMessage() {
        Activity query = openGridItem(login("201001001", "123456"), "运单查询");
        // This number was never registered on the server.
        scanInto(query, R.id.img_scan, "700100000099");
        waitFor(() -> "未查询到运单信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deliveryListShowsDispatchedThenSigned() throws Exception {
        register(BILL, "");
        // The dispatch scan names the employee who logs in next, so the bill appears in that
        // employee's delivery list.
        scan("派件", BILL, 1, "201001001");
        Activity main = login("201001001", "123456");
        tap(main.findViewById(R.id.linear_delivery));
        DeliveryListActivity list = (DeliveryListActivity) settle();
        assertTrue(rows(list, DeliveryItemAdapter.class, 1).get(0).contains(BILL));
        // the row's 问题件 opens the problem report with the bill filled in
        tap(find(list.getWindow().getDecorView(), "问题件"));
        Activity report = settle();
        assertTrue(report instanceof ProblemReportActivity);
        assertEquals(BILL, ((TextView) report.findViewById(R.id.open_waybill_code)).getText().toString());
        assertEquals("上海浦东网点", ((CustomEditText) report.findViewById(R.id.open_destination_tv)).getText().toString());

        // A sign scan is sent to the sign endpoint. It is dated after the dispatch.
        scan("签收", BILL, 2, "");
        tap(list.findViewById(R.id.order_wait_accept_tv));
        // The signed tab lists the bill once it has been signed.
        assertTrue(rows(list, DeliverySignedItemAdapter.class, 1).get(0).contains(BILL));
        tap(list.findViewById(R.id.order_wait_order_tv));
        scanInto(list, R.id.img_scan, BILL);
        // After signing, scanning the bill on the dispatched tab leaves that list empty, and rows
        // waits for zero rows.
        rows(list, DeliveryItemAdapter.class, 0);
    }
}
