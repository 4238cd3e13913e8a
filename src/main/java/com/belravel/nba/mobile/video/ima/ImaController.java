/*
 * Drives a video view with an optional IMA preroll. play reads the ad tag from the ad data and
 * either requests the ad or goes straight to the content. The listeners on the AdsLoader start the
 * ad once it loads, and fall back to content on any error or when the SDK asks for content to
 * resume. playContent is the single way into content. On its first call after an ad request it
 * sets adFinishedPlaying and fires the ad-complete listener, and on every call it hands the
 * content path to the view. The view's completion reaches the content listener only when
 * adFinishedPlaying is true.
 */
package com.belravel.nba.mobile.video.ima;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.util.DLog;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plays a video with an optional preroll ad through the IMA SDK: {@link #setAdData} gives the ad
 * tag, {@link #play()} requests the ad and then plays the content video in the view.
 */
public class ImaController {

    private static final String TAG = "ImaController";

    private final Context context;
    private final ImaVideoView videoView;
    private final ViewGroup adUiContainer;
    private final AdsLoader adsLoader;
    private String contentVideoUrl;
    private Bundle adData;
    private String major;
    private String minor;
    private ImaVideoPlayer.OnContentCompleteListener onContentCompleteListener;
    /**
     * Defaults to a no-op so playContent can invoke it without a null check.
     */
    private Function0<Unit> onAdCompleteListener = () -> Unit.INSTANCE;

    /** Whether the ad (if any) is over and the content plays. */
    public boolean adFinishedPlaying = true;
    /** Whether the user left through the ad's click-through and has not come back. */
    public boolean adClickedAndNotResumed = false;

    public ImaController(Context context, ImaVideoView videoView, ViewGroup adUiContainer) {
        this.context = context;
        this.videoView = videoView;
        this.adUiContainer = adUiContainer;
        // One loader per controller, reused by every play call.
        adsLoader = ImaSdkFactory.getInstance().createAdsLoader(context);
        // A failed ad request goes straight to content instead of leaving the view empty.
        adsLoader.addAdErrorListener(event -> {
            DLog.v(TAG, "Ad error: " + event.getMessage());
            playContent();
        });
        adsLoader.addAdsLoadedListener(loadedEvent -> {
            AdsManager adsManager = loadedEvent.getAdsManager();
            adsManager.addAdErrorListener(event -> {
                DLog.v(TAG, "Ad error: " + event.getMessage());
                playContent();
            });
            adsManager.addAdEventListener((AdEvent adEvent) -> {
                switch (adEvent.getType()) {
                    case LOADED:
                        // LOADED starts playback of the loaded ad.
                        adsManager.start();
                        break;
                    case CONTENT_RESUME_REQUESTED:
                        // The SDK signals here that content may play.
                        playContent();
                        break;
                    case ALL_ADS_COMPLETED:
                        // Releases the manager once every ad is done. Content has already started
                        // on the resume request.
                        adsManager.destroy();
                        break;
                    default:
                        break;
                }
            });
            // init begins loading the ad, and the LOADED event above then starts it.
            adsManager.init();
        });
        if (videoView != null) {
            videoView.addPlayerCallback(new VideoPlayerInterface.PlayerCallback() {
                @Override
                public void onPlay() {
                }

                @Override
                public void onCompleted() {
                    // Not forwarded while an ad request is pending, meaning after play set
                    // adFinishedPlaying to false and before playContent ran.
                    if (adFinishedPlaying && onContentCompleteListener != null) {
                        onContentCompleteListener.onContentComplete();
                    }
                }

                @Override
                public void onError() {
                }

                @Override
                public void onPrepared() {
                }
            });
        }
    }

    public void setAnalyticsData(String major, String minor) {
        this.major = major;
        this.minor = minor;
    }

    public void setOnContentCompleteListener(ImaVideoPlayer.OnContentCompleteListener listener) {
        onContentCompleteListener = listener;
    }

    public void setOnAdCompleteListener(Function0<Unit> listener) {
        onAdCompleteListener = listener;
    }

    public void setContentVideo(String url) {
        contentVideoUrl = url;
    }

    public void setAdData(Bundle adData) {
        this.adData = adData;
    }

    /**
     * Requests the preroll of the ad data, then plays the content; without ad data the content
     * plays at once.
     */
    public void play() {
        // The tag is read from the bundle key "ad tag url". A missing or empty value means there
        // is no preroll.
        String adTagUrl = adData == null ? null : adData.getString("ad tag url");
        if (adTagUrl == null || adTagUrl.isEmpty()) {
            playContent();
            return;
        }
        // Set false so that playContent later sees an ad phase ending and fires
        // onAdCompleteListener exactly once.
        adFinishedPlaying = false;
        AdsRequest request = ImaSdkFactory.getInstance().createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        // The answer arrives asynchronously on the loader listeners registered in the constructor.
        adsLoader.requestAds(request);
    }

    public void pause() {
        if (videoView != null && videoView.isPlaying()) videoView.pause();
    }

    public int getCurrentPosition() {
        // Returns 0 when there is no video view.
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    public void registerAnalyticsAction(AnalyticsAction.ActionType type) {
        // Nothing is registered without a current session. major and minor come from
        // setAnalyticsData and are null if it was never called.
        if (AnalyticsManager.hasCurrentSession()) {
            AnalyticsManager.registerAction(AnalyticsManager.currentSession.getEvent(type, major, minor, null, null));
        }
    }

    private void playContent() {
        // Repeated calls, for example an error after CONTENT_RESUME_REQUESTED, fire the
        // ad-complete listener only once per ad request. The content path is still set on each
        // call.
        if (!adFinishedPlaying) {
            adFinishedPlaying = true;
            onAdCompleteListener.invoke();
        }
        // Content plays only if a URL was set beforehand. Otherwise only the flag changes.
        if (videoView != null && contentVideoUrl != null) videoView.setVideoPath(contentVideoUrl);
    }
}
