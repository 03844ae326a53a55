/*
 * Binds the splash screen's launch image to the mLaunchImage field and sends clicks on the skip
 * view to SplashActivity.setViewOnClickListen. The one-argument constructor searches the
 * activity's decor view. unbind clears the image field and removes the click listener, and it can
 * run only once.
 */
package com.belsavik.businessbao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view later.
     */
    private View view2131296559;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // Throws if R.id.id_launch_iv is missing or is not an ImageView.
        target.mLaunchImage = Utils.findRequiredViewAsType(source, R.id.id_launch_iv, "field 'mLaunchImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.id_launch_jump, "method 'setViewOnClickListen'");
        view2131296559 = view;
        // Repeat taps that come faster than the debounce allows are dropped, so
        // setViewOnClickListen runs once for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnClickListen(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mLaunchImage = null;

        view2131296559.setOnClickListener(null);
        view2131296559 = null;
    }
}
