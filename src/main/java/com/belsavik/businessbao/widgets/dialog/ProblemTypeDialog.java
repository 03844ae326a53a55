/*
 * Presents a selectable list of problem types in a bottom PopupWindow that covers half the screen
 * and dims the host activity. openPopupWindow inflates a new layout and a new adapter on each
 * opening, so setData must follow it. Confirm passes the adapter's selected data to the
 * ICallBackResultListener. Any button tap closes the window and restores the activity's alpha to
 * 1. The context must be a CoreActivity, because the dimming casts it.
 */
package com.belsavik.businessbao.widgets.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belsavik.business.R;
import com.belsavik.businessbao.activitys.base.CoreActivity;
import com.belsavik.businessbao.adpter.pop.ProblemTypeAdapter;
import com.belsavik.businessbao.beans.dao.ProblemType;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.jcameraview.util.ScreenUtils;

import java.util.List;

public class ProblemTypeDialog implements PopupWindow.OnDismissListener ,View.OnClickListener{

    private View view;
    private PopupWindow popupWindow;
    private TextView cancelTv;
    private TextView sureTv;
    private RecyclerView recyclerView;
    private ProblemTypeAdapter typeAdapter;
    private ICallBackResultListener listener;
    private Context context;
    /**
     * Pixel height of the system navigation bar, used as the bottom offset so the window sits
     * above that bar.
     */
    private int navigationHeight;


    public ProblemTypeDialog(Context context,ICallBackResultListener listener){
        this.context = context;
        this.listener = listener;
        // Looks up the platform dimen "navigation_bar_height" by name in the android package.
        int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        this.navigationHeight = context.getResources().getDimensionPixelSize(identifier);
    }

    /**
     * Returns at once if a window is already showing; otherwise the views and popupWindow are
     * replaced, dropping any earlier selection.
     */
    public void openPopupWindow(View contentView){
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        view = LayoutInflater.from(context).inflate(R.layout.dialog_select_problem_type, null);
        cancelTv = view.findViewById(R.id.dialog_select_cancel);
        sureTv = view.findViewById(R.id.dialog_select_sure);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The layout's search box serves SelectEmpDialog; this list has nothing to search.
        view.findViewById(R.id.search_edit).setVisibility(View.GONE);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.et_shape_frame_gray_bg_white_1));
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true);
        // Overrides the WRAP_CONTENT height with half the screen height; for example, a 1920 px
        // screen gives a 960 px window.
        popupWindow.setHeight(ScreenUtils.getScreenHeight(context) / 2 );
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, navigationHeight);
        popupWindow.setOnDismissListener(this);

        // Dims the activity after 200 ms, and only if the window is still showing by then, so a
        // close within that time leaves the screen undimmed.
        sureTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) setBackgroundAlpha(0.5f);
            }
        }, 200);
        initView();
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * Creates a fresh adapter on every opening, replacing the one setData filled before.
     */
    private void initView(){
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        typeAdapter = new ProblemTypeAdapter(context);
        recyclerView.setAdapter(typeAdapter);
    }

    /**
     * Ignored until the first openPopupWindow call, because typeAdapter stays null until then.
     */
    public void setData(List<ProblemType> types){
        if (typeAdapter != null)
        typeAdapter.setData(types);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Alpha runs from 0.0 (fully transparent) to 1.0 (opaque) and applies to the whole
        // activity window; the cast throws if the context is not a CoreActivity.
        WindowManager.LayoutParams lp = ((CoreActivity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((CoreActivity) context).getWindow().setAttributes(lp);
    }

    /**
     * Only confirm reports the selection, and only when a listener is set; every tap on either
     * button then closes the window.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_select_sure && listener != null) listener.onCallBack(typeAdapter.getSelectData());
        if (popupWindow != null) popupWindow.dismiss();
        // Restores the alpha directly as well, so the activity is undimmed after a button tap.
        onDismiss();
    }
}
