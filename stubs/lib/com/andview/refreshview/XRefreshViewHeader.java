// Stand-in for the XRefreshView library (com.andview.refreshview, not served by any registry): the refresh header.
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class XRefreshViewHeader extends TextView {

    public XRefreshViewHeader(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }
}
