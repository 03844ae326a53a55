/*
 * Robolectric tests that drive the problem report screen and the waybill photo screen through
 * their widgets, then check what reached the server's recorded lists and the local GreenDao
 * database. Each test registers the same waybill number, logs in as the same employee, opens a
 * screen from the main grid and scans the number in. The report tests wait until the destination
 * field shows the waybill's site before changing anything. openReport waits until the site and
 * problem type tables hold rows before opening the screen. chooseType picks a type by walking the
 * popup's list and matching each row's title.
 */
package com.belsavik.business;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belsavik.businessbao.activitys.baseFunction.ProblemReportActivity;
import com.belsavik.businessbao.activitys.img.OrderImageActivity;
import com.belsavik.businessbao.beans.dao.ProblemUploadData;
import com.belsavik.businessbao.presenter.db.GreenDaoPresenter;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Problem report and waybill photo, on a waybill the stand-in holds. */
public class ProblemReportTest extends WaybillTestBase {

    /**
     * Waybill number that every test registers and scans; the report and image entries on the
     * server are matched against it.
     */
    private static final String BILL = "700100000021";

    @Test
    public void reportWithPhotoIsStoredOnTheWaybill() throws Exception {
        register(BILL, "");
        File photo = photo();
        // The bytes are read before the flow runs so the Base64 image sent to the server can be
        // compared byte for byte afterwards.
        byte[] bytes = Files.readAllBytes(photo.toPath());
        Activity screen = openReport();
        scanInto(screen, R.id.open_scan_img, BILL);
        // Scanning fills the destination with the waybill's own site; waiting for that text means
        // the lookup has finished before the field is overwritten below.
        waitFor(() -> "上海浦东网点".equals(text(screen, R.id.open_destination_tv)));
        chooseType(screen, "地址错误");
        // another site is to be told than the one the waybill names
        type(((CustomEditText) screen.findViewById(R.id.open_destination_tv)).getEditText(), "杭州西湖网点");
        type(screen.findViewById(R.id.et_content), "门牌号不存在");
        pickPicture(screen, R.id.view_photo_image1, photo);
        tap(screen.findViewById(R.id.submit_btn));

        // The lambda checks the same list object without fetching it again, so the list must
        // update live while the image upload is awaited, before the report itself is read.
        List<JsonObject> images = serverList("mImages");
        waitFor(() -> images.size() == 1);
        JsonObject report = serverList("mProblems").get(0);
        assertEquals(BILL, report.get("billCode").getAsString());
        assertEquals("地址错误", report.get("problemType").getAsString());
        assertEquals("门牌号不存在", report.get("problemReason").getAsString());
        assertEquals("杭州西湖网点", report.get("sendSite").getAsString());
        // The image carries the report's id, which ties the photo to that problem record.
        assertEquals(report.get("id").getAsString(), images.get(0).get("id").getAsString());
        assertEquals("问题件图片", images.get(0).get("picType").getAsString());
        assertArrayEquals(bytes, Base64.getDecoder().decode(images.get(0).get("imgstr").getAsString()));
        // The local row must be marked uploaded ("1") and its send site code must be 310002.
        ProblemUploadData row = GreenDaoPresenter.getInstance().getDaoSession().getProblemUploadDataDao().loadAll().get(0);
        assertEquals("1", row.getIsupload());
        assertEquals("310002", row.getSendSiteCode());
        // An emptied number field shows that the screen reset after a successful submit.
        assertEquals("", text(screen, R.id.open_waybill_code));
    }

    @Test
    public void otherProblemOrUnknownNotifySiteUploadsNothing() throws Exception {
        register(BILL, "");
        Activity screen = openReport();
        scanInto(screen, R.id.open_scan_img, BILL);
        waitFor(() -> "上海浦东网点".equals(text(screen, R.id.open_destination_tv)));
        // With 其他问题 chosen, submit is still refused with 请选择类型, so this type alone does not count
        // as a choice.
        chooseType(screen, "其他问题");
        tap(screen.findViewById(R.id.submit_btn));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());

        chooseType(screen, "件数短少");
        // A site name that is not in the site table is refused at submit with its own toast.
        type(((CustomEditText) screen.findViewById(R.id.open_destination_tv)).getEditText(), "火星网点");
        tap(screen.findViewById(R.id.submit_btn));
        assertEquals("请输入正确的网点", ShadowToast.getTextOfLatestToast());
        // Letting queued work run first means the empty checks below cannot pass only because an
        // upload had not happened yet.
        settle();
        assertTrue(serverList("mProblems").isEmpty());
        assertEquals(0, GreenDaoPresenter.getInstance().getDaoSession().getProblemUploadDataDao().count());
    }

    @Test
    public void waybillPhotoIsStoredOnTheWaybill() throws Exception {
        register(BILL, "");
        File photo = photo();
        byte[] bytes = Files.readAllBytes(photo.toPath());
        // This screen is opened straight from the grid after login, without the table waits that
        // openReport uses.
        Activity screen = openGridItem(login("201001001", "123456"), "运单图片");
        assertTrue(screen instanceof OrderImageActivity);
        scanInto(screen, R.id.open_scan_img, BILL);
        pickPicture(screen, R.id.view_photo_image1, photo);
        // Idling the main looper lets the picked picture be handled before submit is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.submit_btn));

        List<JsonObject> images = serverList("mImages");
        waitFor(() -> images.size() == 1);
        assertEquals(BILL, images.get(0).get("billCode").getAsString());
        // Waybill photos are sent with picType "0", while problem photos use a named type.
        assertEquals("0", images.get(0).get("picType").getAsString());
        assertArrayEquals(bytes, Base64.getDecoder().decode(images.get(0).get("imgstr").getAsString()));
        // Waits for the number field to clear, which marks the end of the submit.
        waitFor(() -> text(screen, R.id.open_waybill_code).isEmpty());
    }

    private Activity openReport() {
        Activity main = login("201001001", "123456");
        // The DAO session must exist and both tables must have rows before the grid item is
        // tapped.
        waitFor(() -> GreenDaoPresenter.getInstance().getDaoSession() != null
                && GreenDaoPresenter.getInstance().getDaoSession().getSiteInfoDao().count() > 0
                && GreenDaoPresenter.getInstance().getDaoSession().getProblemTypeDao().count() > 0);
        Activity screen = openGridItem(main, "问题件上报");
        assertTrue(screen instanceof ProblemReportActivity);
        return screen;
    }

    /** Opens the problem type list, taps the type and confirms. */
    private void chooseType(Activity screen, String type) {
        // Pending main-thread work runs first, so the tap lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.report_problem_type_layout));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView list = (RecyclerView) popup.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Each position is scrolled to and the looper idled for 20 ms so that its view holder gets
        // bound; findViewHolderForAdapterPosition returns null for rows that are not laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Every row whose title matches is tapped; the loop does not stop at the first match.
            if (type.equals(((TextView) row.findViewById(R.id.item_problem_title_tv)).getText().toString())) {
                tap(row.findViewById(R.id.item_problem_layout));
            }
        }
        // The confirm button commits the choice, and the type label must then show it.
        tap(popup.findViewById(R.id.dialog_select_sure));
        assertEquals(type, text(screen, R.id.report_problem_type_tv));
    }

    /**
     * Reads the shown text of either a CustomEditText or a TextView, so one call serves both the
     * destination field and ordinary labels; any other view type throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        return (view instanceof CustomEditText ? ((CustomEditText) view).getText() : ((TextView) view).getText()).toString();
    }
}
