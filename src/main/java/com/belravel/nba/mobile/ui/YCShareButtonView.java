/*
 * An image button with the system share icon whose click shares the media item given to
 * setShareData. It first records a SHARE action with the major and minor labels and the item id,
 * then opens the system chooser with a plain-text intent. Until setShareData supplies a non-null
 * item, clicks do nothing.
 */
package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;

/**
 * A share button: shares its media item's title and address through the system chooser.
 */
public class YCShareButtonView extends AppCompatImageView
{
	private MediaItem mediaItem;
	private String major;
	private String minor;

	public YCShareButtonView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setImageResource(android.R.drawable.ic_menu_share);
		setOnClickListener(v -> share());
	}

	public void setShareData(MediaItem mediaItem, String major, String minor)
	{
		this.mediaItem = mediaItem;
		this.major = major;
		this.minor = minor;
	}

	private void share()
	{
		if (mediaItem == null) return;
		AnalyticsManager.registerAction("SHARE", major, minor, mediaItem.id);
		// The subject is the title alone, and the body is the title, a space and the url; title
		// "Recap" and url u give "Recap u".
		Intent send = new Intent(Intent.ACTION_SEND)
				.setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, mediaItem.title)
				.putExtra(Intent.EXTRA_TEXT, mediaItem.title + " " + mediaItem.url);
		getContext().startActivity(Intent.createChooser(send, mediaItem.title));
	}
}
