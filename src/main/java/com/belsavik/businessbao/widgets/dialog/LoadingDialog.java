/*
 * Shows a full-screen loading overlay over an Activity's decor view, with an animated GIF playing
 * at half speed. showLoading builds a new PopupWindow on each call and stores it in the field that
 * isShowing, dismiss and getDialog read. canCancel is applied only inside showLoading, so it must
 * be set before the call. When the activity is a CoreActivity whose title bar shows its left
 * image, the overlay's own back image dismisses the overlay and finishes the activity.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.widgets.TitleBar;

import pl.droidsonroids.gif.GifDrawable;

public class LoadingDialog {

    private ImageView backImg;

    private PopupWindow popupWindow;
    private Activity activity;
    private View rootView;
    private boolean canCancel = false;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Any exception while building is ignored, so the result may be null on the first call or a
     * previous window on later calls; each call replaces popupWindow, so dismiss reaches only the
     * latest one.
     */
    public PopupWindow showLoading() {
        try {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.dialog_loading, null);
            backImg = (ImageView) rootView.findViewById(R.id.img_left);
            if (activity instanceof CoreActivity) {
                TitleBar titleBar = ((CoreActivity) activity).getTitleBar();
                if (titleBar != null && titleBar.getLeftImageView() != null
                        && titleBar.getLeftImageView().getVisibility() == View.VISIBLE) {
                    backImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            activity.finish();
                        }
                    });
                }
            }
            rootView.setFocusableInTouchMode(true);
            rootView.setFocusable(true);
            popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // With the default false, the window takes no focus and ignores outside touches, so
            // the overlay cannot be closed by tapping around it.
            popupWindow.setFocusable(canCancel);
            popupWindow.setOutsideTouchable(canCancel);
            popupWindow.update();
            // On API 23 and above a gradient background is set; on older versions the layout's own
            // background stays.
            if (Build.VERSION.SDK_INT >= 23){
                rootView.setBackgroundResource(R.drawable.shape_gradient_center_black);
            }

            ImageView iv = (ImageView) rootView.findViewById(R.id.img_loading);
            GifDrawable gifDrawable = new GifDrawable(rootView.getResources(), R.mipmap.loading);
            // Restarted from its first frame and played at half its normal rate.
            gifDrawable.reset();
            gifDrawable.setSpeed(0.5f);
            iv.setImageDrawable(gifDrawable);
            gifDrawable.start();

            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e ) {

        }
        return popupWindow;
    }

    public PopupWindow getDialog() {
        return popupWindow;
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isShowing() {
        if (null != popupWindow) {
            return popupWindow.isShowing();
        }
        return false;
    }

    public void dismiss() {
        // Does nothing when there is no window or it is already hidden; any exception from dismiss
        // is ignored.
        if (isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    /**
     * Takes effect only for windows created by later showLoading calls.
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }
}
