/*
 * Smoke test that boots the app through its launcher activity and lets settle follow every
 * activity it starts. It then records the screen it ends on: the class name and all visible texts
 * (hints for empty fields) go to stdout and to target/start/screen.txt in UTF-8, and a rendering
 * of the window goes to screen.png.
 */
package com.belsavik.business;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * The start command (README): starts the backend stand-in, launches the app from its launcher
 * activity and writes what the screen it settles on shows to target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        launch();
        Activity screen = settle();
        View decor = screen.getWindow().getDecorView();
        File dir = new File("target/start");
        dir.mkdirs();
        String text = screen.getClass().getSimpleName() + "\n" + String.join("\n", texts(decor)) + "\n";
        System.out.print(text);
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(new File(dir, "screen.txt")), StandardCharsets.UTF_8)) {
            out.write(text);
        }
        // Native graphics mode, set on the class, is what makes draw produce real pixels; the
        // bitmap matches the laid-out size of the decor view.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
