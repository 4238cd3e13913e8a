/*
 * Image button that shows a TrackingHeartDrawable and flips its tracked state on each click. init
 * builds the drawable from the style attribute, adds a ripple background and registers the button
 * as its own click listener. Outside click listeners are refused, so callers learn of changes only
 * through OnTrackedChangedListener.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.drawable.TrackingHeartDrawable;
import com.galrotro.android.ui.utilities.DrawableUtil;

public final class TrackingHeartButton extends AppCompatImageView implements View.OnClickListener {

    private TrackingHeartDrawable trackingHeartDrawable;
    private OnTrackedChangedListener onTrackedChangedListener;

    public TrackingHeartButton(Context context) {
        super(context);
        init(context, null);
    }

    public TrackingHeartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrackingHeartButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SgTrackingHeartButton);

        int typeInt = styledAttrs.getInt(R.styleable.SgTrackingHeartButton_sgTrackingHeartStyle, 0);

        styledAttrs.recycle();

        // The attribute value is used as an ordinal of Type, so it must lie within Type.values().
        // The default 0 picks the first type.
        TrackingHeartDrawable.Type type = TrackingHeartDrawable.Type.values()[typeInt];

        trackingHeartDrawable = new TrackingHeartDrawable(context, type);
        setImageDrawable(trackingHeartDrawable);

        setBackground(
            DrawableUtil.getAdaptiveRippleDrawableWithColorRes(context, R.color.sg_ripple_highlight, R.drawable.sg_ic_tracking_heart_center)
        );

        // super is called here because this class's setOnClickListener throws.
        super.setOnClickListener(this);
    }

    /**
     * Changes the drawable only; unlike a click, it does not notify the listener.
     */
    public void setTracking(boolean isTracked) {
        trackingHeartDrawable.setTracked(isTracked);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        throw new IllegalStateException("Use OnTrackedChangedListener instead");
    }

    public void setOnTrackChangedListener(OnTrackedChangedListener onTrackedChangedListener) {
        this.onTrackedChangedListener = onTrackedChangedListener;
    }

    @Override
    public void onClick(View view) {
        // The new state is read back from the drawable after the toggle, so the listener gets the
        // value now shown. With no listener set, the callback is skipped.
        trackingHeartDrawable.setTracked(!trackingHeartDrawable.isTracked());
        if (onTrackedChangedListener != null) {
            onTrackedChangedListener.onTrackedChanged(this, trackingHeartDrawable.isTracked());
        }
    }

    public void setProgress(float progress) {
        trackingHeartDrawable.setProgress(progress);
    }

    public interface OnTrackedChangedListener {
        void onTrackedChanged(TrackingHeartButton view, boolean selected);
    }
}
