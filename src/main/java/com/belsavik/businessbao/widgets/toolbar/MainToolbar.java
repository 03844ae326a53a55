/*
 * Finds the avatar, scan, title and divider views under a root view and attaches one shared click
 * listener to the first three. Callers build it from an Activity or from a view, then use the
 * getters and enableLine; any view missing from the layout stays null and is skipped.
 */
package com.belsavik.businessbao.widgets.toolbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsavik.business.R;

public class MainToolbar {

    protected ImageView avatarImageView;
    protected ImageView scanImageView;
    protected TextView titleTextView;
    protected View lineView;

    public MainToolbar(Activity activity, View.OnClickListener clickListener) {
        // Uses the window's decor view, so the ids are searched across the whole window.
        init((ViewGroup) activity.getWindow().getDecorView(), clickListener);
    }

    public MainToolbar(View rootView, View.OnClickListener clickListener) {
        init(rootView, clickListener);
    }

    public void init(View rootView, View.OnClickListener clickListener) {
        avatarImageView = rootView.findViewById(R.id.img_avatar);
        scanImageView = rootView.findViewById(R.id.img_scan);
        titleTextView = rootView.findViewById(R.id.txt_name);
        lineView = rootView.findViewById(R.id.view_line);
        if (avatarImageView != null) avatarImageView.setOnClickListener(clickListener);
        if (scanImageView != null) scanImageView.setOnClickListener(clickListener);
        // Since one listener serves all three views, it has to tell them apart by view id.
        if (titleTextView != null) titleTextView.setOnClickListener(clickListener);
    }

    public ImageView getAvatarImageView() {
        return avatarImageView;
    }

    public ImageView getScanImageView() {
        return scanImageView;
    }

    public TextView getTitleTextView() {
        // Getting the title also makes it visible as a side effect.
        if (titleTextView != null) {
            titleTextView.setVisibility(View.VISIBLE);
        }
        return titleTextView;
    }

    public void enableLine(boolean enable) {
        if (lineView != null) {
            // GONE also removes the line's space from the layout, not just its drawing.
            lineView.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

}
