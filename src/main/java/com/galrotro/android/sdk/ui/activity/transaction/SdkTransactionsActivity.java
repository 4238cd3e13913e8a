/*
 * Shows the transactions fragment in a toolbar screen with horizontal slide transitions on entry
 * and exit. The screen closes through back, the up arrow, or a callback from the fragment, and
 * each of these paths plays the same right-bound exit animation.
 */
package com.galrotro.android.sdk.ui.activity.transaction;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.activity.BaseGalroTroActivity;

public class SdkTransactionsActivity extends BaseGalroTroActivity {

    public static final String FRAGMENT_TAG_TRANSACTIONS = "SdkTransactionsFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // animate from the right
        overridePendingTransition(R.anim.sg_animation_appears_from_right, R.anim.sg_animation_disappears_to_left);

        setContentView(R.layout.sge_sdk_activity_transactions);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bindTransactionsFragment();
    }

    private void bindTransactionsFragment() {
        // Restored fragments are found by tag after recreation, so a new one is only added when
        // none exists.
        TransactionsFragment fragment = (TransactionsFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_TRANSACTIONS);
        if (fragment == null) {
            fragment = TransactionsFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.sg_fragment_container, fragment, FRAGMENT_TAG_TRANSACTIONS)
                    .commit();
        }
        // The listener is re-attached whether the fragment is new or restored, so finish requests
        // reach this instance.
        fragment.setListener(listener);
    }

    /**
     * The exit animation is set after super, which may finish the activity, so it overrides the
     * default close transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // animate to the right as the activity finishes
        overridePendingTransition(R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappears_to_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener is non-null when
     * bindTransactionsFragment attaches it.
     */
    private TransactionsFragment.TransactionsListener listener = () -> {
        finish();

        // animate to the right as the activity finishes
        overridePendingTransition(R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappears_to_right);
    };
}
