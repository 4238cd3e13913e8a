/*
 * Plays one audio stream from the URI in the start intent, as a started service that nothing binds
 * to. Each new start replaces the current player, and onDestroy releases it.
 */
package com.belravel.common.android.radio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

/**
 * Plays the radio stream given as the start intent's data; stopping the service stops it.
 */
public class RadioService extends Service {

    private MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getData() != null) {
            // A repeated start frees the earlier player so that only one stream plays.
            if (player != null) player.release();
            player = new MediaPlayer();
            try {
                player.setDataSource(this, intent.getData());
                // prepareAsync returns at once, so playback begins in this callback once the
                // stream is ready.
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                player.prepareAsync();
            } catch (IOException | IllegalArgumentException | SecurityException e) {
                // On a bad URI or denied access the player is freed and left null, so onDestroy
                // has nothing to release.
                player.release();
                player = null;
            }
        }
        // If the system kills the service, it is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) player.release();
        player = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
