/*
 * Drives the main screen and its Myself and Settings pages through login, taps and the main
 * looper, then checks toasts, dialogs, started intents and database rows. A tap on an entry does
 * not start its screen: open takes the intent Robolectric recorded, starts it and returns the
 * screen's class and title. The update test changes the version the server offers between its two
 * halves, so its steps must keep their order.
 */
package com.belsavik.business;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsavik.businessbao.activitys.CrashListActivity;
import com.belsavik.businessbao.activitys.MainActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.activitys.setting.SettingActivity;
import com.belsavik.businessbao.dao.DaoSession;
import com.belsavik.businessbao.fragments.main.MyselfFragment;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.stubserver.BmsServer;
import com.thinkcore.storage.TFilePath;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Manual base-data sync, update check, back twice exits; the Myself and Settings entries open their
 * screens; the crash list, which no screen opens, opens by its intent.
 */
public class MainJobsTest extends AppTestBase {

    @Test
    public void manualSyncFromSettingsRefillsTheBaseData() {
        Activity main = login("201001001", "123456");
        waitFor(() -> GreenDaoPresenter.getInstance().getDaoSession() != null
                && GreenDaoPresenter.getInstance().getDaoSession().getMonthCustomerDao().count() > 0);
        DaoSession session = GreenDaoPresenter.getInstance().getDaoSession();
        // Emptying three base tables first makes the refill visible: the wait below passes only
        // once the sync has put back the login counts of 3 employees, at least 2 sites and 3
        // transports.
        session.getEmpInfoDao().deleteAll();
        session.getSiteInfoDao().deleteAll();
        session.getTransportDao().deleteAll();
        Activity setting = openSettings(main);

        tap(setting.findViewById(R.id.linear_sync_layout));
        assertEquals("开始同步数据", ShadowToast.getTextOfLatestToast());
        waitFor(() -> session.getEmpInfoDao().count() == 3 && session.getSiteInfoDao().count() >= 2
                && session.getTransportDao().count() == 3);
        // Five seconds of main-looper clock let delayed main-thread work run, so the completion
        // toast has replaced the start toast before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("同步完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() {
        // the served version is the app's own: the login screen's silent check and the Myself tile say nothing new
        Activity main = login("201001001", "123456");
        assertNull(updateDialog());
        tap(main.findViewById(R.id.line_myself));
        settle();
        tap(main.findViewById(R.id.linear_update_layout));
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(updateDialog());

        // Raising the served version lets the second check find a newer one, and the dialog's
        // positive button starts an ACTION_VIEW on that version's APK path.
        BmsServer.setVersion("1.4.6", "F");
        Activity setting = openSettings(main);
        tap(setting.findViewById(R.id.setting_update_version_layout));
        waitFor(() -> updateDialog() != null);
        MaterialDialog dialog = updateDialog();
        assertTrue(texts(dialog.getView()).contains("发现新版本1.4.6"));
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/version/app-1.4.6.apk"));
    }

    @Test
    public void backTwiceOnMainExits() {
        MainActivity main = (MainActivity) login("201001001", "123456");
        // The first back press only warns and keeps the activity; the second, right after it,
        // finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void myselfAndSettingsEntriesOpenTheirScreens() {
        // Bluetooth and coarse-location permissions are granted before login, ahead of the printer
        // entries tapped below.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity main = (FragmentActivity) login("201001001", "123456");
        tap(main.findViewById(R.id.line_myself));
        settle();
        View myself = null;
        // The Myself page is found by type among the attached fragments; if none matches, myself
        // stays null and the first open call fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyselfFragment) myself = f.getView();
        }
        assertEquals("AddressRecordActivity 地址信息", open(myself, R.id.linear_custom_layout));
        assertEquals("StadeMentActivity 应收应缴", open(myself, R.id.LLStadeMent));
        assertEquals("SignleBanlanceActivity 个人账号", open(myself, R.id.Llsiginer_manager));
        assertEquals("NameCardActivity 我的名片", open(myself, R.id.img_scan));
        assertEquals("ScanDataRecordsActivity 扫描记录", open(myself, R.id.linear_scan_data));
        // open takes any view as the root for findViewById, so the Settings entries are looked up
        // from its window's decor view.
        View setting = openSettings(main).getWindow().getDecorView();
        assertEquals("InputSettingActivity 打印设置", open(setting, R.id.linear_inputSetting));
        assertEquals("DeviceManagerActivity 蓝牙打印机", open(setting, R.id.linear_blue_device));
        assertEquals("PrinterActivity 蓝牙打印", open(setting, R.id.linear_inputTest));
    }

    @Test
    public void crashListOpensByItsIntentAndListsTheLogFiles() throws Exception {
        File dir = new File(new TFilePath(app).getExternalLogDir());
        // mkdirs comes first so createNewFile has a directory to write in; the screen started
        // straight from its intent must then list that file by name.
        dir.mkdirs();
        new File(dir, "crash-test.log").createNewFile();
        Activity screen = start(new Intent(app, CrashListActivity.class));
        // 200 ms of main-looper time let the list load before the title and rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("崩溃日志", ((CoreActivity) screen).getTitleTxt());
        assertTrue(texts(screen.findViewById(R.id.RecyclerOrg)).contains("crash-test.log"));
    }

    /** Taps the entry and starts the screen it opens: "class title". */
    private String open(View from, int id) {
        tap(from.findViewById(id));
        // Idling lets the click run, so the started intent is recorded before it is fetched; the
        // second idle completes the new screen's setup before its title is read.
        ShadowLooper.idleMainLooper();
        Activity screen = start(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        // Each opened screen is finished so they do not pile up over the calls; its class and
        // title stay readable, e.g. "AddressRecordActivity 地址信息".
        screen.finish();
        return screen.getClass().getSimpleName() + " " + ((CoreActivity) screen).getTitleTxt();
    }

    /**
     * Reaches Settings through the Myself tab and the title bar's right image, and fails the test
     * unless the settled screen is a SettingActivity.
     */
    private Activity openSettings(Activity main) {
        tap(main.findViewById(R.id.line_myself));
        settle();
        tap(main.findViewById(R.id.img_right));
        Activity setting = settle();
        assertTrue(setting instanceof SettingActivity);
        return setting;
    }

    /**
     * Returns the first MaterialDialog Robolectric saw shown that is still showing and whose texts
     * hold the new-version phrase, or null; dismissed dialogs drop out through isShowing.
     */
    private static MaterialDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && d.isShowing() && texts(((MaterialDialog) d).getView()).toString().contains("发现新版本")) {
                return (MaterialDialog) d;
            }
        }
        return null;
    }
}
