/*
 * Composes a horizontal LinearLayout from a borderless single-line EditText, which takes all spare
 * width, and a grey chevron ImageView on its right. The constructor reads the hint and input type
 * from the layout. Afterwards callers reach the text through the public field, getEditText or the
 * pass-through setters. setOnClickImageView gives the arrow its own click handling.
 */
package com.belsavik.businessbao.widgets.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * An edit text with a drop-down arrow on its right, used as the anchor of a filter list
 * (CustomFilterLayout). Text, hint and input type go to the inner edit text; android:hint and
 * android:inputType from the layout are applied to it.
 */
public class CustomEditText extends LinearLayout {
    /**
     * Order matters: indices 0 and 1 read in the constructor refer to these positions.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};
    public EditText editText;
    private ImageView mImageView;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        // Dropping the background removes the platform edit-text underline, so only this layout's
        // own background shows.
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(15);
        // Zero width with weight 1 lets the field fill whatever width the arrow leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mImageView = new ImageView(context);
        mImageView.setImageDrawable(arrowDown());
        mImageView.setScaleType(ImageView.ScaleType.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        mImageView.setPadding(pad, pad, pad, pad);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
            editText.setHint(array.getText(0));
            // -1 marks an absent inputType, so the EditText keeps its default type.
            int inputType = array.getInt(1, -1);
            if (inputType != -1) {
                editText.setInputType(inputType);
            }
            array.recycle();
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setOnClickImageView(OnClickListener listener) {
        mImageView.setOnClickListener(listener);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
        // Puts the cursor after the new text; with an empty text the length is 0 and the cursor
        // sits at the start.
        editText.setSelection(editText.length());
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * A grey downward chevron, 16dp square.
     */
    private ShapeDrawable arrowDown() {
        Path path = new Path();
        // The chevron's points lie in a 16 by 16 unit box; PathShape scales them to the drawable's
        // bounds, which the ImageView sizes from the intrinsic size set below.
        path.moveTo(3, 6);
        path.lineTo(8, 11);
        path.lineTo(13, 6);
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 16, 16));
        drawable.getPaint().setColor(Color.GRAY);
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(1.5f);
        int size = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }
}
