/*
 * Tests printing waybills on a paired Bluetooth printer from supplement print, the print test,
 * print settings and batch print of the collected list. Before each test, pairedPrinter() clears
 * static printer state and registers one bonded device through Robolectric's Bluetooth shadows.
 * Tests post waybills to the local server with registerBill(), store the default printer with
 * savePrinter(), log in, and move between screens with run(), which also starts PrinterService for
 * each intent aimed at it. pages() reads back what reached the printer from the log under the tag
 * PRINTER, and bill() reads the waybill's record back from the server.
 */
package com.belsavik.business;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsavik.businessbao.activitys.blue.DeviceManagerActivity;
import com.belsavik.businessbao.activitys.printer.OrderSupplementPrinterActivity;
import com.belsavik.businessbao.activitys.printer.PrinterActivity;
import com.belsavik.businessbao.backgroundprinting.service.printer.PrinterService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.printer.sdk.PrinterInstance;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Printing waybills on a Bluetooth printer (the SDK stand-in logs under "PRINTER"). */
public class PrintTest extends AppTestBase {

    private static final String MAC = "DC:0D:30:12:34:56";
    private static final String BILL = "700200000101";

    /**
     * Built on the first PrinterService intent run() sees and reused for every later start
     * command; startId counts those commands.
     */
    private ServiceController<PrinterService> printerService;
    private int startId;
    /**
     * The goods name registerBill() sends; a test may change it before registering.
     */
    private String goodsName = "衣服";

    @Before
    public void pairedPrinter() throws Exception {
        // process-wide printer state of the app and of the SDK, as after a fresh start
        reset("com.belsavik.businessbao.activitys.printer.PrinterDateFactory", "mInstance", null);
        // Static fields outlive a test in the same process. The factory instance, the receiver
        // flag and the preferences helper are set back before each test, the last one to a helper
        // bound to this test's app.
        reset("com.belsavik.businessbao.backgroundprinting.service.printer.BluetoothOperation", "hasRegDisconnectReceiver", false);
        reset("com.belsavik.businessbao.view.blue.PrinterDeviceManagerView", "sharedPreferencesUtil",
                new com.belsavik.businessbao.utils.SharedPreferencesUtil(app));
        // The SDK's static printer is cleared too, so no connection carries over.
        PrinterInstance.mPrinter = null;
        // Bluetooth is switched on, and one device named SPRT-T9 is made bonded, so it is the only
        // paired device the adapter reports.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("SPRT-T9");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
    }

    @Test
    public void supplementPrintFindsTheWaybillAndPrintsEverySheet() throws Exception {
        registerBill();
        savePrinter();
        Activity main = login("310002001", "123456");
        Activity supplement = openOperation(main, R.string.order_supplement_printer_page);
        assertTrue(supplement instanceof OrderSupplementPrinterActivity);
        // scan() hands the bill code back as the scanner result; the supplement screen then shows
        // the bill and its receiver.
        scan(supplement, BILL);
        assertEquals(BILL, text(supplement, R.id.supplement_bill_tv));
        assertEquals("张三", text(supplement, R.id.supplement_receive_man_tv));

        tap(supplement.findViewById(R.id.print_btn));
        Activity printer = run();
        assertTrue(printer instanceof PrinterActivity);
        // Eight pages: 回单 and 货款联, the four sheets, and the two child labels 002 and 003 of a
        // 3-piece bill.
        assertEquals("共打印8页", text(printer, R.id.printer_blue_num_tv));
        // sheet mode: the sheet choice shows, the child-label controls do not
        assertTrue(printer.findViewById(R.id.printer_blue_select_tv).isShown());
        assertFalse(printer.findViewById(R.id.print_add_btn).isShown());
        assertFalse(printer.findViewById(R.id.print_child_count).isShown());
        assertFalse(printer.findViewById(R.id.print_plus_btn).isShown());
        assertTrue(printer.findViewById(R.id.open_submit_btn).isEnabled());
        tap(printer.findViewById(R.id.open_submit_btn));
        run();
        // 回单 and 货款联 (south finance site, COD) first, then the four sheets, then one label per child number
        List<String> pages = pages(8);
        assertEquals(8, pages.size());
        String[] marks = {"回单900200000101", "货款联", "寄件客户联", "寄件网点联", "上海分拨中心", "收件客户联", "002/3", "003/3"};
        // Each page must hold its mark as a quoted string, in this order, and also the receiver
        // address.
        for (int i = 0; i < marks.length; i++) {
            assertTrue(marks[i], pages.get(i).contains("\"" + marks[i] + "\""));
            assertTrue(pages.get(i).contains("\"上海市浦东新区张江路88号\""));
        }
        // The third page, 寄件客户联, also carries a barcode of the bill code and the amounts
        // registerBill() sent: 25 in cash freight and 200 COD.
        assertTrue(pages.get(2).contains("barcode") && pages.get(2).contains("\"" + BILL + "\""));
        assertTrue(pages.get(2).contains("\"现金:25元\"") && pages.get(2).contains("\"货款：200元\""));
        assertTrue(pages.get(7).contains("\"" + BILL + "003\""));
        // The server counts the print once for the whole run of eight pages.
        assertEquals("1", bill().get("printCount").getAsString());
    }

    @Test
    public void extraChildLabelsTakeTheNumbersAfterTheLastOne() throws Exception {
        registerBill();
        savePrinter();
        Activity supplement = openOperation(login("310002001", "123456"), R.string.order_supplement_printer_page);
        scan(supplement, BILL);
        tap(supplement.findViewById(R.id.add_btn));
        Activity printer = run();
        // add_btn opens the printer screen in child-label mode with a count of 1; print_add_btn
        // raises it to 2.
        assertEquals("1", text(printer, R.id.print_child_count));
        // child-label mode: the count controls show, the sheet choice does not
        assertTrue(printer.findViewById(R.id.print_child_count).isShown());
        assertFalse(printer.findViewById(R.id.printer_blue_select_tv).isShown());
        tap(printer.findViewById(R.id.print_add_btn));
        ShadowLooper.idleMainLooper();
        tap(printer.findViewById(R.id.open_submit_btn));
        run();

        List<String> pages = pages(2);
        assertEquals(2, pages.size());
        // The new labels continue after the last child, 003. A 3-piece bill with 2 added gives
        // 004/5 and 005/5, and the server's sub codes and piece count grow to match.
        assertTrue(pages.get(0).contains("\"" + BILL + "004\"") && pages.get(0).contains("\"004/5\""));
        assertTrue(pages.get(1).contains("\"" + BILL + "005\"") && pages.get(1).contains("\"005/5\""));
        JsonObject bill = bill();
        assertEquals(";" + BILL + "002;" + BILL + "003;" + BILL + "004;" + BILL + "005;", bill.get("billCodeSub").getAsString());
        assertEquals("5", bill.get("pieceNumber").getAsString());

        // a second print goes on after the labels just added
        tap(printer.findViewById(R.id.open_submit_btn));
        run();
        // The log keeps earlier pages, so pages(4) also returns the first two prints and the new
        // labels sit at indexes 2 and 3. 3 + 2 + 2 pieces give 006/7 and 007/7.
        pages = pages(4);
        assertEquals(4, pages.size());
        assertTrue(pages.get(2).contains("\"" + BILL + "006\"") && pages.get(2).contains("\"006/7\""));
        assertTrue(pages.get(3).contains("\"" + BILL + "007\"") && pages.get(3).contains("\"007/7\""));
        assertEquals("7", bill().get("pieceNumber").getAsString());
    }

    @Test
    public void aGoodsNameOfFifteenCharactersPrints() throws Exception {
        goodsName = "一二三四五六七八九十一二三四五";
        registerBill();
        savePrinter();
        Activity supplement = openOperation(login("310002001", "123456"), R.string.order_supplement_printer_page);
        scan(supplement, BILL);
        tap(supplement.findViewById(R.id.print_btn));
        tap(run().findViewById(R.id.open_submit_btn));
        run();
        List<String> pages = pages(8);
        assertEquals(8, pages.size());
        // On the 货款联, the 15-character name is cut to its first 13 characters followed by **,
        // while the 收件客户联 prints it whole.
        assertTrue(pages.get(1).contains("\"货款联\"") && pages.get(1).contains("\"物品:一二三四五六七八九十一二三四**\""));
        assertTrue(pages.get(5).contains("\"收件客户联\"") && pages.get(5).contains("\"物品:" + goodsName + "\""));
    }

    @Test
    public void withNoPrinterSavedThePrintTestCannotStart() {
        Activity setting = openSetting(login("201001001", "123456"));
        tap(setting.findViewById(R.id.linear_inputTest));
        Activity printer = run();
        assertTrue(printer instanceof PrinterActivity);
        Button print = printer.findViewById(R.id.open_submit_btn);
        // With no saved printer, the button stays disabled with its connecting text and nothing
        // reaches the printer log.
        assertEquals("正在连接打印机", print.getText().toString());
        assertFalse(print.isEnabled());
        assertTrue(printerLog().isEmpty());
    }

    @Test
    public void deviceManagerSavesTheChosenPrinterAndPrintingConnectsToIt() {
        Activity setting = openSetting(login("201001001", "123456"));
        // Permissions for Bluetooth discovery are granted before the device manager opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(setting.findViewById(R.id.linear_blue_device));
        Activity devices = run();
        assertTrue(devices instanceof DeviceManagerActivity);
        // discovery finds the printer nearby
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)));
        run();
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList(MAC, "SPRT-T9"), texts(list.getChildAt(0)));
        tap(list.getChildAt(0));
        ShadowLooper.idleMainLooper();
        // Choosing the row asks for confirmation. The positive button saves the device under
        // blue_success in the default preferences, the key savePrinter() writes directly in other
        // tests.
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        run();
        assertEquals("SPRT-T9", text(devices, R.id.tv_device_name));
        assertEquals(devices.getString(R.string.had_bonded), text(devices, R.id.tv_default_device_status));
        assertEquals(MAC, PreferenceManager.getDefaultSharedPreferences(app).getString("blue_success", ""));
        // while searching, a pairing request is confirmed for the chosen printer alone, not for a stranger nearby
        BluetoothDevice stranger = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // The stranger is sent first, then the saved printer. Only the saved one gets a pairing
        // confirmation; the stranger's stays null.
        for (BluetoothDevice device : Arrays.asList(stranger, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC))) {
            app.sendBroadcast(new Intent("android.bluetooth.device.action.PAIRING_REQUEST")
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        run();
        assertEquals(null, shadowOf(stranger).getPairingConfirmation());
        assertEquals(Boolean.TRUE, shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getPairingConfirmation());

        tap(setting.findViewById(R.id.linear_inputTest));
        Activity printer = run();
        assertEquals("SPRT-T9", text(printer, R.id.printer_blue_name_tv));
        assertEquals("打印面单", text(printer, R.id.open_submit_btn));
        assertTrue(printer.findViewById(R.id.open_submit_btn).isEnabled());
        // another printer: the link changes without holding up the main thread
        long started = System.nanoTime();
        // Relies on printerService having been built by an earlier run(). A start command naming
        // another address must return within 2 seconds, measured with System.nanoTime().
        printerService.withIntent(new Intent(app, PrinterService.class).putExtra("blue_success", "DC:0D:30:65:43:21"))
                .startCommand(0, ++startId);
        assertTrue(System.nanoTime() - started < 2_000_000_000L);
    }

    @Test
    public void printSettingsChooseTheSheetsAndHideTheWeightOfThePrintTest() {
        savePrinter();
        Activity setting = openSetting(login("201001001", "123456"));
        tap(setting.findViewById(R.id.linear_inputSetting));
        Activity input = run();
        // Unticking the 回单 sheet and ticking hide weight in print settings carry over to the print
        // test screen opened next.
        tap(input.findViewById(R.id.cb_sheet_back));
        tap(input.findViewById(R.id.cb_hide_weight));

        tap(setting.findViewById(R.id.linear_inputTest));
        Activity printer = run();
        // the sample bill has a return bill (now unticked) and COD (not a south finance site): four sheets
        assertEquals("共打印4页", text(printer, R.id.printer_blue_num_tv));
        // and on the print screen the 寄件客户联 is unticked as well (the list shows the unticked 回单联 first)
        tap(printer.findViewById(R.id.printer_blue_select_tv));
        ShadowLooper.idleMainLooper();
        android.app.Dialog sheets = ShadowDialog.getLatestDialog();
        View first = ((RecyclerView) sheets.findViewById(R.id.recyclerView)).getChildAt(1);
        assertEquals("寄件客户联", ((TextView) first.findViewById(com.belsavik.lib.R.id.title)).getText().toString());
        tap(first); // a tap on the row
        tap(sheets.findViewById(R.id.dialog_sure_tv));
        // Unticking that row leaves three pages.
        assertEquals("共打印3页", text(printer, R.id.printer_blue_num_tv));
        ShadowLooper.idleMainLooper();
        tap(printer.findViewById(R.id.open_submit_btn));
        run();
        List<String> pages = pages(3);
        assertEquals(3, pages.size());
        // The print test's sample bill is 800200000000. Its weight label prints empty, and the
        // 15.0KG weight appears on no page.
        assertTrue(pages.get(0).contains("\"寄件网点联\"") && pages.get(0).contains("\"800200000000\""));
        assertTrue(pages.get(0).contains("\"重量:\""));
        assertFalse(String.join("", pages).contains("15.0KG"));
    }

    @Test
    public void batchPrintFromTheCollectedListPrintsEachWaybill() throws Exception {
        // Two 1-piece bills with no return bill, so there are no child labels and no 回单.
        registerBill(BILL, "1", "");
        registerBill("700200000102", "1", "");
        savePrinter();
        Activity main = login("310002001", "123456");
        tap(main.findViewById(R.id.line_order));
        run();
        showPage(main, R.id.order_accepted_tv);
        // the page's select-all box, in the bar with the selected count
        View selectAll = ((View) visible(main, R.id.select_count).getParent()).findViewById(com.belsavik.lib.R.id.checkbox);
        tap(selectAll);
        ShadowLooper.idleMainLooper();
        tap(visible(main, R.id.print_tv));
        Activity printer = run();
        // per waybill: 货款联 and the four sheets
        assertEquals("共打印10页", text(printer, R.id.printer_blue_num_tv));
        tap(printer.findViewById(R.id.open_submit_btn));
        run();
        List<String> pages = pages(10);
        assertEquals(10, pages.size());
        // newest first, as the list shows them
        assertTrue(pages.get(1).contains("\"寄件客户联\"") && pages.get(1).contains("\"700200000102\""));
        assertTrue(pages.get(6).contains("\"寄件客户联\"") && pages.get(6).contains("\"" + BILL + "\""));
        // Only BILL is read back; its print count is 1.
        assertEquals("1", bill().get("printCount").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    private static void reset(String cls, String name, Object value) throws Exception {
        // f.set(null, …) writes a static field; setAccessible allows a private one to be set.
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The default printer, as DeviceManagerActivity saves it. */
    private void savePrinter() {
        // commit() writes synchronously, so the printer is stored before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("blue_success", MAC).commit();
    }

    /** Registers a waybill of 3 pieces with a return bill and COD at site 310002, as 开单 uploads it. */
    private void registerBill() throws Exception {
        registerBill(BILL, "3", "900200000101");
    }

    private void registerBill(String code, String count, String receipt) throws Exception {
        StringBuilder subs = new StringBuilder();
        // Child codes start at 2 because the main bill is piece 1. For count "3" this builds ";" +
        // code + "002;" + code + "003;"; for count "1" the loop does not run and the string stays
        // empty.
        for (int i = 2; i <= Integer.parseInt(count); i++) {
            subs.append(subs.length() == 0 ? ";" : "").append(code).append(String.format("%03d;", i));
        }
        JsonObject b = new JsonObject();
        String[][] kv = {{"billCode", code}, {"billCodeSub", subs.toString()}, {"count", count},
                {"receipt", receipt}, {"sendSiteCode", "310002"}, {"sendSite", "杭州西湖网点"},
                {"registerSite", "杭州西湖网点"}, {"dispatchSite", "上海浦东网点"}, {"dispatchSiteCode", "201001"},
                {"destination", "上海浦东"}, {"destinationCenter", "上海分拨中心"}, {"dispatchMode", "派送"},
                {"empCode", "310002001"}, {"empName", "测试员"}, {"goodsName", goodsName}, {"goodsPayment", "200"},
                {"paymentType", "现金"}, {"transportExpenses", "25"}, {"weight", "3.5"}, {"settlementWeight", "3.5"},
                {"senderName", "李四"}, {"senderPhone", "13900000002"}, {"senderAddress", "浙江省杭州市西湖区文三路1号"},
                {"receiverName", "张三"}, {"receiverPhone", "13800000009"},
                {"receiverAddress", "上海市浦东新区张江路88号"}, {"JSONSTATUS", "6"}, {"blFreshDisp", "0"},
                {"productType", "定日达"}};
        for (String[] p : kv) {
            b.addProperty(p[0], p[1]);
        }
        JsonObject reply = post("oddpps/api/v3/requestBillUpload", b);
        // The upload counts as accepted only when its data contains :1.
        assertTrue(reply.toString(), reply.get("data").getAsString().contains(":1"));
    }

    private JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
        // No status is checked here; callers read the reply's data themselves.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Myself tab → the settings icon. */
    private Activity openSetting(Activity main) {
        tap(main.findViewById(R.id.line_myself));
        run();
        tap(main.findViewById(R.id.img_right));
        return run();
    }

    /** Operate tab → the grid item with this title. */
    private Activity openOperation(Activity main, int title) {
        tap(main.findViewById(R.id.line_operate));
        run();
        String name = main.getString(title);
        // Only the laid-out children of operate_other_rv are searched; a title found in none of
        // them fails with the grid's texts.
        RecyclerView grid = main.findViewById(R.id.operate_other_rv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (texts(item).contains(name)) {
                tap(item.findViewById(R.id.rl_item));
                return run();
            }
        }
        throw new AssertionError(name + " not in " + texts(grid));
    }

    /** Taps the scan icon and lets the scanner return this code. */
    private void scan(Activity screen, String code) {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The scanner activity is never run. Its intent is taken from the started list and
        // answered at once with RESULT_OK and the code under the code extra.
        tap(screen.findViewById(R.id.open_scan_img));
        ShadowLooper.idleMainLooper();
        Intent scanner = shadowOf(app).getNextStartedActivity();
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("code", code));
        run();
    }

    /** The shown view with this id (pages of a pager share ids). */
    private static View visible(Activity screen, int id) {
        List<View> found = new ArrayList<>();
        // collect() walks the view tree depth first, so the first shown match in that order is
        // returned.
        collect(screen.getWindow().getDecorView(), id, found);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + id + " of " + found.size());
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Like settle(), also running the PrinterService the screens start, as the system would. */
    private Activity run() {
        // Runs until 20 rounds in a row start nothing. Each round idles the main looper, advances
        // its clock 200 ms, sleeps 25 ms of wall time, then starts every queued PrinterService
        // intent and at most one queued activity. Any start sets quiet back to 0, and other
        // services' intents are taken off the queue and dropped.
        for (int quiet = 0; quiet < 20; quiet++) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            sleep(25);
            for (Intent s = shadowOf(app).getNextStartedService(); s != null; s = shadowOf(app).getNextStartedService()) {
                if (PrinterService.class.getName().equals(s.getComponent().getClassName())) {
                    if (printerService == null) {
                        // The controller is created once and reused, so every start command
                        // reaches the same service instance with a rising start id.
                        printerService = Robolectric.buildService(PrinterService.class, s).create();
                    }
                    printerService.withIntent(s).startCommand(0, ++startId);
                    quiet = 0;
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component are taken off the queue but not started.
            if (next != null && next.getComponent() != null) {
                start(next);
                quiet = 0;
            }
        }
        // current is the screen most recently started, which the tests take as the one run()
        // settled on.
        return current;
    }

    /** What the printer received, one text per page, once it has printed this many pages. */
    private List<String> pages(int count) {
        // Waits until the log holds at least count lines starting with "print ", then splits the
        // whole log into pages, each ending with such a line. Lines after the last one belong to
        // no page. With two prints of 2 pages, pages(4) gives all four.
        waitFor(() -> printerLog().stream().filter(l -> l.startsWith("print ")).count() >= count);
        List<String> pages = new ArrayList<>();
        StringBuilder page = new StringBuilder();
        for (String line : printerLog()) {
            page.append(line).append('\n');
            if (line.startsWith("print ")) {
                pages.add(page.toString());
                page.setLength(0);
            }
        }
        return pages;
    }

    private JsonObject bill() throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("billCode", BILL);
        // Reads BILL's record from requestBillInfo and returns its data object.
        return post("oddpps/api/v3/requestBillInfo", b).getAsJsonObject("data");
    }

    private static List<String> printerLog() {
        List<String> out = new ArrayList<>();
        // Messages logged under PRINTER, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PRINTER")) {
            out.add(item.msg);
        }
        return out;
    }
}

