/*
 * Logs in as an employee, then taps each item of the Operate tab's three grids and of the Home
 * tab's shortcut grid, and checks where each tap leads. For every tap the test reads the item's
 * title from its tv_name label, waits out the tap throttle, idles the main looper and takes the
 * next started activity intent. That activity is started, its title is compared with the item's,
 * and it is finished, so the next tap starts from the main screen again.
 */
package com.belsavik.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belsavik.businessbao.activitys.MainActivity;
import com.belsavik.businessbao.activitys.base.CoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OperateRoutingTest extends AppTestBase {

    /** Taps every item of the three Operate grids; each opens the screen that shows the item's title. */
    @Test
    public void everyOperateGridItemOpensTheScreenOfItsTitle() {
        // Camera and storage permissions are granted before login, so screens opened from the
        // grids already hold them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) login("201001001", "123456");
        tap(main.findViewById(R.id.line_operate));
        settle();
        List<String> titles = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        // Failures are gathered rather than asserted at once, so one run reports every item that
        // leads to the wrong place. The three grids are walked in this order and every title is
        // kept for the checks at the end.
        for (int gridId : new int[]{R.id.operate_net_scan_rv, R.id.operate_other_rv, R.id.operate_common_query_rv}) {
            RecyclerView grid = main.findViewById(gridId);
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                // findViewHolderForAdapterPosition gives null for a position that is not laid out,
                // so this relies on every grid item being on screen after settle().
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                String title = ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
                titles.add(title);
                sleep(510); // the grids take one tap per 500 ms of wall-clock time
                tap(holder.itemView.findViewById(R.id.rl_item));
                ShadowLooper.idleMainLooper();
                Intent next = shadowOf(app).getNextStartedActivity();
                // This item opens no screen of the app: its intent is a plain ACTION_VIEW of the
                // BuildConfig address. It is checked and skipped before the null check below.
                if (title.equals(app.getString(R.string.query_ele_area))) {
                    assertEquals(Intent.ACTION_VIEW, next.getAction());
                    assertEquals(BuildConfig.QUERY_ELECTRONIC_AREA, next.getDataString());
                    continue;
                }
                if (next == null) {
                    failures.add(title + ": nothing started");
                    continue;
                }
                Activity screen = start(next);
                ShadowLooper.idleMainLooper();
                CharSequence shown = ((CoreActivity) screen).getTitleBar().getTitleTextView().getText();
                // Both the title the screen keeps and the text its title bar shows must equal the
                // item's label.
                if (!title.equals(((CoreActivity) screen).getTitleTxt()) || !title.contentEquals(shown)) {
                    failures.add(title + ": " + screen.getClass().getSimpleName() + " shows " + shown);
                }
                // Finishing the screen returns to the main activity, so the next holder is tapped
                // there.
                screen.finish();
            }
        }
        // Checked before the count, so a wrong screen reports its own message instead of a size
        // mismatch.
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // The size check and the 16 names below together catch a missing or extra grid item.
        assertEquals(16, titles.size());
        for (int id : new int[]{R.string.order_page, R.string.problem_report, R.string.sign_page, R.string.way_bill_query,
                R.string.receive_page, R.string.send_page, R.string.reach_page, R.string.dispatch_page,
                R.string.reach_dispatch_page, R.string.order_supplement_printer_page, R.string.scan_printer_page,
                R.string.query_ele_area, R.string.fast_sign_page, R.string.order_image, R.string.image_sign_page,
                R.string.modify_order}) {
            assertTrue(app.getString(id), titles.contains(app.getString(id)));
        }
    }

    /** The Home tab's shortcut grid opens the screen of each of its items' titles. */
    @Test
    public void homeShortcutsOpenTheScreenOfTheirTitle() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) login("201001001", "123456");
        RecyclerView grid = main.findViewById(R.id.rv_main);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            String title = ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
            sleep(510);
            tap(holder.itemView.findViewById(R.id.rl_item));
            ShadowLooper.idleMainLooper();
            Activity screen = start(shadowOf(app).getNextStartedActivity());
            // Only the title the screen keeps is compared here, not the title bar text.
            assertEquals(title, ((CoreActivity) screen).getTitleTxt());
            screen.finish();
        }
    }
}
