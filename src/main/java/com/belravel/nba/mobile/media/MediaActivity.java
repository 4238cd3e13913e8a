/*
 * Plays a media item, passed in as a serializable extra, full screen in a video view with a
 * standard media controller. Opening the screen marks the item read.
 */
package com.belravel.nba.mobile.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.home.recycler.IsItemReadTask;

/**
 * Plays a media item's URL full screen.
 */
public class MediaActivity extends YinzActivity
{
	public static final String EXTRA_MEDIA_ITEM = "MediaActivity media item";
	public static final String EXTRA_MODE = "MediaActivity mode";

	/**
	 * @param mode playback mode, e.g. "VOD"; null for audio and other items
	 */
	public static void playMediaItem(Context context, MediaItem item, String mode, Bundle extras)
	{
		Intent intent = new Intent(context, MediaActivity.class)
				.putExtra(EXTRA_MEDIA_ITEM, item)
				.putExtra(EXTRA_MODE, mode);
		if (extras != null) intent.putExtras(extras);
		// Starting an activity from a context that is not an activity requires the new-task flag,
		// or Android throws.
		if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		videoView.setMediaController(new MediaController(this));
		setContentView(videoView);
		MediaItem item = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
		if (item != null)
		{
			setTitle(item.title);
			// The read marker uses the item id, falling back to the group id when the id is empty.
			IsItemReadTask.markRead(this, item.id.isEmpty() ? item.groupId : item.id);
			// An empty URL leaves the player blank and starts no playback.
			if (!item.url.isEmpty())
			{
				videoView.setVideoURI(Uri.parse(item.url));
				videoView.start();
			}
		}
	}
}
