/*
 * Builds a fixed-height title bar entirely in code as a RelativeLayout. Its children are a back
 * arrow, a centred single-line title, an optional right-hand text or image and a bottom divider.
 * The constructor creates the children, routes their clicks through one relay to the listener
 * stored by setOnClickListener, then applies the layout attributes. onMeasure forces the bar to
 * 48dp unless its parent gives an exact height. The getters let screens change texts, icons and
 * visibility directly.
 */
package com.belsavik.businessbao.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsavik.business.R;

/**
 * 标题栏：左侧返回箭头，居中标题，右侧文字或图片（默认隐藏），底部分割线。
 * Layout attributes: app:titleText (string), app:rightImage (reference; shows the right image) and
 * app:rightImageText (string; the word beside the right image).
 * setOnClickListener hands clicks on the clickable children to the listener, so the clicked child
 * can be compared with getLeftImageView(), getRightTextView() or getRightImageView(). A listener
 * that a screen sets on one child takes that child's clicks, and a later setOnClickListener on the
 * bar leaves it in place.
 */
public class TitleBar extends RelativeLayout {
    private ImageView mLeftImageView;
    private TextView mTitleTextView;
    private TextView mRightTextView;
    private ImageView mRightImageView;
    private View mLineView;
    /**
     * The relay reads this at click time, so setting or replacing it after construction takes
     * effect at once; while it is null, clicks are ignored.
     */
    private OnClickListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background given in layout XML has already been applied by the super constructor, so
        // the default blue only fills in when none was set.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.base_blue));
        }
        // Only a floor; the real height comes from onMeasure below.
        setMinimumHeight(dp(48));
        int pad = dp(12);

        mLeftImageView = new ImageView(context);
        mLeftImageView.setImageDrawable(backArrow());
        mLeftImageView.setScaleType(ImageView.ScaleType.CENTER);
        mLeftImageView.setPadding(pad, 0, pad, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftImageView, leftParams);

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTextView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleTextView, titleParams);

        mRightTextView = new TextView(context);
        mRightTextView.setTextColor(Color.WHITE);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTextView.setGravity(Gravity.CENTER);
        mRightTextView.setPadding(pad, 0, pad, 0);
        mRightTextView.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightTextView, rightTextParams);

        mRightImageView = new ImageView(context);
        mRightImageView.setScaleType(ImageView.ScaleType.CENTER);
        mRightImageView.setPadding(pad, 0, pad, 0);
        mRightImageView.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightImageParams.addRule(ALIGN_PARENT_RIGHT);
        // Both right-hand children align to the parent's right edge and overlap; when both are
        // visible, the image is drawn on top because it was added later.
        addView(mRightImageView, rightImageParams);

        mLineView = new View(context);
        mLineView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // One pixel high at any density.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mLineView, lineParams);

        OnClickListener relay = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClick(v);
            }
        };
        mLeftImageView.setOnClickListener(relay);
        mRightTextView.setOnClickListener(relay);
        mRightImageView.setOnClickListener(relay);

        // Without attrs, as with the one-argument constructor, the title stays empty and the right
        // image stays hidden.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            mTitleTextView.setText(array.getString(R.styleable.TitleBar_titleText));
            Drawable rightImage = array.getDrawable(R.styleable.TitleBar_rightImage);
            if (rightImage != null) {
                mRightImageView.setImageDrawable(rightImage);
                mRightImageView.setVisibility(VISIBLE);
                TextView word = new TextView(context);
                word.setTextColor(Color.WHITE);
                word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                word.setGravity(Gravity.CENTER);
                word.setText(array.getString(R.styleable.TitleBar_rightImageText));
                LayoutParams wordParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                wordParams.addRule(ALIGN_PARENT_RIGHT);
                // Places the word just left of the image: with a 24 px drawable and pad 33 px
                // (12dp at density 2.75), the margin is 24 + 66 = 90 px.
                wordParams.rightMargin = rightImage.getIntrinsicWidth() + 2 * pad;
                addView(word, wordParams);
            }
            // Returns the TypedArray to the system pool once all attributes are read.
            array.recycle();
        }
    }

    /** A wrap_content bar is one bar high; otherwise its full-height children would fill the screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST and UNSPECIFIED both become an exact 48dp, so a bar under wrap_content or inside
        // a scrolling parent stays bar-sized too.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Only stores the listener and never calls super, so the bar itself stays non-clickable
        // and taps on its empty area or on the title are not reported.
        mListener = listener;
    }

    public ImageView getLeftImageView() {
        return mLeftImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public View getLineView() {
        return mLineView;
    }

    /**
     * "<" drawn as a white 2dp stroke, 20dp square.
     */
    private Drawable backArrow() {
        Path path = new Path();
        // Coordinates are in a 20 by 20 unit box; PathShape scales them, and the stroke width, to
        // whatever bounds the drawable is given.
        path.moveTo(14, 3);
        path.lineTo(6, 10);
        path.lineTo(14, 17);
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 20, 20));
        drawable.getPaint().setColor(Color.WHITE);
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(2);
        drawable.setIntrinsicWidth(dp(20));
        drawable.setIntrinsicHeight(dp(20));
        return drawable;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 48dp at density 1.5 gives 72 + 0.5, which truncates to 72.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
