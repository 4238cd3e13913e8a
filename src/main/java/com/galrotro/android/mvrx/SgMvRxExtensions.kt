/*
 * Supplies a lazy activity view model. On first access the delegate fetches or creates the model
 * from MvRxViewModelProvider under the key from keyFactory, passes the intent's argument into its
 * context, and subscribes the activity so that each state change posts an invalidate.
 */
package com.galrotro.android.mvrx

import androidx.appcompat.app.AppCompatActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import kotlin.reflect.KClass

/**
 *  Lazily provides a view model scoped to this activity, created with the
 *  activity's "mvrx:arg" extra, and invalidates the activity on every state change.
 */
inline fun <T, reified VM, reified S : MvRxState> T.activityViewModel(
    viewModelClass: KClass<VM> = VM::class,
    noinline keyFactory: () -> String = { viewModelClass.java.name }
): lifecycleAwareLazy<VM> where T : AppCompatActivity, T : MvRxView, VM : BaseMvRxViewModel<S> {
    return lifecycleAwareLazy(this) {
        // With the default key, the class name, an activity gets one model per view model class; a
        // custom keyFactory allows several.
        MvRxViewModelProvider.get(
            viewModelClass.java,
            S::class.java,
            ActivityViewModelContext(this, _activityArgsProvider(keyFactory)),
            keyFactory()
        ).apply {
            subscribe(this@activityViewModel) { postInvalidate() }
        }
    }
}

/**
 * Yields null when the intent has no extras. PublishedApi lets the public inline function call
 * this internal helper.
 */
@PublishedApi
internal fun <T : AppCompatActivity> T._activityArgsProvider(keyFactory: () -> String) = intent.extras?.get(MvRx.KEY_ARG)
