package com.belravel.nba.mobile.video.ima;

/**
 * A player that plays a preroll ad before its content and tells when the content is done.
 */
public interface ImaVideoPlayer extends VideoPlayerInterface {

    /**
     * Called when the content, not the ad, has played to its end.
     */
    interface OnContentCompleteListener {
        void onContentComplete();
    }
}
