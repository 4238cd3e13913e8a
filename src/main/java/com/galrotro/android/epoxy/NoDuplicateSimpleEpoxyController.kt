/*
 * Simple Epoxy controller that turns duplicate-model filtering on except in dev builds. Every
 * exception Epoxy swallows goes to handleSwallowedException, which by default converts it with
 * toEpoxyExceptionWithCrashlytics, passing the filtering flag, and calls fatal on the result with
 * the context. Both behaviours can be replaced through the constructor.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.environment.SGEnvironment

open class NoDuplicateSimpleEpoxyController @JvmOverloads constructor(
    open val context: Context? = null,
    private val handleSwallowedException: (
        context: Context?,
        exception: RuntimeException,
        isFilteringDuplicates: Boolean
    ) -> Unit = { ctx, exception, isFilteringDuplicates ->
        exception.toEpoxyExceptionWithCrashlytics(isFilteringDuplicates).fatal(ctx)
    },
    private val shouldFilterDuplicates: Boolean = !SGEnvironment.isDevBuild()
) : SimpleEpoxyController() {

    init {
        // Set at construction, so the flag is in place before any model build.
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        // Epoxy reports recoverable errors here instead of throwing; the flag tells the handler
        // whether duplicates were being dropped.
        handleSwallowedException.invoke(context, exception, shouldFilterDuplicates)
    }
}
