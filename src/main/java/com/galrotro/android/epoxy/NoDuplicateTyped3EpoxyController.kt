/*
 * Three-argument typed Epoxy controller base with the same setup: duplicate filtering on unless in
 * a dev build, and swallowed exceptions sent with context and filtering flag to a handler. By
 * default the handler converts the exception through toEpoxyExceptionWithCrashlytics and calls
 * fatal; subclasses build models from the three inputs.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController
import com.galrotro.android.environment.SGEnvironment

abstract class NoDuplicateTyped3EpoxyController<T, U, V> @JvmOverloads constructor(
    open val context: Context? = null,
    private val handleSwallowedException: (
        context: Context?,
        exception: RuntimeException,
        isFilteringDuplicates: Boolean
    ) -> Unit = { ctx, exception, isFilteringDuplicates ->
        exception.toEpoxyExceptionWithCrashlytics(isFilteringDuplicates).fatal(ctx)
    },
    private val shouldFilterDuplicates: Boolean = !SGEnvironment.isDevBuild()
) : Typed3EpoxyController<T, U, V>() {

    init {
        // Applied in init so filtering holds from the first build onward.
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        // Called by Epoxy for errors it recovers from instead of throwing; the handler also learns
        // whether duplicate filtering was on.
        handleSwallowedException.invoke(context, exception, shouldFilterDuplicates)
    }
}
