/*
 * A VideoView that reports its media events to every registered PlayerCallback. play starts
 * playback and then reports onPlay, while listeners set in the constructor report prepared,
 * completion and error. A seek listener stored by setOnSeekCompleteListener is attached to the
 * MediaPlayer only at prepare time, so it must be set before the video loads.
 */
package com.belravel.nba.mobile.video.ima;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The video view of the IMA player: a {@link VideoView} that reports play, prepared, completion
 * and errors to its callbacks and hands its seek listener to the media player once prepared.
 */
public class ImaVideoView extends VideoView implements ImaVideoPlayer {

    private final List<PlayerCallback> callbacks = new ArrayList<>();
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;

    public ImaVideoView(Context context) {
        this(context, null);
    }

    public ImaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> {
            if (seekCompleteListener != null) mp.setOnSeekCompleteListener(seekCompleteListener);
            // Loops over a copy, so a callback that registers another during dispatch causes no
            // ConcurrentModificationException.
            for (PlayerCallback callback : new ArrayList<>(callbacks)) callback.onPrepared();
        });
        setOnCompletionListener(mp -> {
            for (PlayerCallback callback : new ArrayList<>(callbacks)) callback.onCompleted();
        });
        setOnErrorListener((mp, what, extra) -> {
            for (PlayerCallback callback : new ArrayList<>(callbacks)) callback.onError();
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not also call the completion listener.
            return true;
        });
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void play() {
        start();
        // onPlay is reported as soon as start is asked for, not when frames appear.
        for (PlayerCallback callback : new ArrayList<>(callbacks)) callback.onPlay();
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        callbacks.add(callback);
    }
}
