/*
 * Provides a vertical header widget with an icon, a label and a loading spinner. Each constructor
 * inflates a fixed layout into the view, binds the three children and applies the icon, its tint
 * and the label from XML attributes. Afterwards the label and the spinner can be changed from
 * code.
 */
package com.galrotro.android.sdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.view.paymentcard.util.Utils;

public class ActionHeader extends LinearLayoutCompat {

    ImageView imageAction;
    TextView textAction;
    GalroTroContentLoadingProgressBar progressAction;

    public ActionHeader(Context context) {
        super(context);
        initialize(null, 0);
    }

    public ActionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public ActionHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs, 0);
    }

    /**
     * attrs is null for views built in code; when no tint or text attribute is found, the tint
     * falls back to the brand primary colour and the text to null.
     */
    public void initialize(AttributeSet attrs, int defStyle) {
        setOrientation(VERTICAL);

        // Inflate the header layout
        inflate(getContext(), R.layout.sge_action_header, this);

        // Bind things
        imageAction = findViewById(R.id.image_action);
        textAction = findViewById(R.id.text_action);
        progressAction = findViewById(R.id.progress_action);

        // Get styles
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SgActionHeader, defStyle, 0);

        Drawable actionDrawable = Utils.getDrawableCompat(ta, R.styleable.SgActionHeader_sgActionDrawable, getContext());
        imageAction.setImageDrawable(actionDrawable);
        // SRC_IN keeps the drawable's shape from its alpha and paints it entirely in the tint
        // colour.
        imageAction.setColorFilter(ta.getColor(R.styleable.SgActionHeader_sgActionDrawableTint, ContextCompat.getColor(getContext(), R.color.sg_brand_main_primary)), PorterDuff.Mode.SRC_IN);
        textAction.setText(ta.getString(R.styleable.SgActionHeader_sgActionText));

        // The TypedArray must be recycled once all values are read; nothing may be read from it
        // after this call.
        ta.recycle();

    }

    public void setText(CharSequence text) {
        textAction.setText(text);
    }

    /**
     * Resolves the resource through this view's resources and delegates to the CharSequence
     * overload.
     */
    public void setText(int stringId) {
        setText(getResources().getString(stringId));
    }

    /**
     * true shows the spinner and false hides it.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            progressAction.show();
        } else {
            progressAction.hide();
        }
    }
}
