/*
 * Binds a media card's views to the media item taken from its card and decides what a tap does:
 * open the item's clickthrough link if it has one, otherwise play the item in the media screen.
 * The constructor looks each optional view up once. Any of these views may be missing from a
 * layout, so every later use is null-checked. playInline drives inline playback and is wired to
 * both inline click listeners. Callers hook into it through the pre-action, which runs before
 * playback starts, and the pause action, which runs when playback stops or is handed to the media
 * screen.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.home.cards.Card;
import com.belravel.nba.mobile.home.cards.ShadowCard;
import com.belravel.nba.mobile.home.cards.Style;
import com.belravel.nba.mobile.home.recycler.BaseViewHolder;
import com.belravel.nba.mobile.home.recycler.MiscDataProvider;
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.ui.RoundedCardImageView;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.video.ima.ImaVideoView;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the media card holders: binds the item's image, title, type label, live indicator and
 * overlay; a tap follows the item's clickthrough link or plays it. Subclasses set what inline
 * playback shows and hides.
 */
public class BaseMediaViewHolder extends BaseViewHolder
{
	public ImageView mediaImage;
	public TextView mediaTitle;
	public TextView mediaDate;
	public TextView mediaLabel;
	public ImageView mediaOverlayIcon;
	public View mediaReadOverlay;
	public ImageView mediaLiveIndicator;
	public ViewGroup inlineMediaViewContainer;
	public RoundedCardImageView roundedCardImageView;
	/**
	 * Copied from the card's style on every bind. The live indicator shows only when this is on
	 * and the item is live now.
	 */
	public boolean liveIndicatorEnabled;
	/**
	 * Both inline listeners are set in the constructor to call playInline. They are public fields,
	 * so a subclass or caller can attach them to its own views or replace them.
	 */
	public View.OnClickListener inlineVideoAction;
	public View.OnClickListener inlineAudioAction;
	protected final MiscDataProvider miscDataProvider;
	protected MediaItem mediaItem;
	/**
	 * Both actions default to no-ops, so playInline can invoke them without null checks until a
	 * setter replaces them.
	 */
	private Function0<Unit> inlineMediaPlaybackPreAction = () -> Unit.INSTANCE;
	private Function0<Unit> inlineMediaPlaybackPauseAction = () -> Unit.INSTANCE;

	public BaseMediaViewHolder(View itemView, MiscDataProvider miscDataProvider)
	{
		super(itemView);
		this.miscDataProvider = miscDataProvider;
		mediaImage = itemView.findViewById(R.id.card_media_image);
		mediaTitle = itemView.findViewById(R.id.card_media_title);
		mediaDate = itemView.findViewById(R.id.card_media_date);
		mediaLabel = itemView.findViewById(R.id.card_media_label);
		mediaOverlayIcon = itemView.findViewById(R.id.card_media_overlay_icon);
		mediaReadOverlay = itemView.findViewById(R.id.card_media_read_overlay);
		mediaLiveIndicator = itemView.findViewById(R.id.card_media_live_indicator);
		inlineMediaViewContainer = itemView.findViewById(R.id.card_media_inline_container);
		roundedCardImageView = itemView.findViewById(R.id.card_media_rounded_image);
		// When the layout has no card_media_image but does have the rounded image view, that
		// view's inner imageView stands in as mediaImage, so bind loads the picture there.
		if (mediaImage == null && roundedCardImageView != null) mediaImage = roundedCardImageView.imageView;
		inlineVideoAction = v -> playInline();
		inlineAudioAction = v -> playInline();
	}

	public Function0<Unit> getInlineMediaPlaybackPreAction()
	{
		return inlineMediaPlaybackPreAction;
	}

	public void setInlineMediaPlaybackPreAction(Function0<Unit> action)
	{
		inlineMediaPlaybackPreAction = action;
	}

	public Function0<Unit> getInlineMediaPlaybackPauseAction()
	{
		return inlineMediaPlaybackPauseAction;
	}

	public void setInlineMediaPlaybackPauseAction(Function0<Unit> action)
	{
		inlineMediaPlaybackPauseAction = action;
	}

	@Override
	public void bind(ShadowCard card)
	{
		super.bind(card);
		Style style = card.getStyle();
		liveIndicatorEnabled = style.getLiveIndicatorEnabled();
		// The item is stored before the null check, so playInline sees null and does nothing for a
		// card without a media item. In that case none of the views below are updated.
		mediaItem = Card.getMediaItem(card);
		if (mediaItem == null) return;
		// The analytics type minor is rebuilt from the card's content type, analytics id and
		// carousel position plus the item id, so it differs from item to item.
		overrideAnalyticsTypeMinor(getCardView().getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(
				card.getContentType(), card.getAnalyticsId(), card.getCarouselPosition(), mediaItem.id));
		if (mediaTitle != null) mediaTitle.setText(mediaItem.title);
		if (mediaDate != null)
		{
			mediaDate.setText(mediaItem.date_string);
			mediaDate.setVisibility(style.getShowDate() ? View.VISIBLE : View.GONE);
		}
		if (mediaLabel != null)
		{
			// A non-empty style label overrides the label derived from the item's type. With an
			// empty style label and a video item, the text comes from
			// MediaItem.Type.toCardLabel(VIDEO). The label stays hidden when the style turns
			// labels off or when the chosen text is empty.
			String label = style.getMediaTypeIndicatorLabel().isEmpty()
					? MediaItem.Type.toCardLabel(mediaItem.type) : style.getMediaTypeIndicatorLabel();
			mediaLabel.setText(label);
			mediaLabel.setVisibility(style.getShowMediaTypeLabel() && !label.isEmpty() ? View.VISIBLE : View.GONE);
		}
		if (mediaLiveIndicator != null)
		{
			mediaLiveIndicator.setVisibility(liveIndicatorEnabled && mediaItem.live_now ? View.VISIBLE : View.GONE);
		}
		if (mediaOverlayIcon != null)
		{
			// The play overlay marks only video and audio items; every other type hides it.
			boolean playable = mediaItem.type == MediaItem.Type.VIDEO || mediaItem.type == MediaItem.Type.AUDIO;
			mediaOverlayIcon.setVisibility(playable ? View.VISIBLE : View.GONE);
		}
		// Reset to hidden on every bind, so a reused holder does not show a container that was
		// left visible for an earlier item.
		if (inlineMediaViewContainer != null) inlineMediaViewContainer.setVisibility(View.GONE);
		if (mediaImage != null)
		{
			// The image's own click listener is cleared and the image is made non-clickable, so
			// taps on it reach the card click action set below.
			mediaImage.setOnClickListener(null);
			mediaImage.setClickable(false);
			// A blank URL skips the load and leaves whatever image the view held before.
			if (!mediaItem.fullImageUrl.trim().isEmpty())
			{
				Picasso.get().load(mediaItem.fullImageUrl.trim()).into(mediaImage);
			}
		}
		// The click lambda captures this local copy, so a tap acts on the item bound in this call
		// even if mediaItem changes later.
		final MediaItem item = mediaItem;
		setCardOnClickAction(v -> {
			// A non-blank clickthrough URL takes priority over playback. Videos open the media
			// screen in "VOD" mode, and any other type opens it with a null mode.
			if (!item.cardData.getClickthroughURL().trim().isEmpty())
			{
				YCUrlResolver.get().resolveUrl(item.cardData.getClickthroughURL(), getContext());
			}
			else
			{
				MediaActivity.playMediaItem(getContext(), item, item.type == MediaItem.Type.VIDEO ? "VOD" : null, null);
			}
		});
	}

	/**
	 * Plays the bound item in place of its image: the subclass's pre-action swaps the views, then
	 * a video plays in the card through the inline player (which runs the pause action when it
	 * stops); audio plays in the media screen.
	 */
	protected void playInline()
	{
		if (mediaItem == null) return;
		// The pre-action runs before the type check, so it also fires for audio, which then goes
		// to the media screen.
		inlineMediaPlaybackPreAction.invoke();
		if (mediaItem.type == MediaItem.Type.VIDEO && inlineMediaViewContainer != null)
		{
			ImaVideoView videoView = new ImaVideoView(getContext());
			// Any earlier player view is removed, so the container holds only the new video view.
			inlineMediaViewContainer.removeAllViews();
			inlineMediaViewContainer.addView(videoView);
			// The spinner and full-screen toggle hooks are no-ops here. Only pausing reaches the
			// caller, through the pause action.
			Function0<Unit> none = () -> Unit.INSTANCE;
			ImaInlineVideoPlayer.INSTANCE.init(mediaItem, getContext())
					.setVideoView(videoView)
					.setVideoViewContainer(inlineMediaViewContainer)
					.setOnPauseBehavior(inlineMediaPlaybackPauseAction)
					.setShowSpinnerBehavior(none)
					.setHideSpinnerBehavior(none)
					.setShowFullScreenToggleBehavior(none)
					.setHideFullScreenToggleBehavior(none)
					.initImaController()
					.loadPrerollConfigAndPlay();
			return;
		}
		// Audio, and video when the layout has no inline container, opens the media screen
		// instead. The pause action runs right after that screen is started.
		MediaActivity.playMediaItem(getContext(), mediaItem, mediaItem.type == MediaItem.Type.VIDEO ? "VOD" : null, null);
		inlineMediaPlaybackPauseAction.invoke();
	}
}
