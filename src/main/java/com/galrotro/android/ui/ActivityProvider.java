package com.galrotro.android.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * Something that can hand out the activity it lives in, or null when detached.
 */
public interface ActivityProvider {
    /**
     * Returns a FragmentActivity, so callers can reach its support fragment manager.
     */
    FragmentActivity getActivity();
}
