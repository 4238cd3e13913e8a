/*
 * Represents a parsed error body as one of two shapes, each exposing its single error through
 * ApiErrorProvider.
 */
package com.galrotro.domain.common.model.error

sealed class ApiErrorResponse {

    data class Messages(val error: ApiError?) : ApiErrorResponse(), ApiErrorProvider<ApiError?> {
        /**
         * Always holds one element, so a null error gives a list containing null rather than an
         * empty list.
         */
        override val errors: List<ApiError?>
            get() = listOf(error)
    }

    data class GalroTroErrorCode(val error: CodedApiError?) : ApiErrorResponse(),
        ApiErrorProvider<CodedApiError?> {
        override val errors: List<CodedApiError?>
            get() = listOf(error)
    }

}
