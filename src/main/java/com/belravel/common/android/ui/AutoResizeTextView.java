package com.belravel.common.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A one-line text view whose text shrinks to fit its width.
 */
public class AutoResizeTextView extends AppCompatTextView
{
	public AutoResizeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Auto-sizing shrinks the text to fit this single line instead of letting it wrap.
		setMaxLines(1);
		// Text size steps by 1 sp between 8 sp and 24 sp.
		TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 24, 1, TypedValue.COMPLEX_UNIT_SP);
	}
}
