/*
 * A CardView that fills itself with one centre-cropped ImageView made in the constructor. The card
 * gives the rounded corners, and callers load images into imageView, directly or through
 * getImageView.
 */
package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * A card image with rounded corners: a CardView holding one {@link #imageView}.
 */
public class RoundedCardImageView extends CardView
{
	public final ImageView imageView;

	public RoundedCardImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ImageView getImageView()
	{
		return imageView;
	}
}
