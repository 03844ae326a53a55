// Stand-in for android-gif-drawable, whose native decoder can't load on a JVM host: a plain placeholder
// that shows the picture as a still image.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    public void reset() {
    }

    public void setSpeed(float factor) {
    }

    public void start() {
    }
}
