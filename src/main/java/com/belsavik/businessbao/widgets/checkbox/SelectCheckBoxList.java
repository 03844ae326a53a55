/*
 * Shows a horizontal row of text segments built from a list of strings, with one segment drawn as
 * selected: white text on a blue shape whose rounded end depends on its position (left end, right
 * end or middle). Each constructor inflates the container once, and setData then adds one TextView
 * per string. Each view is tagged with its position and routed to a shared click listener, which
 * repaints through clearStatus and reports the position and text to the caller's
 * ViewClickListener. The selected position lives in index, and one position can be blocked with
 * unClick. setSelected and unClick read the built list, so they need setData first.
 */
package com.belsavik.businessbao.widgets.checkbox;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavik.business.R;
import com.belsavik.businessbao.listener.ViewClickListener;
import com.belsavik.businessbao.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选取列表的值
 */
public class SelectCheckBoxList extends LinearLayout {

    /**
     * Kept from initView so that addView can create the TextViews later, when setData is called.
     */
    private Context context;
    private LinearLayout checkboxLayout;
    private ViewClickListener clickListener;
    /**
     * One view per string in insertion order, so a list position matches the tag that addView
     * gives each view; the click listener, setSelected and clearStatus all rely on this.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Starts at 0 to match addView, which draws item 0 as selected.
     */
    private int index = 0;
    /**
     * -1 matches no tag, so nothing is blocked until unClick is called.
     */
    private int unClick = -1;   // 不可点击的条目
    private String tips = "";   // 不可点击时，点击后，提示文字

    public SelectCheckBoxList(Context context) {
        super(context);
        initView(context);
    }

    public SelectCheckBoxList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectCheckBoxList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The listener is stored before the views are built, so every segment reports to it.
     */
    public void setData(List<String> datas, ViewClickListener viewClickListener) {
        this.clickListener = viewClickListener;
        addView(context, datas);
    }

    /**
     * Repaints only and never calls clickListener; it does not check unClick either, and an index
     * outside the list throws from List.get.
     */
    public void setSelected(int index) {
        clearStatus();
        this.index = index;
        textViews.get(index).setTextColor(getResources().getColor(R.color.white));
        // The last-position test comes first, so with a single entry index 0 gets the right-end
        // shape here.
        if (index == textViews.size() - 1) {
            textViews.get(index).setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_blue_right_5));
        } else if (index == 0){
            textViews.get(index).setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_blue_left_5));
        }else {
            textViews.get(index).setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_blue_0));
        }
    }

    public int getSelected() {
        return index;
    }

    /** 设置某一个条目不能被点击 */
    public void unClick(int index, String tips){
        // If the blocked entry is the current selection, the selection falls back to item 0 with
        // no callback; blocking 0 while it is selected repaints 0 as selected.
        this.unClick = index;
        this.tips = tips;
        if(this.index == index){
            clearStatus();
            this.index = 0;
            textViews.get(this.index).setTextColor(getResources().getColor(R.color.white));
            textViews.get(this.index).setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_blue_left_5));
        }
    }

    /**
     * Only views that already exist are affected, so call this after setData; a disabled TextView
     * does not fire its click listener.
     */
    public void setEnable(boolean enable) {
        for (TextView textView : textViews) {
            textView.setEnabled(enable);
        }
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with this as parent but not attached, so the root's XML layout params apply;
        // addView then attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_check_list, this, false);
        checkboxLayout = (LinearLayout) view.findViewById(R.id.checkbox_layout);
        addView(view);
    }

    private void addView(Context context, List<String> datas) {
        // The container's bottom margin is forced to 0 whatever the layout file sets.
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) checkboxLayout.getLayoutParams();
        params1.bottomMargin = 0;
        // One shared wrap-content params object is used for every segment.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < datas.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(datas.get(i));
            // Item 0 starts selected; since 0 is tested first, a single entry gets the left-end
            // selected shape.
            if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_blue_left_5));
            } else if (i == datas.size() - 1) {
                textView.setTextColor(getResources().getColor(R.color.base_blue));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_white_right_5));
            } else {
                textView.setTextColor(getResources().getColor(R.color.base_blue));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_blue_0));
            }

            // These values are raw pixels, not dp.
            textView.setPadding(20, 10, 20, 10);
            textView.setLayoutParams(params2);
            // The position is stored as an Integer tag and read back in onClick.
            textView.setTag(i);
            textView.setOnClickListener(listener);
            textViews.add(textView);
            checkboxLayout.addView(textView);
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            int tag = (int) v.getTag();
            // A blocked tap shows tips as a toast and leaves the selection and the callback
            // untouched.
            if(tag == unClick){
                UIUtil.showToast(tips);
                return;
            }
            index = tag;
            clearStatus();
            // Here 0 is tested before the last position, so a single entry keeps the left-end
            // shape.
            if (index == 0) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_blue_left_5));
            } else if(index == textViews.size() - 1){
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_blue_right_5));
            } else {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_blue_0));
            }
            // The callback runs after the repaint, with the position and the segment's displayed
            // text.
            if (clickListener != null) {
                clickListener.onClick(index, textView.getText().toString());
            }
        }
    };

    /**
     * Resets every segment to the unselected look, so callers only need to paint the chosen one
     * afterwards.
     */
    private void clearStatus() {
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            textView.setTextColor(getResources().getColor(R.color.base_blue));
            if(i == 0){
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_white_left_5));
            }else if(i == textViews.size() - 1){
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_all_white_right_5));
            }else {
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_shape_blue_0));
            }
        }
    }
}
