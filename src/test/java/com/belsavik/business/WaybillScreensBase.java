package com.belsavik.business;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.belsavik.businessbao.activitys.MainActivity;
import com.belsavik.businessbao.widgets.editText.CustomEditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the waybill and address-book tests share. */
public abstract class WaybillScreensBase extends AppTestBase {

    /** Logs in, opens the Operate tab and taps the grid item with that title. */
    protected Activity openFromOperate(String title) {
        Activity main = login("201001001", "123456");
        assertTrue(main instanceof MainActivity);
        tap(main.findViewById(R.id.line_operate));
        settle();
        View name = find(main.getWindow().getDecorView(), title);
        tap(((View) name.getParent()).findViewById(R.id.rl_item));
        return settle();
    }

    /** Opens 开单, fills sender and receiver from pasted addresses and takes the site's first waybill number. */
    protected Activity openAddressedForm() {
        Activity open = openFromOperate("开单");
        address(open, R.id.open_send_layout, "孙丽 13611110001 上海市浦东新区张江路88弄3号");
        address(open, R.id.open_receiver_layout, "周杰 13722220001 浙江省杭州市西湖区文三路18号");
        waitFor(() -> text(open, R.id.open_destination_center).equals("杭州分拨中心"));
        click(open, R.id.open_get_bill_code_img);
        waitFor(() -> text(open, R.id.open_waybill_code).equals("700100000001"));
        return open;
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

    /** The list row (child of its RecyclerView) holding the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Narrows the destination field's list by typing twice, as a person does, and picks the site from it. */
    void pickDestination(Activity form, String first, String then, String site) {
        CustomEditText destination = form.findViewById(R.id.open_destination_tv);
        type(destination.getEditText(), first);
        type(destination.getEditText(), then);
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        waitFor(() -> find(content, site) != null);
        tap(row(find(content, site)));
    }

    /** Confirms the form in its dialog; waits out the screen's 1.5 s double-submit guard and ButterKnife's click debounce. */
    void submit(Activity open) {
        sleep(1600);
        click(open, R.id.open_submit_btn);
        tap(dialogWith(text(open, R.id.open_waybill_code)).findViewById(R.id.dialog_sure_tv));
    }

    /** Opens the address editor from that area of the form, lets it recognise the pasted text and submits it. */
    void address(Activity open, int area, String pasted) {
        tap(open.findViewById(area));
        Activity editor = forResult(open);
        type(editor, R.id.et_content, pasted);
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
        type(a.findViewById(id), text);
    }

    /** Idles first: ButterKnife lets a click through only after the previous one's re-enable ran. */
    static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        tap(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
