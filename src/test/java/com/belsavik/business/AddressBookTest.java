package com.belsavik.business;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belsavik.businessbao.activitys.address.AddressRecordActivity;
import com.belsavik.businessbao.widgets.TitleBar;
import com.google.gson.JsonArray;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddressBookTest extends WaybillScreensBase {

    /** Save a pasted sender address to the address book, find it, edit its phone and delete it. */
    @Test
    public void saveFindEditAndDeleteAnAddress() {
        login("201001001", "123456").findViewById(R.id.line_myself).performClick();
        settle();
        current.findViewById(R.id.linear_custom_layout).performClick();
        Activity book = settle();
        assertTrue(book instanceof AddressRecordActivity);

        ((TitleBar) book.findViewById(R.id.title_bar)).getRightImageView().performClick();
        Activity editor = forResult(book);
        ((TextView) editor.findViewById(R.id.et_content)).setText("孙丽 13611110001 上海市浦东新区张江路88弄3号 上海启明电子有限公司");
        click(editor, R.id.tv_intelligent_recognition);
        waitFor(() -> text(editor, R.id.address_city_tv).length() > 0);
        assertEquals("上海市/上海市/浦东新区", text(editor, R.id.address_city_tv));
        assertEquals("张江路88弄3号", text(editor, R.id.address_info_edit));
        assertEquals("上海启明电子有限公司", text(editor, R.id.address_company_edit));
        assertEquals("孙丽", ((com.belsavik.businessbao.widgets.editText.CustomEditText) editor.findViewById(R.id.address_name_edit)).getText().toString());
        assertEquals("13611110001", ((com.belsavik.businessbao.widgets.editText.CustomEditText) editor.findViewById(R.id.address_phone_edit)).getText().toString());
        click(editor, R.id.item_checkbox);
        click(editor, R.id.open_submit_btn);
        waitFor(() -> book().size() == 1);
        back(book, editor);
        waitFor(() -> find(book.getWindow().getDecorView(), "上海市上海市浦东新区张江路88弄3号") != null);

        type(book, R.id.et_search_today, "张江路");
        click(book, R.id.record_search_tv);
        waitFor(() -> find(book.getWindow().getDecorView(), "孙丽") != null);

        View row = row(find(book.getWindow().getDecorView(), "孙丽"));
        row.findViewById(R.id.record_edit_layout).performClick();
        Activity edit = forResult(book);
        waitFor(() -> text(edit, R.id.address_city_tv).equals("上海市/上海市/浦东新区"));
        ((com.belsavik.businessbao.widgets.editText.CustomEditText) edit.findViewById(R.id.address_phone_edit)).setText("13611119999");
        click(edit, R.id.open_submit_btn);
        waitFor(() -> book().size() == 1 && book().get(0).getAsJsonObject().get("sendorreceiptPhone").getAsString().equals("13611119999"));
        back(book, edit);
        waitFor(() -> find(book.getWindow().getDecorView(), "13611119999") != null);

        row(find(book.getWindow().getDecorView(), "孙丽")).findViewById(R.id.record_delete_layout).performClick();
        waitFor(() -> book().size() == 0);
        waitFor(() -> find(book.getWindow().getDecorView(), "孙丽") == null);
    }

    /** The employee's sender entries on the stand-in. */
    JsonArray book() {
        return call("requestSendOrReceiveAddress", "empCode", "201001001", "operationType", "寄件").getAsJsonArray("data");
    }
}
