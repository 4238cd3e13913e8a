/*
 * Wraps a callback that takes an error provider and its ApiError list and returns a Boolean,
 * forwarding calls by delegation.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

private data class ApiErrorsConsumeReturnFunction(
    val function: (ApiErrorProvider<out ApiError>, @JvmSuppressWildcards List<ApiError>) -> Boolean,
) : (ApiErrorProvider<out ApiError>, @JvmSuppressWildcards List<ApiError>) -> Boolean by function
