/*
 * Robolectric tests of the scan screens opened from the Operate tab (receive, send, reach,
 * dispatch, reach-and-dispatch, fast sign, sign and image sign), plus the camera scanner and the
 * background upload service. Most tests log in, open a screen by its title and feed it three
 * numbers, of which the short one is refused. They then submit and check two things: the local
 * upload rows, by scan type and flag ("0" pending, "1" uploaded), and the tracking text the server
 * returns. post calls the server over HTTP directly, both to seed a waybill and to read its
 * tracks. Every typed number is followed by a faked keyboard show and hide before the screen is
 * expected to take it.
 */
package com.belsavik.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belsavik.businessbao.backgroundprinting.service.service.DBUpdateServer;
import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.config.BMSApplication;
import com.belsavik.businessbao.dao.UploadBaseDataDao;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.scancore.ScanView2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanJobsTest extends AppTestBase {

    private static final String MAIN = "700100000101";
    private static final String SUB = "700100000102002";
    /**
     * Number that sign signs by photo; the server must then hold exactly one image for it.
     */
    private static final String BACK = "900100000101";
    /**
     * Too short for a waybill number; the screens refuse it with a toast.
     */
    private static final String BAD = "12345";

    @Test
    public void receive() {
        Activity screen = open(R.string.receive_page);
        type(screen);
        submit(screen, "收件", "【上海浦东网点】已收件，收件员：张伟");
    }

    @Test
    public void send() {
        Activity screen = open(R.string.send_page);
        pick(screen, R.id.open_waybill_person, "上海分拨中心");
        type(screen);
        // The first pending send row must carry the class 汽运, though the test never chooses one.
        assertEquals("汽运", rows("发件", "0").get(0).getClasss());
        submit(screen, "发件", "【上海浦东网点】已发出，下一站【上海分拨中心】");
    }

    @Test
    public void reach() {
        Activity screen = open(R.string.reach_page);
        pick(screen, R.id.open_waybill_person, "杭州西湖网点");
        type(screen);
        submit(screen, "到件", "【上海浦东网点】已到达，上一站【杭州西湖网点】");
    }

    @Test
    public void dispatch() {
        Activity screen = open(R.string.dispatch_page);
        pick(screen, R.id.open_waybill_person, "李娜");
        type(screen);
        submit(screen, "派件", "【上海浦东网点】派件中，派件员：李娜 13800000002");
    }

    @Test
    public void reachDispatch() {
        Activity screen = open(R.string.reach_dispatch_page);
        pick(screen, R.id.site_edit, "杭州西湖网点");
        type(screen);
        // Both accepted numbers also have pending arrival rows next to their dispatch rows.
        assertEquals(2, rows("到件", "0").size());
        // deleting a dispatch row takes its pending arrival along, so the number can be scanned again
        tap(WaybillScreensBase.row(find(screen.getWindow().getDecorView(), MAIN)).findViewById(R.id.record_delete_img));
        assertEquals(1, rows("到件", "0").size());
        // Scanning MAIN again is accepted and brings its arrival row back.
        type(screen.findViewById(R.id.open_waybill_code), MAIN);
        keyboard(screen, true);
        keyboard(screen, false);
        assertEquals(2, rows("到件", "0").size());
        // the dispatch row names the logged-in user, as the continuous scan's does
        submit(screen, "派件", "【上海浦东网点】派件中，派件员：张伟 13800000001");
        // The arrivals go up along with the dispatch submit, and MAIN's track then shows the
        // arrival from the chosen site.
        waitFor(() -> rows("到件", "1").size() == 2);
        assertTrue(tracks(MAIN).contains("【上海浦东网点】已到达，上一站【杭州西湖网点】"));
    }

    @Test
    public void fastSign() {
        Activity screen = open(R.string.fast_sign_page);
        type(screen);
        submit(screen, "签收", "【上海浦东网点】已签收，签收人：快速签收");
    }

    @Test
    public void sign() {
        // Seeds MAIN on the server before the screen opens, naming employee 201001001 and a
        // dispatch site code.
        post("requestBillUpload", "{'billCode':'" + MAIN + "','count':'1','sendSiteCode':'201001','dispatchSiteCode':'310002','empCode':'201001001','empName':'张伟'}");
        Activity screen = open(R.string.sign_page);
        EditText signer = screen.findViewById(R.id.sign_editext);
        type(signer, "王先生");
        type(screen);
        // With a signer name typed, the two accepted numbers are saved as pending sign rows and
        // nothing goes up yet.
        waitFor(() -> rows("签收", "0").size() == 2);
        // a photo instead of a name: the row is saved and all pending rows go up at once
        type(signer, "");
        type(screen.findViewById(R.id.open_waybill_code), BACK);
        tap(screen.findViewById(R.id.sign_scan_img));
        long size = pickPicture(screen);
        // Three uploaded rows are expected: the two named ones plus BACK.
        waitFor(() -> rows("签收", "1").size() == 3);
        assertTrue(tracks(MAIN).contains("【上海浦东网点】已签收，签收人：王先生"));
        assertTrue(tracks(SUB).contains("【上海浦东网点】已签收，签收人：王先生"));
        assertTrue(tracks(BACK).contains("【上海浦东网点】已签收，签收人：图片签收"));
        // The server must hold one image for BACK, exactly as long as the picked file; the length
        // is cast to int to match the listed sizes.
        assertEquals(Collections.singletonList((int) size), server.imageSizes(BACK));
    }

    @Test
    public void imageSign() {
        Activity screen = open(R.string.image_sign_page);
        EditText code = screen.findViewById(R.id.open_waybill_code);
        type(code, BAD);
        tap(screen.findViewById(R.id.submit_btn));
        assertEquals("请输入正确的运单号", ShadowToast.getTextOfLatestToast());
        settle();
        for (String number : new String[]{MAIN, SUB}) {
            type(code, number);
            tap(screen.findViewById(R.id.view_photo_image1));
            long size = pickPicture(screen);
            tap(screen.findViewById(R.id.submit_btn));
            // The number field empties once the upload is done, and only then is the server
            // checked.
            waitFor(() -> "".equals(code.getText().toString()));
            assertEquals(Collections.singletonList((int) size), server.imageSizes(number));
            assertTrue(tracks(number).contains("【上海浦东网点】已签收，签收人：图片签收"));
        }
        // Both photo signatures end as uploaded sign rows.
        assertEquals(2, rows("签收", "1").size());
    }

    @Test
    public void continuousScanDecodesABarcodePicture() throws Exception {
        Activity screen = open(R.string.receive_page);
        // Camera and storage are granted up front, so the scanner opens without asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.open_scan_img));
        // settle hands back the activity that the tap started, here the scanner.
        Activity scanner = settle();
        TitleBar bar = scanner.findViewById(R.id.title_bar);
        // The title bar's right text toggles the flash; after one tap it must read the close-flash
        // string.
        tap(bar.getRightTextView());
        assertEquals(scanner.getString(R.string.close_flash_lamp), bar.getRightTextView().getText().toString());
        // Draws MAIN as a CODE_128 barcode into a 300 by 100 bitmap pixel by pixel, black where a
        // matrix bit is set, so decode works on a real barcode image.
        BitMatrix matrix = new MultiFormatWriter().encode(MAIN, BarcodeFormat.CODE_128, 300, 100);
        Bitmap picture = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 300; x++) picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // decode returns true on a read, and the receive row is saved while the scanner is still
        // open, with the logged-in employee as receiver.
        assertTrue(((ScanView2) scanner.findViewById(R.id.scanner_view)).decode(picture));
        settle();
        List<UploadBaseData> rows = rows("收件", "0");
        assertEquals(1, rows.size());
        assertEquals(MAIN, rows.get(0).getBillCode());
        assertEquals("201001001", rows.get(0).getRecManCode());
        // The back icon finishes the scanner; its result goes to the receive screen, whose list
        // must then show the one row.
        tap(bar.getLeftImageView());
        returnResult(screen, scanner);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void backgroundServiceUploadsPendingRowsEveryFiveMinutes() {
        Activity screen = open(R.string.receive_page);
        type(screen);
        // the stored password has gone stale: the service's re-login fails and the rows stay pending
        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("key_pass", "000000");
        ServiceController<DBUpdateServer> service = Robolectric.buildService(DBUpdateServer.class).create();
        settle();
        assertEquals(2, rows("收件", "0").size());
        // With the right password restored, idling the looper for five minutes lets the next cycle
        // log in and upload both rows.
        BMSApplication.sBMSApplication.getAppPreferencesUtil().setValue("key_pass", "123456");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> rows("收件", "1").size() == 2);
        assertTrue(tracks(SUB).contains("【上海浦东网点】已收件，收件员：张伟"));
        service.destroy();
    }

    /** The gallery hands back a picture: the selector copies it and returns the copy's path to the screen. */
    private long pickPicture(Activity screen) {
        // A 40 by 30 PNG in the cache dir serves as the gallery pick; its length is returned so it
        // can be compared with the server's image sizes.
        File file = new File(app.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The selector was started by the tap made before this call; receiveResult feeds it a pick
        // result holding the file's URI.
        Activity selector = settle();
        shadowOf(selector).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        returnResult(screen, selector);
        return file.length();
    }

    /** Hands the result a finished activity set to the screen that started it. */
    private void returnResult(Activity screen, Activity finished) {
        // Fails unless the activity has already finished, then relays its result code and intent
        // back to the screen that started it.
        assertTrue(finished.isFinishing());
        shadowOf(screen).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Types part of a name into a choice field and taps the name in the list that drops down. */
    private void pick(Activity screen, int field, String name) {
        EditText edit = ((CustomEditText) screen.findViewById(field)).getEditText();
        // Only the first two characters are typed, enough to make the drop-down list candidates;
        // 上海分拨中心, for example, types 上海.
        type(edit, name.substring(0, 2));
        settle();
        // find returns the matching text view, and the loop climbs its parents up to the
        // id_item_ll row, which takes the click.
        View item = find(shadowOf(app).getLatestPopupWindow().getContentView(), name);
        while (item.getId() != R.id.id_item_ll) item = (View) item.getParent();
        tap(item);
        settle();
        // The field must end up holding the full chosen name.
        assertEquals(name, edit.getText().toString());
    }

    /** Logs in, opens the Operate tab and taps the grid item with this title. */
    private Activity open(int title) {
        Activity main = login("201001001", "123456");
        // The Operate tab must be selected before its grid titles can be found.
        tap(main.findViewById(R.id.line_operate));
        settle();
        View name = find(main.getWindow().getDecorView(), main.getString(title));
        // The title's parent holds the clickable rl_item, so the tap goes to the cell rather than
        // the label.
        tap(((View) name.getParent()).findViewById(R.id.rl_item));
        return settle();
    }

    /** Types MAIN, BAD and SUB into the number field, hiding the keyboard after each; the screen rejects BAD. */
    private void type(Activity screen) {
        // BAD sits between the two valid numbers, so SUB is still expected to be taken after a
        // refusal.
        for (String code : new String[]{MAIN, BAD, SUB}) {
            type(screen.findViewById(R.id.open_waybill_code), code);
            keyboard(screen, true);
            keyboard(screen, false);
            if (code.equals(BAD)) assertEquals("请输入正确的运单编号", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Submits; both rows of the type end uploaded and each number has the track on the stand-in. */
    private void submit(Activity screen, String type, String track) {
        // Exactly two pending rows, MAIN and SUB, must exist before the tap, because BAD was
        // refused.
        assertEquals(2, rows(type, "0").size());
        tap(screen.findViewById(R.id.submit_btn));
        waitFor(() -> rows(type, "1").size() == 2);
        // No row of this type may be left pending after the upload.
        assertTrue(rows(type, "0").isEmpty());
        for (String code : new String[]{MAIN, SUB}) {
            // The track text is passed as the failure message, so a mismatch shows what the server
            // returned.
            assertTrue(tracks(code), tracks(code).contains(track));
        }
    }

    /**
     * Lists upload rows by scan type and flag; rows("收件", "0"), for example, gives the pending
     * receive rows.
     */
    private static List<UploadBaseData> rows(String type, String isupload) {
        return GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().queryBuilder()
                .where(UploadBaseDataDao.Properties.ScanType.eq(type), UploadBaseDataDao.Properties.Isupload.eq(isupload))
                .list();
    }

    /** The tracking records the stand-in keeps for a number, as its requestBillTrack answers them. */
    private String tracks(String code) {
        return post("requestBillTrack", "{'billCode':'" + code + "'}");
    }

    /** Calls an API method of the stand-in directly. */
    private String post(String method, String json) {
        try {
            // Posts to /method on the local server's port; single quotes in json become double
            // quotes, so callers can write JSON inside Java strings without escaping.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + method).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // The \A delimiter reads the whole body as one token; an empty body would make
                // next() throw NoSuchElementException.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            // Any I/O failure is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    /** The soft keyboard shows (the window's visible frame shrinks to half) or hides. */
    private void keyboard(Activity screen, boolean shown) {
        View root = screen.getWindow().getDecorView();
        // The display height becomes half the root's height while shown and the full height when
        // hidden; an 800-pixel root gives 400, for example.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? root.getHeight() / 2 : root.getHeight());
        // Dispatching a global layout makes the layout listeners see the new height at once, and
        // settle then runs whatever they post.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        settle();
    }
}
