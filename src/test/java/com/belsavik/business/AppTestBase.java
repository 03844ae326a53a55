package com.belsavik.business;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsavik.stubserver.BmsServer;
import com.thinkcore.activity.TActivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in for each test and drives the app the way a user reaches its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BmsServer server;
    protected Application app;
    protected Activity current;

    @Before
    public void startServer() throws Exception {
        server = BmsServer.start(0);
        System.setProperty("bms.server", "http://127.0.0.1:" + server.getPort());
        app = RuntimeEnvironment.getApplication();
        // xUtils keeps the first Application of the sandbox; hand it this test's one
        Field field = Class.forName("org.xutils.x$Ext").getDeclaredField("app");
        field.setAccessible(true);
        field.set(null, null);
        x.Ext.init(app);
        DbCookieStore.INSTANCE.removeAll();
    }

    @After
    public void stopServer() {
        TActivityManager.getInstance().finishAllActivity();
        server.stop();
        BmsServer.setVersion(null, null);
    }

    /** Runs the main looper until the condition holds, the way xUtils' callbacks arrive. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            sleep(10);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as a person would: scrolls it into sight first, and fails when the screen does not show it. */
    public static void tap(View view) {
        inSight(view);
        view.performClick();
    }

    /** Types into a field as a person would: scrolls it into sight, focuses it and types the text. */
    public static void type(View field, String text) {
        inSight(field);
        assertTrue(name(field) + " takes no focus", field.requestFocus());
        ((TextView) field).setText(text);
    }

    /**
     * Taps a page title and lets the pager slide to that page. The slide moves on as the screen
     * draws its frames, which Robolectric does not do by itself; so the window is drawn once the
     * time of the slide has passed, and once more for the pager to settle.
     */
    protected void showPage(Activity main, int titleId) {
        tap(main.findViewById(titleId));
        View decor = main.getWindow().getDecorView();
        for (int frame = 0; frame < 2; frame++) {
            settle();
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        settle();
    }

    /** Scrolls the view's scrolling parents to it; fails unless it is then shown on screen with a size. */
    static void inSight(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(name(view) + " is not shown", view.isShown());
        assertTrue(name(view) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        assertTrue(name(view) + " is off screen", view.getGlobalVisibleRect(seen) && !seen.isEmpty());
    }

    static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Logs in through the login screen as a user would and settles on the screen that follows. */
    protected Activity login(String user, String password) {
        launch();
        Activity login = settle();
        type(login.findViewById(R.id.act_login_edt_username), user);
        type(login.findViewById(R.id.act_login_edt_userpass), password);
        tap(login.findViewById(R.id.act_login_btn_loging));
        return settle();
    }

    /** Starts the manifest's launcher activity. */
    protected Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(cls, intent).setup().get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass and opens each activity the app starts, until it settles on one screen. */
    protected Activity settle() {
        for (int quiet = 0; quiet < 40; quiet++) {
            ShadowLooper.idleMainLooper();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            sleep(25);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                quiet = 0;
            }
        }
        return current;
    }

    /** The first view showing exactly text, among the views that are not hidden. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text the screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
