package com.belsavik.business;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.dao.UploadBaseDataDao;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanJobsTest extends AppTestBase {

    private static final String MAIN = "700100000101";
    private static final String SUB = "700100000102002";
    private static final String BAD = "12345";

    @Test
    public void receive() {
        Activity screen = open(R.string.receive_page);
        type(screen, R.id.open_waybill_code, R.id.open_waybill_code, "请输入正确的运单编号");
        submit(screen, "收件", "【上海浦东网点】已收件，收件员：张伟");
    }

    @Test
    public void send() {
        Activity screen = open(R.string.send_page);
        pick(screen, R.id.open_waybill_person, "上海分拨中心");
        type(screen, R.id.open_waybill_code, R.id.open_waybill_code, "请输入正确的运单编号");
        assertEquals("汽运", rows("发件", "0").get(0).getClasss());
        submit(screen, "发件", "【上海浦东网点】已发出，下一站【上海分拨中心】");
    }

    @Test
    public void reach() {
        Activity screen = open(R.string.reach_page);
        pick(screen, R.id.open_waybill_person, "杭州西湖网点");
        type(screen, R.id.open_waybill_code, R.id.open_waybill_code, "请输入正确的运单编号");
        submit(screen, "到件", "【上海浦东网点】已到达，上一站【杭州西湖网点】");
    }

    @Test
    public void dispatch() {
        Activity screen = open(R.string.dispatch_page);
        pick(screen, R.id.open_waybill_person, "李娜");
        type(screen, R.id.open_waybill_code, R.id.open_waybill_code, "请输入正确的运单编号");
        submit(screen, "派件", "【上海浦东网点】派件中，派件员：李娜 13800000002");
    }

    @Test
    public void reachDispatch() {
        Activity screen = open(R.string.reach_dispatch_page);
        pick(screen, R.id.site_edit, "杭州西湖网点");
        type(screen, R.id.open_waybill_code, R.id.open_waybill_code, "请输入正确的运单编号");
        assertEquals(2, rows("到件", "0").size());
        // the dispatch row names the logged-in user, as the continuous scan's does
        submit(screen, "派件", "【上海浦东网点】派件中，派件员：张伟 13800000001");
        assertTrue(rows("到件", "0").isEmpty());
        assertTrue(tracks(MAIN).contains("【上海浦东网点】已到达，上一站【杭州西湖网点】"));
    }

    @Test
    public void fastSign() {
        Activity screen = open(R.string.fast_sign_page);
        type(screen, R.id.open_waybill_code, R.id.open_waybill_code, "请输入正确的运单编号");
        submit(screen, "签收", "【上海浦东网点】已签收，签收人：快速签收");
    }

    /** Types part of a name into a choice field and taps the name in the list that drops down. */
    private void pick(Activity screen, int field, String name) {
        EditText edit = ((CustomEditText) screen.findViewById(field)).getEditText();
        edit.requestFocus();
        edit.setText(name.substring(0, 2));
        settle();
        View item = find(shadowOf(app).getLatestPopupWindow().getContentView(), name);
        while (item.getId() != R.id.id_item_ll) item = (View) item.getParent();
        item.performClick();
        settle();
        assertEquals(name, edit.getText().toString());
    }

    /** Logs in, opens the Operate tab and taps the grid item with this title. */
    private Activity open(int title) {
        Activity main = login("201001001", "123456");
        main.findViewById(R.id.line_operate).performClick();
        settle();
        View name = find(main.getWindow().getDecorView(), main.getString(title));
        ((View) name.getParent()).findViewById(R.id.rl_item).performClick();
        return settle();
    }

    /** Types MAIN, BAD and SUB into the number field, hiding the keyboard after each from the field keyboardOf. */
    private void type(Activity screen, int codeField, int keyboardOf, String rejected) {
        for (String code : new String[]{MAIN, BAD, SUB}) {
            ((EditText) screen.findViewById(codeField)).setText(code);
            keyboard(screen, true);
            keyboard(screen, false);
            if (code.equals(BAD)) assertEquals(rejected, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Submits; both rows of the type end uploaded and each number has the track on the stand-in. */
    private void submit(Activity screen, String type, String track) {
        assertEquals(2, rows(type, "0").size());
        screen.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> rows(type, "1").size() == 2);
        assertTrue(rows(type, "0").isEmpty());
        for (String code : new String[]{MAIN, SUB}) {
            assertTrue(tracks(code), tracks(code).contains(track));
        }
    }

    private static List<UploadBaseData> rows(String type, String isupload) {
        return GreenDaoPresenter.getInstance().getDaoSession().getUploadBaseDataDao().queryBuilder()
                .where(UploadBaseDataDao.Properties.ScanType.eq(type), UploadBaseDataDao.Properties.Isupload.eq(isupload))
                .list();
    }

    /** The tracking records the stand-in keeps for a number, as its requestBillTrack answers them. */
    private String tracks(String code) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/requestBillTrack").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"billCode\":\"" + code + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The soft keyboard shows (the window's visible frame shrinks to half) or hides. */
    private void keyboard(Activity screen, boolean shown) {
        View root = screen.getWindow().getDecorView();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? root.getHeight() / 2 : root.getHeight());
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
