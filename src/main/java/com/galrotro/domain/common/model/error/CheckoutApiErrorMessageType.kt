package com.galrotro.domain.common.model.error

/**
 * Which message of an ApiError to show; MESSAGE is the plain message.
 */
enum class CheckoutApiErrorMessageType {
    MESSAGE,
    /**
     * The other three pick the short, verbose and hint texts by name.
     */
    SHORT_MESSAGE,
    VERBOSE_MESSAGE,
    HINT_MESSAGE,
}
