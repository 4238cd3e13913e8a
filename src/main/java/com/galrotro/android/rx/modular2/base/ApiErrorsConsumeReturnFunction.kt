package com.galrotro.android.rx.modular2.base

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider

@ConsistentCopyVisibility
private data class ApiErrorsConsumeReturnFunction(
    val function: (ApiErrorProvider, @JvmSuppressWildcards List<ApiError>) -> Boolean,
) : (ApiErrorProvider, @JvmSuppressWildcards List<ApiError>) -> Boolean by function
