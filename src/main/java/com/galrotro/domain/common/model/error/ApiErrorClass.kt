package com.galrotro.domain.common.model.error

/**
 * What error handling reads from any API error. [errorCode] is null for a code the app does not
 * know.
 */
interface ApiErrorClass {
    /**
     * Null never equals a known ErrorCode, so compare against constants with null in mind.
     */
    val errorCode: ErrorCode?
    val parameter: ApiErrorParameter?
    val category: ApiErrorCategory?
}
