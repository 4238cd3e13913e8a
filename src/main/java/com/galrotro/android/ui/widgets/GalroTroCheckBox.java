/*
 * A checkbox whose default style comes from the theme attribute sgCheckBoxStyle whenever no
 * explicit default style attribute is given.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.galrotro.android.ui.R;

/**
 * Class for ui.CheckBox widget
 *
 */
public class GalroTroCheckBox extends AppCompatCheckBox {

    public GalroTroCheckBox(Context context) {
        // Both shorter constructors pass sgCheckBoxStyle to the three-argument one, and a null
        // attribute set means no XML values.
        this(context, null, R.attr.sgCheckBoxStyle);
    }

    public GalroTroCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sgCheckBoxStyle);
    }

    public GalroTroCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
