// Stand-in for the com.zhihaoliang util library (not served by any registry): dialog with a title over a given view, shown at once.
package com.zhihaoliang.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyCustomDialog extends Dialog {

    public MyCustomDialog(Context context, String title, boolean cancelable, View contentView) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        layout.addView(contentView);
        setContentView(layout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        show();
    }
}
