package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.galrotro.android.ui.R;

/**
 * Class for ui.CompoundButton widget
 * <p/>
 *
 */
public class GalroTroCompoundButton extends CompoundButton {

    /**
     * Reuses sgButtonStyle as the default, so compound buttons are styled from the theme like
     * GalroTroButton.
     */
    public GalroTroCompoundButton(Context context) {
        this(context, null, R.attr.sgButtonStyle);
    }

    public GalroTroCompoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sgButtonStyle);
    }

    public GalroTroCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
