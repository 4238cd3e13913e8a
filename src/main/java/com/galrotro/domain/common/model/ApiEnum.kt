package com.galrotro.domain.common.model

/**
 * An enum whose JSON form is [apiValue] rather than its constant name; read and written by
 * ApiEnumTypeAdapter.
 */
interface ApiEnum<T> {
    /**
     * Must be unique within an enum so the value maps back to a single constant.
     */
    val apiValue: String
}
