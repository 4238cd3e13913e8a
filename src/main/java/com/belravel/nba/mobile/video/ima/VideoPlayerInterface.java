package com.belravel.nba.mobile.video.ima;

/**
 * A video player the IMA controller drives: content playback and its callbacks.
 */
public interface VideoPlayerInterface {

    interface PlayerCallback {
        void onPlay();

        void onCompleted();

        void onError();

        void onPrepared();
    }

    /**
     * Starts the content, and callbacks hear of it through onPlay.
     */
    void play();

    void addPlayerCallback(PlayerCallback callback);
}
