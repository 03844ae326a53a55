package com.belsavik.business;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavik.businessbao.beans.dao.UploadBaseData;
import com.belsavik.businessbao.dao.UploadBaseDataDao;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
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
