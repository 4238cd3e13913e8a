/*
 * Single-argument typed Epoxy controller base that turns duplicate-model filtering on except in
 * dev builds. Every swallowed exception is passed with the context and the filtering flag to
 * handleSwallowedException, which by default converts it through toEpoxyExceptionWithCrashlytics
 * and calls fatal. Subclasses build models from one data value.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.android.environment.SGEnvironment

abstract class NoDuplicateTypedEpoxyController<T> @JvmOverloads constructor(
    open val context: Context? = null,
    private val handleSwallowedException: (
        context: Context?,
        exception: RuntimeException,
        isFilteringDuplicates: Boolean
    ) -> Unit = { ctx, exception, isFilteringDuplicates ->
        exception.toEpoxyExceptionWithCrashlytics(isFilteringDuplicates).fatal(ctx)
    },
    private val shouldFilterDuplicates: Boolean = !SGEnvironment.isDevBuild()
) : TypedEpoxyController<T>() {

    init {
        // Done in init so the setting precedes the first setData and model build.
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        // Epoxy reports recoverable errors here rather than throwing; the flag shows whether
        // duplicate models were being dropped.
        handleSwallowedException.invoke(context, exception, shouldFilterDuplicates)
    }
}
