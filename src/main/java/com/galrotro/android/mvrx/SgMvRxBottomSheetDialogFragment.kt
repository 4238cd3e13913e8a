/*
 * Gives a bottom sheet dialog an MvRx view id that survives recreation. onCreate restores the id
 * from saved state or builds one from the class name plus a random UUID, onSaveInstanceState
 * writes it back, and onStart calls postInvalidate so the state is redrawn.
 */
package com.galrotro.android.mvrx

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import java.util.UUID

/**
 * The bottom sheet form of [SgMvRxDialogFragment]: a BottomSheetDialogFragment that is an MvRxView.
 */
@Suppress(
    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS"
)
abstract class SgMvRxBottomSheetDialogFragment : BottomSheetDialogFragment(), MvRxView {

    private lateinit var mvrxPersistedViewId: String

    /**
     * Lazy and backed by a lateinit field, so reading the id before onCreate throws. Once read,
     * the id stays fixed for this instance.
     */
    final override val mvrxViewId: String by lazy {
        mvrxPersistedViewId
    }
    /**
     * Empty by default; subclasses override it to render their state.
     */
    override fun invalidate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that the id already exists while super runs.
        mvrxPersistedViewId = savedInstanceState?.getString("mvrx:persisted_view_id")
            ?: "${javaClass.simpleName}_${UUID.randomUUID()}"
        super.onCreate(savedInstanceState)
    }

    // Set the owner to the view lifecycle to prevent leaks.
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate, or the id changes after recreation.
        outState.putString("mvrx:persisted_view_id", mvrxViewId)
    }

    override fun onStart() {
        super.onStart()
        postInvalidate()
    }

}
