/*
 * Robolectric tests that drive the address book and waybill screens through taps and typing, and
 * check both the screen and what the server stored. The first test creates an address from pasted
 * text, searches for it, edits it and deletes it. The second feeds a generated photo through the
 * picture picker. The third seeds entries through save and checks the phone suggestions and the
 * sender picker. Server state is read back through call, with book() giving the logged-in
 * employee's sender entries.
 */
package com.belsavik.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.belsavik.businessbao.activitys.address.AddressRecordActivity;
import com.belsavik.businessbao.widgets.TitleBar;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressBookTest extends WaybillScreensBase {

    /** Save a pasted sender address to the address book, find it, edit its phone and delete it. */
    @Test
    public void saveFindEditAndDeleteAnAddress() {
        tap(login("201001001", "123456").findViewById(R.id.line_myself));
        settle();
        tap(current.findViewById(R.id.linear_custom_layout));
        Activity book = settle();
        // Fails if the taps after login led to any screen other than the address book.
        assertTrue(book instanceof AddressRecordActivity);

        tap(((TitleBar) book.findViewById(R.id.title_bar)).getRightImageView());
        Activity editor = forResult(book);
        type(editor, R.id.et_content, "孙丽 13611110001 上海市浦东新区张江路88弄3号 上海启明电子有限公司");
        click(editor, R.id.tv_intelligent_recognition);
        // Recognition answers asynchronously, so the test waits until the region field is filled,
        // for at most the 20 seconds that waitFor allows.
        waitFor(() -> text(editor, R.id.address_city_tv).length() > 0);
        // The region is split into province, city and district joined by slashes; a municipality
        // fills both the province and the city slot.
        assertEquals("上海市/上海市/浦东新区", text(editor, R.id.address_city_tv));
        assertEquals("张江路88弄3号", text(editor, R.id.address_info_edit));
        assertEquals("上海启明电子有限公司", text(editor, R.id.address_company_edit));
        assertEquals("孙丽", ((com.belsavik.businessbao.widgets.editText.CustomEditText) editor.findViewById(R.id.address_name_edit)).getText().toString());
        assertEquals("13611110001", ((com.belsavik.businessbao.widgets.editText.CustomEditText) editor.findViewById(R.id.address_phone_edit)).getText().toString());
        click(editor, R.id.item_checkbox);
        click(editor, R.id.open_submit_btn);
        // Exactly one entry must appear in the sender book, which shows the saved address was
        // stored as a sender entry.
        waitFor(() -> editor.isFinishing() && book().size() == 1);
        back(book, editor);
        // The list row joins the region parts and the detail with no slashes, for example the
        // region plus the street detail typed above.
        waitFor(() -> find(book.getWindow().getDecorView(), "上海市上海市浦东新区张江路88弄3号") != null);

        // A street fragment alone is enough to match the saved entry.
        type(book, R.id.et_search_today, "张江路");
        click(book, R.id.record_search_tv);
        waitFor(() -> find(book.getWindow().getDecorView(), "孙丽") != null);

        View row = row(find(book.getWindow().getDecorView(), "孙丽"));
        tap(row.findViewById(R.id.record_edit_layout));
        Activity edit = forResult(book);
        waitFor(() -> text(edit, R.id.address_city_tv).equals("上海市/上海市/浦东新区"));
        // The phone field is a CustomEditText; text goes to its inner EditText, because type needs
        // a TextView that takes focus.
        type(((CustomEditText) edit.findViewById(R.id.address_phone_edit)).getEditText(), "13611119999");
        click(edit, R.id.open_submit_btn);
        // The count staying at one while the phone changes shows that editing replaces the entry
        // instead of adding a second one.
        waitFor(() -> edit.isFinishing() && book().size() == 1 && book().get(0).getAsJsonObject().get("sendorreceiptPhone").getAsString().equals("13611119999"));
        back(book, edit);
        waitFor(() -> find(book.getWindow().getDecorView(), "13611119999") != null);

        tap(row(find(book.getWindow().getDecorView(), "孙丽")).findViewById(R.id.record_delete_layout));
        // Deletion is checked on the server first, then awaited on screen.
        waitFor(() -> book().size() == 0);
        waitFor(() -> find(book.getWindow().getDecorView(), "孙丽") == null);
    }

    /** A receiver read from a picture: the gallery hands over a photo of the address, its text fills the fields and the form. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureFillsTheReceiver() throws IOException {
        Activity open = openFromOperate("开单");
        tap(open.findViewById(R.id.open_receiver_layout));
        Activity editor = forResult(open);
        click(editor, R.id.img_intelligent_recognition);
        Activity picker = forResult(editor);
        File photo = picture(new File(app.getCacheDir(), "photo.png"), "周杰 13722220001", "浙江省杭州市西湖区文三路18号");
        // Answers the picker's own pending request with RESULT_OK and the file's Uri, the way a
        // gallery returns a chosen image.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        back(editor, picker);
        waitFor(() -> text(editor, R.id.address_city_tv).length() > 0);
        // Text read from the image is split into the fields the same way as pasted text.
        assertEquals("浙江省/杭州市/西湖区", text(editor, R.id.address_city_tv));
        assertEquals("文三路18号", text(editor, R.id.address_info_edit));
        assertEquals("13722220001", ((CustomEditText) editor.findViewById(R.id.address_phone_edit)).getText().toString());
        click(editor, R.id.open_submit_btn);
        back(open, editor);
        assertEquals("周杰", text(open, R.id.open_receiver_text));
        // The destination centre is derived from the address, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> text(open, R.id.open_destination_center).equals("杭州分拨中心"));
    }

    /** The receiver's phone suggests the employee's own book entries (not a colleague's); the sender is picked from the book. */
    @Test
    public void suggestionAndPickerFillTheForm() {
        // Both receiver phones start with the prefix typed below, but only the first entry belongs
        // to the logged-in employee.
        save("201001001", "收件", "周杰", "13722220001", "浙江省杭州市西湖区文三路18号");
        save("201001002", "收件", "吴敏", "13722229999", "浙江省杭州市西湖区文一路9号");
        save("201001001", "寄件", "孙丽", "13611110001", "上海市上海市浦东新区张江路88弄3号");
        Activity open = openFromOperate("开单");
        tap(open.findViewById(R.id.open_receiver_layout));
        Activity editor = forResult(open);
        CustomEditText phone = editor.findViewById(R.id.address_phone_edit);
        type(phone.getEditText(), "1372222");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // A suggestion row shows phone, name and address separated by five spaces.
        waitFor(() -> find(popup.getContentView(), "13722220001     周杰     浙江省杭州市西湖区文三路18号") != null);
        // One item proves the colleague's matching entry is filtered out.
        assertEquals(1, ((RecyclerView) popup.getContentView().findViewById(R.id.list)).getAdapter().getItemCount());
        tap(row(find(popup.getContentView(), "13722220001     周杰     浙江省杭州市西湖区文三路18号")));
        waitFor(() -> text(editor, R.id.address_city_tv).equals("浙江省/杭州市/西湖区"));
        assertEquals("文三路18号", text(editor, R.id.address_info_edit));
        click(editor, R.id.open_submit_btn);
        back(open, editor);
        assertEquals("周杰", text(open, R.id.open_receiver_text));
        waitFor(() -> text(open, R.id.open_destination_center).equals("杭州分拨中心"));

        tap(open.findViewById(R.id.open_send_contacts));
        Activity list = forResult(open);
        waitFor(() -> find(list.getWindow().getDecorView(), "孙丽") != null);
        tap(row(find(list.getWindow().getDecorView(), "孙丽")).findViewById(R.id.item_layout));
        back(open, list);
        assertEquals("孙丽", text(open, R.id.open_send_sender_text));
        assertEquals("13611110001", text(open, R.id.open_send_phone_text));
        assertEquals("上海市上海市浦东新区张江路88弄3号", text(open, R.id.open_send_address_text));
    }

    /**
     * Sends the arguments as alternating name and value pairs, with a fixed site code and an empty
     * company.
     */
    void save(String empCode, String type, String name, String phone, String address) {
        call("requestSaveAddress", "empCode", empCode, "siteCode", "201001", "operationType", type, "name", name,
                "phone", phone, "address", address, "company", "");
    }

    /** Black lines of text, big and clear, on white: what a photo of a parcel slip would show. */
    static File picture(File file, String... lines) throws IOException {
        // Each line gets 140 px of height plus a 100 px margin, so two lines give a 1400 × 380
        // image.
        Bitmap bitmap = Bitmap.createBitmap(1400, 140 * lines.length + 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        // Baselines sit at 140, 280 and so on; with 72 px text, the lines never overlap.
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 60, 140 * (i + 1), paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the text stays sharp.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The employee's sender entries on the stand-in. */
    JsonArray book() {
        // Queries the same employee code that the first test logs in with, for sender-type entries
        // only.
        return call("requestSendOrReceiveAddress", "empCode", "201001001", "operationType", "寄件").getAsJsonArray("data");
    }
}
