package com.galrotro.android.ui.utilities;

import android.view.View;
import android.widget.AdapterView;

/**
 * An OnItemSelectedListener that does nothing, so subclasses override only what they need.
 */
public class NoopOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Both callbacks are empty, so a subclass may override just one.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
