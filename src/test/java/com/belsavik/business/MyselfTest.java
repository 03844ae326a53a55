/*
 * Drives the Myself tab's tiles after login and checks their figures against data placed
 * beforehand. That data is posted straight to the server's API or inserted as rows into the local
 * scan table. Bills are registered and signed through post, which sends a raw JSON body and reads
 * the whole reply. The statement, stock and scan-record screens are then opened and their texts
 * compared. The name card's QR image is decoded with ZXing, and the crash list is checked against
 * the file CrashSender wrote.
 */
package com.belsavik.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belsavik.businessbao.activitys.CrashListActivity;
import com.belsavik.businessbao.activitys.MainActivity;
import com.belsavik.businessbao.activitys.scandata.ScanDataDetailsActivity;
import com.belsavik.businessbao.activitys.setting.NameCardActivity;
import com.belsavik.businessbao.activitys.setting.StadeMentActivity;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.crash.CrashSender;
import com.belsavik.businessbao.dao.UploadBaseDataDao;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.utils.DateTimeUtil;
import com.belsavik.businessbao.widgets.TitleBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Myself tab's statement, stock, scan records, name card and crash list. */
public class MyselfTest extends AppTestBase {

    /** Posts a JSON body to the stand-in's API method, the way the app's API layer does. */
    private String post(String method, String json) throws Exception {
        // The URL joins the server's port, /K8Service/k8/ and the method name. The body goes as
        // UTF-8 bytes, and the output stream is closed before the input stream is opened to read
        // the reply.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/K8Service/k8/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // reply as one token; an empty reply throws NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    /** Registers a waybill for 201001001 through the bill upload endpoint; subs are ";c2;c3;" or "". */
    private void registerBill(String code, String subs, int count, String payment, String freight, int cod) throws Exception {
        // The JSON is built by concatenation, so the values must hold no quotes.
        String reply = post("requestBillUpload", "{\"billCode\":\"" + code + "\",\"billCodeSub\":\"" + subs + "\",\"count\":\"" + count
                + "\",\"sendSiteCode\":\"201001\",\"dispatchSiteCode\":\"310002\",\"empCode\":\"201001001\",\"empName\":\"张伟\""
                + ",\"paymentType\":\"" + payment + "\",\"transportExpenses\":\"" + freight + "\",\"goodsPayment\":\"" + cod
                + "\",\"weight\":\"2\",\"receipt\":\"\"}");
        // The reply's data is itself a JSON string, so the success mark appears with escaped
        // quotes, e.g. \"700100000101\":1.
        assertTrue(reply, reply.contains("\\\"" + code + "\\\":1"));
    }

    private void sign(String code) throws Exception {
        // Each sign gets a fresh UUID as its id; the reply counts as success when it contains
        // ":1".
        String reply = post("k8uploadSign", "{\"id\":\"" + UUID.randomUUID() + "\",\"billCode\":\"" + code
                + "\",\"scanType\":\"签收\",\"scanSite\":\"上海浦东网点\",\"signName\":\"本人\"}");
        assertTrue(reply, reply.contains(":1"));
    }

    /** From the main screen (logging in first if needed): Myself tab, then the tile. */
    private Activity openFromMyself(int tileId) {
        // The current activity is reused only when it is the main screen; otherwise a login runs
        // first. The tile is then searched in the view of the fragment tagged "MyselfFragment",
        // and settle returns the screen the tap opened.
        Activity main = current instanceof MainActivity ? current : login("201001001", "123456");
        tap(main.findViewById(R.id.line_myself));
        settle();
        tap(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MyselfFragment").getView()
                .findViewById(tileId));
        return settle();
    }

    /** Cash 12.50, to-pay 20 (signed), monthly 30 with 150 goods payment, all by 201001001 today. */
    private void threeBills() throws Exception {
        login("201001001", "123456");
        // Worked statement totals: freight 12.50 + 20 + 30 = 62.50 over three received bills, cash
        // 12.50, and goods payment 150 from the monthly bill.
        registerBill("700100000101", "", 1, "现金", "12.50", 0);
        registerBill("700100000102", "", 1, "到付", "20", 0);
        registerBill("700100000103", "", 1, "月结", "30", 150);
        // Only the to-pay bill is signed, so the signed count is 1 and its to-pay sum is 20.
        sign("700100000102");
    }

    @Test
    public void statementTotalsAndDetailsFollowTheBills() throws Exception {
        threeBills();
        Activity statement = openFromMyself(R.id.LLStadeMent);
        assertTrue(statement instanceof StadeMentActivity);
        assertEquals("收件：3票", text(statement, R.id.recCountTv));
        assertEquals("运费：62.50元", text(statement, R.id.freightSumTv));
        assertEquals("12.50  元", text(statement, R.id.cashFreightSumTv));
        assertEquals("代收：150.00元", text(statement, R.id.recHuoKJSumTv));
        assertEquals("签收：1票", text(statement, R.id.signCountTv));
        assertEquals("20.00  元", text(statement, R.id.signDaoFSumTv));
        // a table cell stands in the row of its caption, under its part's heading
        assertEquals(Arrays.asList("现金", "1  票", "12.50  元"), texts((View) statement.findViewById(R.id.cashFreightSumTv).getParent()));
        assertEquals(Arrays.asList("到付", "1  票", "20.00  元"), texts((View) statement.findViewById(R.id.signDaoFSumTv).getParent()));

        tap(statement.findViewById(R.id.moreTv));
        Activity details = settle();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // Four detail rows: the three receipts plus the one sign record. Spinner position 1 then
        // leaves only the cash bill.
        assertEquals(4, list.getAdapter().getItemCount());
        ((Spinner) details.findViewById(R.id.spinner2)).setSelection(1); // 现金
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        assertTrue(texts(list).containsAll(Arrays.asList("700100000101", "收件", "12.50元", "现金")));
    }

    @Test
    public void statementDetailsFilterByScanTypeAndGoodsPaymentAndSearchExactCodesOverADateRange() throws Exception {
        threeBills();
        tap(openFromMyself(R.id.LLStadeMent).findViewById(R.id.moreTv));
        Activity details = settle();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        ((Spinner) details.findViewById(R.id.spinner1)).setSelection(2); // 签收
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        assertTrue(texts(list).containsAll(Arrays.asList("700100000102", "签收", "到付")));
        ((Spinner) details.findViewById(R.id.spinner1)).setSelection(0);
        ((Spinner) details.findViewById(R.id.spinner2)).setSelection(4); // 货款
        waitFor(() -> list.getAdapter().getItemCount() == 1 && texts(list).contains("150元"));
        settle(); // no earlier filter's answer comes after the next one

        ((Spinner) details.findViewById(R.id.spinner2)).setSelection(0);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        settle(); // the answers of the earlier filters have all come
        // "70010000010" is a prefix of all three codes yet finds nothing, so the search matches
        // whole codes and the empty list shows linear_note. The full 700100000102 then finds two
        // rows, its receipt and its sign.
        type(details.findViewById(R.id.et_search_today), "70010000010");
        tap(details.findViewById(R.id.searchTv));
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.linear_note).getVisibility());
        type(details.findViewById(R.id.et_search_today), "700100000102");
        tap(details.findViewById(R.id.searchTv));
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        tap(details.findViewById(R.id.order_date_layout));
        ShadowLooper.idleMainLooper();
        View dialog = shadowOf(app).getLatestPopupWindow().getContentView();
        tap(dialog.findViewById(R.id.dialog_date_seven_tv));
        tap(dialog.findViewById(R.id.dialog_select_sure));
        // The label is month.day-month.day over the last seven days, with +1 because
        // Calendar.MONTH counts from 0; e.g. run on March 10 it reads "3.3-3.10".
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        from.add(Calendar.DATE, -7);
        assertEquals((from.get(Calendar.MONTH) + 1) + "." + from.get(Calendar.DAY_OF_MONTH) + "-"
                + (to.get(Calendar.MONTH) + 1) + "." + to.get(Calendar.DAY_OF_MONTH), text(details, R.id.order_date_text));
        // the reload over the week keeps the search box's code as its filter
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stockDropsWhenAWaybillUsesNumbersAndCountsItsDispatch() throws Exception {
        login("201001001", "123456");
        // The regex keeps only the digits of the data field, and that requested main number
        // becomes the bill code.
        String code = post("requestBillCode", "{\"siteCode\":\"201001\",\"billType\":\"主单\"}").replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
        Activity stock = openFromMyself(R.id.Llsiginer_manager);
        int main = Integer.parseInt(text(stock, R.id.textNum1));
        int sub = Integer.parseInt(text(stock, R.id.textNum2));
        int dispatched = Integer.parseInt(text(stock, R.id.textNum3));
        assertTrue(main >= 1);
        assertEquals(500, sub);

        // Three pieces use the main number plus code+"002" and code+"003", so stock drops by 1
        // main and 2 sub numbers.
        registerBill(code, ";" + code + "002;" + code + "003;", 3, "现金", "10", 0);
        assertTrue(post("k8uploadRec", "{\"id\":\"" + UUID.randomUUID() + "\",\"billCode\":\"" + code
                + "\",\"scanType\":\"派件\",\"scanSite\":\"上海浦东网点\",\"recManCode\":\"201001001\"}").contains(":1"));
        // The stock screen is closed and opened again so its figures are read afresh after the
        // uploads.
        stock.finish();
        stock = openFromMyself(R.id.Llsiginer_manager);
        assertEquals(String.valueOf(main - 1), text(stock, R.id.textNum1));
        assertEquals(String.valueOf(sub - 2), text(stock, R.id.textNum2));
        // a 派件 of the bill counts among the main bills arranged for delivery
        assertEquals(String.valueOf(dispatched + 1), text(stock, R.id.textNum3));
    }

    @Test
    public void scanRecordsCountPendingAndUploadedRowsByType() {
        login("201001001", "123456");
        UploadBaseDataDao dao = GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao();
        // isupload "1" marks uploaded and isMainCode "1" a main, "2" a sub code. Today's 收件 rows
        // are 201, 201002 and 202: 3 in all, 2 main, 1 uploaded, 2 not uploaded.
        dao.insert(row("700100000201", "收件", "1", "1"));
        dao.insert(row("700100000201002", "收件", "0", "2"));
        dao.insert(row("700100000202", "收件", "0", "1"));
        dao.insert(row("700100000203", "签收", "1", "1"));
        UploadBaseData old = row("700100000204", "收件", "1", "1");
        // Two days back is 2 · 24 · 3600 · 1000 = 172,800,000 ms. The row is left out of today's
        // counts and enters only the three-day view, making 收件 4, 3, 2, 2.
        old.setUploadtime(DateTimeUtil.toYYYMMDD(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
        dao.insert(old);
        Activity records = openFromMyself(R.id.linear_scan_data);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // per type: all, main, uploaded, not uploaded
        assertEquals(Arrays.asList("收件", "3", "2", "1", "2"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("发件", "0", "0", "0", "0"), texts(list.getChildAt(1)));
        // Child index 4 is the 签收 row, whose single uploaded main row gives 1, 1, 1, 0.
        assertEquals(Arrays.asList("签收", "1", "1", "1", "0"), texts(list.getChildAt(4)));
        tap(records.findViewById(R.id.scan_records_three));
        settle();
        assertEquals(Arrays.asList("收件", "4", "3", "2", "2"), texts(list.getChildAt(0)));

        tap(((TitleBar) records.findViewById(R.id.title_bar)).getRightTextView());
        Activity details = settle();
        assertTrue(details instanceof ScanDataDetailsActivity);
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void nameCardQrDecodesToTheCardAddressAndIsShared() throws Exception {
        Activity card = openFromMyself(R.id.img_scan);
        assertTrue(card instanceof NameCardActivity);
        // The bitmap's ARGB pixels are copied with a stride equal to the width into a luminance
        // source for ZXing's QR reader; decode throws if no code is found.
        Bitmap bm = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.er_wei_ma)).getDrawable()).getBitmap();
        int[] pixels = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(pixels, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        Result qr = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), pixels))));
        assertEquals("http://main.card.example/h5/#/pages/mailing/mailing?empCode=201001001", qr.getText());

        // Sharing needs write access to storage; the ACTION_SEND intent must carry a non-empty PNG
        // named after the logged-in employee.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(card.findViewById(R.id.card_name_share));
        // 100 ms of main-looper time let the share finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File saved = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("张伟.png", saved.getName());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void crashListSharesTheFileCrashSenderWrote() throws Exception {
        // External storage is reported as mounted before the crash file is written and listed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("201001001", "123456");
        CrashReportData report = new CrashReportData();
        report.putString(ReportField.STACK_TRACE, "java.lang.IllegalStateException: boom");
        // CrashSender is built with a null config and sends a report holding only a stack trace.
        // The file it writes is named yyyy-MM-dd.log for today, the name rebuilt below with
        // Locale.US.
        new CrashSender().create(app, null).send(app, report);
        Activity crashes = start(new Intent(app, CrashListActivity.class));
        settle();
        RecyclerView list = crashes.findViewById(R.id.RecyclerOrg);
        String name = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log";
        assertEquals(Arrays.asList(name), texts(list));
        // Tapping the row starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying that
        // file, and its contents must include the reported exception text.
        tap(list.getChildAt(0));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(name, file.getName());
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("IllegalStateException: boom"));
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the id
     * is absent.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static UploadBaseData row(String code, String type, String uploaded, String main) {
        // Builds a row with a random id and the current time as scan and upload time; callers may
        // overwrite the upload time, as the two-day-old row does.
        UploadBaseData d = new UploadBaseData();
        d.setId(UUID.randomUUID().toString());
        d.setBillCode(code);
        d.setScanType(type);
        d.setIsupload(uploaded);
        d.setIsMainCode(main);
        d.setScanDate(DateTimeUtil.getDateTimeString());
        d.setUploadtime(DateTimeUtil.getDateTimeString());
        return d;
    }
}
