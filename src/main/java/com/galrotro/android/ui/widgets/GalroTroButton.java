/*
 * A button whose default style comes from the theme attribute sgButtonStyle whenever no explicit
 * default style attribute is given.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.galrotro.android.ui.R;

/**
 * Class for ui.Button widget
 *
 */
public class GalroTroButton extends AppCompatButton {

    public GalroTroButton(Context context) {
        // Both shorter constructors pass sgButtonStyle to the three-argument one, and a null
        // attribute set means no XML values.
        this(context, null, R.attr.sgButtonStyle);
    }

    public GalroTroButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sgButtonStyle);
    }

    public GalroTroButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
