/*
 * Shows a list of PopItem rows in a PopupWindow, either centred on the activity's decor view or
 * dropped from an anchor view. Each constructor fixes the size, the anchor and the centred flag,
 * and inflates the list layout. show then binds data to a lazily created adapter and displays the
 * window if it is not already showing.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.andview.refreshview.utils.LogUtils;
import com.belsavik.business.R;
import com.belsavik.businessbao.adpter.pop.PopListAdapter;
import com.belsavik.businessbao.beans.baseType.PopItem;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.utils.UIUtil;

import java.util.List;

/**
 * 弹窗列表显示
 */

public class PopWinList extends PopupWindow {

    public static final int LIMIT = 20;
    private Context context;//上下文对象
    private View view;//显示该PopupWindow的对象
    private RecyclerView listView;//列表显示
    private PopListAdapter popListAdapter;//列表适配器
    private List<PopItem> data;//数据
    /**
     * Only the single-argument constructor sets this to true; show uses it to choose between
     * centred and drop-down placement.
     */
    private boolean isCenterShow = false;//是否居中显示

    /**
     * 居中显示构造器
     */
    public PopWinList(Context context) {
        // The context must be an Activity, or the cast throws. Width is the decor view's current
        // width minus 200 px, and height is 150 dp converted to px.
        super(((Activity) context).getWindow().getDecorView(), ((Activity) context).getWindow()
                .getDecorView().getWidth() - 200, UIUtil.dip2px(context,150));
        isCenterShow = true;
        this.context = context;
        this.view = ((Activity) context).getWindow().getDecorView();
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popwin_list, null);
        contentView.setBackgroundColor(Color.WHITE);
        setContentView(contentView);
        listView = contentView.findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x88000000));
    }

    public PopWinList(Context context, View view) {
        super(view, view.getWidth(), UIUtil.dip2px(context, 150));
        isCenterShow = false;
        this.context = context;
        this.view = view;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popwin_list, null);
        contentView.setBackgroundColor(Color.WHITE);
        setContentView(contentView);
        listView = contentView.findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x88000000));
    }

    /**
     * @param width  宽度，为 0 时取 view 的宽度
     * @param height 高度(dp)
     */
    public PopWinList(Context context, View view, int width, int height) {
        // A width of 0 falls back to the anchor's width; any other value is used as pixels. Height
        // is converted from dp.
        super(view, width == 0 ? view.getWidth() : width, UIUtil.dip2px(context, height));
        isCenterShow = false;
        this.context = context;
        this.view = view;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popwin_list, null);
        setContentView(contentView);
        listView = contentView.findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Unlike the other two constructors, this one uses a fully transparent background and
        // leaves the content view without a white fill.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * The adapter is created once and reused, with its click listener and data replaced on each
     * call that has data.
     */
    public void show(List<PopItem> data, ViewClickListener listener) {
        this.data = data;
        // With null or empty data, the adapter is left as it was, but the window is still shown
        // with whatever rows it held before.
        if (data != null && data.size() > 0){
            if (popListAdapter == null) popListAdapter = new PopListAdapter(context);
            popListAdapter.setOnclick(listener);
            popListAdapter.setData(data);
            listView.setAdapter(popListAdapter);
        }
        if (!isShowing()) {
            LogUtils.i("如果没有弹出");
            if (!isCenterShow) {
                // The y offset is the anchor's y minus its height. For example, an anchor at y =
                // 400 with height 60 drops the window 340 px below the anchor's bottom edge.
                showAsDropDown(view, 0, (int) view.getY() - view.getHeight());
            } else {
                showAtLocation(view, Gravity.CENTER, 0, 10);
            }
        }
    }
}
