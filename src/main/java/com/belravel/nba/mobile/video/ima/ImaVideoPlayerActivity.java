package com.belravel.nba.mobile.video.ima;

import android.app.Activity;
import android.os.Bundle;

/**
 * Full-screen video with a preroll: plays the URL of its intent extra through the IMA controller.
 * Counts the plays since the last ad for the preroll interval.
 */
public class ImaVideoPlayerActivity extends Activity {

    public static final String EXTRA_URL = "ima video url";

    /** Videos played since the last preroll (this run of the app). */
    public static int PLAYS_SINCE_AD = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImaVideoView view = new ImaVideoView(this);
        setContentView(view);
        // No ad UI container is given, so the controller holds null for it.
        ImaController controller = new ImaController(this, view, null);
        controller.setContentVideo(getIntent().getStringExtra(EXTRA_URL));
        // The screen closes when the content ends.
        controller.setOnContentCompleteListener(this::finish);
        controller.play();
        // This counts every create, including when a rotation recreates the activity.
        PLAYS_SINCE_AD++;
    }
}
