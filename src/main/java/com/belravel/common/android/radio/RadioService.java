package com.belravel.common.android.radio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the radio stream given as the start intent's data; stopping the service stops it.
 */
public class RadioService extends Service {

    private MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getData() != null) {
            // A new start command replaces the stream. The old player is released first so two
            // never play at once.
            if (player != null) player.release();
            // create() prepares the source before returning and gives null when it can't, hence
            // the check.
            player = MediaPlayer.create(this, intent.getData());
            if (player != null) player.start();
        }
        // The system won't restart the service after killing it; the stream URI exists only in the
        // start intent.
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
