package com.galrotro.domain.common.model.error

import com.google.gson.annotations.SerializedName

/**
 * An error of the coded error list: a numeric code with a message, and the parameter and category
 * it concerns.
 */
data class CodedApiError(
    var code: Int = 0,
    var message: String? = null,
    @SerializedName("category")
    private var categoryValue: String? = null,
    @SerializedName("parameter")
    private var parameterValue: String? = null
) : ApiErrorClass {

    /**
     * Worked out again on each read, so it follows later changes to code.
     */
    override val errorCode: ErrorCode?
        get() = ErrorCode.fromCode(code)

    override val parameter: ApiErrorParameter?
        get() = ApiErrorParameter.fromString(parameterValue)

    /**
     * The raw category and parameter strings stay private. Readers only get the parsed enums.
     */
    override val category: ApiErrorCategory?
        get() = ApiErrorCategory.fromString(categoryValue)
}
