// Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry): option picker dialog.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with the title, a divider and a 确定 button that reports the selected options (the
 * first of each column) and closes. No caller sets option lists, so no option wheels are shown.
 */
public class OptionsPickerView {
    private final Dialog mDialog;

    private OptionsPickerView(final Builder builder) {
        mDialog = new Dialog(builder.mContext);
        LinearLayout layout = new LinearLayout(builder.mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(builder.mContext);
        title.setText(builder.mTitle);
        layout.addView(title);
        View divider = new View(builder.mContext);
        divider.setBackgroundColor(builder.mDividerColor);
        layout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        Button submit = new Button(builder.mContext);
        submit.setText("确定");
        submit.setTextColor(builder.mTextColorCenter);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.mContentTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // This stub always reports indexes 0, 0, 0 and shows no option wheels, while the
                // Android-PickerView library reports the positions picked on its wheels, so
                // callers only ever get the first entry of each column here.
                builder.mListener.onOptionsSelect(0, 0, 0, v);
            }
        });
        layout.addView(submit);
        mDialog.setContentView(layout);
    }

    public void show() {
        mDialog.show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private String mTitle = "";
        private int mDividerColor;
        private int mTextColorCenter;
        private int mContentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setTitleText(String title) {
            mTitle = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            mDividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            mTextColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int sizeSp) {
            mContentTextSize = sizeSp;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
