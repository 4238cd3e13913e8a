/*
 * Pairs a nullable status with nullable error text, both defaulting to null.
 */
package com.galrotro.spreedly.model.internal

data class SpreedlyErrorHash(
    var status: String? = null,

    var error: String? = null
)
