/*
 * Two-argument typed Epoxy controller base that enables duplicate-model filtering except in dev
 * builds. Each exception Epoxy swallows is passed with the context and the filtering flag to
 * handleSwallowedException, whose default converts it via toEpoxyExceptionWithCrashlytics and
 * calls fatal. Subclasses supply buildModels for the two data types.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.Typed2EpoxyController
import com.galrotro.android.environment.SGEnvironment

abstract class NoDuplicateTyped2EpoxyController<T, U> @JvmOverloads constructor(
    open val context: Context? = null,
    private val handleSwallowedException: (
        context: Context?,
        exception: RuntimeException,
        isFilteringDuplicates: Boolean
    ) -> Unit = { ctx, exception, isFilteringDuplicates ->
        exception.toEpoxyExceptionWithCrashlytics(isFilteringDuplicates).fatal(ctx)
    },
    private val shouldFilterDuplicates: Boolean = !SGEnvironment.isDevBuild()
) : Typed2EpoxyController<T, U>() {

    init {
        // Runs during construction, before any data is set and models are built.
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        // Epoxy routes recoverable errors here rather than throwing; the flag tells the handler
        // whether duplicates were being filtered.
        handleSwallowedException.invoke(context, exception, shouldFilterDuplicates)
    }
}
