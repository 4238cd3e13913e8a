package com.galrotro.api.model.request

/**
 * Life cycle of a request or a paginated load, as published to its observers.
 */
enum class RequestState {
    NONE,
    PENDING,
    IN_FLIGHT,
    COMPLETE,
    ERROR,
    NO_MORE_DATA,
}
