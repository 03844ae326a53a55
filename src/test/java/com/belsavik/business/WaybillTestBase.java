package com.belsavik.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belsavik.businessbao.utils.PictureSelector;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setup on the stand-in over HTTP and the user's moves the waybill jobs share (grid, scanner, list rows). */
public abstract class WaybillTestBase extends AppTestBase {

    /** Calls one endpoint of the stand-in and returns its reply. */
    protected JsonObject post(String method, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/setup/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Registers a waybill of site 201001 (上海浦东网点) to 杭州西湖网点, with one child label when child is given. */
    protected void register(String bill, String child) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("billCode", bill);
        b.addProperty("billCodeSub", child.isEmpty() ? "" : ";" + child + ";");
        b.addProperty("count", child.isEmpty() ? "1" : "2");
        b.addProperty("sendSiteCode", "201001");
        b.addProperty("dispatchSiteCode", "310002");
        b.addProperty("destination", "杭州西湖网点");
        b.addProperty("empCode", "201001001");
        b.addProperty("empName", "张伟");
        b.addProperty("receiverName", "周杰");
        b.addProperty("receiverPhone", "13722220001");
        b.addProperty("receiverAddress", "浙江省杭州市西湖区文三路18号");
        b.addProperty("weight", "2.5");
        b.addProperty("blFreshDisp", 0);
        assertEquals("{\"" + bill + "\":1}", post("requestBillUpload", b).get("data").getAsString());
    }

    /** Uploads one scan of site 201001, minutes after now, as the scan screens do. */
    protected void scan(String type, String code, int minutes, String empCode) throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("id", type + code + minutes);
        row.addProperty("billCode", code);
        row.addProperty("scanType", type);
        row.addProperty("scanDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + minutes * 60000L)));
        row.addProperty("scanSite", "上海浦东网点");
        row.addProperty("scanSiteCode", "201001");
        row.addProperty("recMan", "张伟");
        row.addProperty("recManCode", empCode);
        row.addProperty("preOrNext", "上海分拨中心");
        row.addProperty("signName", "周杰");
        assertEquals("{\"" + row.get("id").getAsString() + "\":1}",
                post("签收".equals(type) ? "k8uploadSign" : "k8uploadRec", row).get("data").getAsString());
    }

    /** Opens an item of the Operate tab's grids by its title and settles on the screen it opens. */
    protected Activity openGridItem(Activity main, String title) {
        tap(main.findViewById(R.id.line_operate));
        settle();
        View item = find(main.getWindow().getDecorView(), title);
        while (item.findViewById(R.id.rl_item) == null) {
            item = (View) item.getParent();
        }
        tap(item.findViewById(R.id.rl_item));
        return settle();
    }

    /** Taps the screen's scan button and hands back the number the camera scanner read. */
    protected void scanInto(Activity screen, int scanButton, String code) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ButterKnife takes a click again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(scanButton));
        ShadowActivity shadow = shadowOf(screen);
        // the latest start comes first, and is the scanner's
        ShadowActivity.IntentForResult scanner = shadow.getNextStartedActivityForResult();
        while (shadow.getNextStartedActivityForResult() != null) {
            // earlier starts, already opened
        }
        shadowOf(app).clearNextStartedActivities();
        shadow.receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("code", code));
    }

    /** Taps a photo slot and picks the picture file in the gallery the picker opens. */
    protected void pickPicture(Activity screen, int photoView, File picture) {
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(photoView));
        ShadowActivity.IntentForResult selector = shadowOf(screen).getNextStartedActivityForResult();
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // earlier starts, already opened
        }
        shadowOf(app).clearNextStartedActivities();
        Activity picker = Robolectric.buildActivity(PictureSelector.PictureSelectActivity.class, selector.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(screen).receiveResult(selector.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(app).clearNextStartedActivities();
    }

    /** A small JPEG photo. */
    protected File photo() throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff0000);
        File file = new File(app.getCacheDir(), "photo.jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Waits until the screen's list with that adapter has count rows and returns each row's text. */
    protected static List<String> rows(Activity screen, Class<?> adapter, int count) {
        RecyclerView[] list = new RecyclerView[1];
        List<String> out = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20000; list[0] == null || out.size() != count || list[0].getAdapter().getItemCount() != count; ) {
            // the lists apply their data 100 ms after it came
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
            assertTrue("timed out", System.currentTimeMillis() < end);
            list[0] = list(screen.getWindow().getDecorView(), adapter);
            out.clear();
            for (int i = 0; list[0] != null && i < list[0].getAdapter().getItemCount(); i++) {
                list[0].scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(i);
                if (row != null) {
                    out.add(String.join(" ", texts(row.itemView)));
                }
            }
        }
        return out;
    }

    private static RecyclerView list(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A list the stand-in keeps (e.g. mProblems, mImages). */
    @SuppressWarnings("unchecked")
    protected List<JsonObject> serverList(String field) throws Exception {
        Field f = server.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (List<JsonObject>) f.get(server);
    }
}
