package com.galrotro.android.sdk.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.utilities.CoreActivityUtils;
import com.galrotro.android.ui.utilities.ViewUtils;

/**
 * We use this to configure common activity settings and provide some useful helpers.
 */
public abstract class BaseGalroTroActivity extends AppCompatActivity {

    /**
     * Four seconds, passed to the error snackbar as its display length in milliseconds.
     */
    private static final int DURATION_ERROR_MESSAGE_MS = 4 * 1000;

    /**
     * Displays a red snackbar with the passed in message.
     *
     * @param message Error message string to display.
     */
    public void showError(CharSequence message) {
        // Display the error in a red Snackbar
        ViewUtils.makeErrorSnackbar(
                CoreActivityUtils.getSnackBarViewParent(BaseGalroTroActivity.this),
                message,
                DURATION_ERROR_MESSAGE_MS
        ).show();
    }

    @Override
    public void onBackPressed() {
        // Don't try to go back if we're already finishing.
        if (isFinishing()) return;

        // Captured before going back so the fragment on top afterwards can be compared with the
        // one that was just popped.
        Fragment previousFragment = getSupportFragmentManager().findFragmentById(R.id.sg_fragment_container);

        // This will go back 1 transaction.
        super.onBackPressed();

        // peek at the current fragment. It may be a hidden fragment that we are returning to that
        // needs to be shown again.
        if (previousFragment != null) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.sg_fragment_container);
            // Only act when the pop actually changed the top fragment; an unchanged or empty
            // container needs nothing shown.
            if (currentFragment != null && currentFragment != previousFragment) {
                if (currentFragment.isHidden()) {
                    // Fragments hidden when something was added on top stay hidden after the pop,
                    // so they must be shown explicitly; commitNow applies it before the frame
                    // draws.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .show(currentFragment)
                            .commitNow();
                }
            }
        }
    }
}
