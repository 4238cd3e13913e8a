/*
 * Models one error returned by the API. Gson fills the fields through their serialized names. Each
 * of the three message getters falls back to message when its own text is null or empty. The raw
 * category and parameter strings are mapped to enums on every read rather than stored. Builder
 * makes instances in code, and the parcel methods carry all seven fields.
 */
package com.galrotro.domain.common.model.error

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiError(
    var code: Int = 0,
    var message: String? = null,
    @SerializedName("short_message")
    private var shortMessage: String? = null,
    @SerializedName("verbose_message")
    private var verboseMessage: String? = null,
    @SerializedName("hint_message")
    private var hintMessage: String? = null,
    @SerializedName("category")
    private var categoryValue: String? = null,
    @SerializedName("parameter")
    private var parameterValue: String? = null
) : Parcelable, ApiErrorClass {

    /**
     * An empty shortMessage counts the same as null, so both yield message. The verbose and hint
     * getters below follow the same rule.
     */
    val shortMessageOrMessageIfEmpty: String?
        get() = if (shortMessage.isNullOrEmpty()) message else shortMessage
    val verboseMessageOrMessageIfEmpty: String?
        get() = if (verboseMessage.isNullOrEmpty()) message else verboseMessage
    val hintMessageOrMessageIfEmpty: String?
        get() = if (hintMessage.isNullOrEmpty()) message else hintMessage

    /**
     * Computed from code on each access, so changing code through its setter changes the result.
     */
    override val errorCode: ErrorCode?
        get() = ErrorCode.fromCode(code)

    /**
     * Null when parameterValue is null or matches no ApiErrorParameter apiValue, because
     * fromString finds nothing in either case.
     */
    override val parameter: ApiErrorParameter?
        get() = ApiErrorParameter.fromString(parameterValue)

    override val category: ApiErrorCategory?
        get() = ApiErrorCategory.fromString(categoryValue)

    override fun describeContents(): Int = 0

    /**
     * The writes follow the primary constructor's argument order. createFromParcel relies on that
     * order because it reads the values back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(code)
        writeString(message)
        writeString(shortMessage)
        writeString(verboseMessage)
        writeString(hintMessage)
        writeString(categoryValue)
        writeString(parameterValue)
    }

    override fun toString(): String {
        return "ApiError(code=$code, message=$message, shortMessage=$shortMessage, " +
            "verboseMessage=$verboseMessage, hintMessage=$hintMessage, category=$categoryValue, " +
            "parameter=$parameterValue)"
    }

    companion object CREATOR : Parcelable.Creator<ApiError> {
        /**
         * Passes the seven reads by position into the primary constructor. Adding or reordering a
         * field means changing this method and writeToParcel together.
         */
        override fun createFromParcel(source: Parcel): ApiError {
            return ApiError(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ApiError?> = arrayOfNulls(size)
    }

    /**
     * Mutates one ApiError that it owns. build returns that same instance, so setters called after
     * build also change the object already returned.
     */
    class Builder {

        private val apiError: ApiError

        constructor(code: Int, message: String?) {
            apiError = ApiError()
            apiError.code = code
            apiError.message = message
        }

        /**
         * Copies every field into a new ApiError, so later setter calls leave the passed-in error
         * unchanged.
         */
        constructor(apiError: ApiError) {
            this.apiError = ApiError()
            this.apiError.code = apiError.code
            this.apiError.message = apiError.message
            this.apiError.shortMessage = apiError.shortMessage
            this.apiError.verboseMessage = apiError.verboseMessage
            this.apiError.hintMessage = apiError.hintMessage
            this.apiError.categoryValue = apiError.categoryValue
            this.apiError.parameterValue = apiError.parameterValue
        }

        /**
         * Stores only the enum's numeric code, and errorCode maps it back through
         * ErrorCode.fromCode on read.
         */
        constructor(errorCode: ErrorCode, message: String?) {
            apiError = ApiError()
            apiError.code = errorCode.code
            apiError.message = message
        }

        fun setShortMessage(shortMessage: String?): Builder {
            apiError.shortMessage = shortMessage
            return this
        }

        fun setVerboseMessage(verboseMessage: String?): Builder {
            apiError.verboseMessage = verboseMessage
            return this
        }

        fun setHintMessage(hintMessage: String?): Builder {
            apiError.hintMessage = hintMessage
            return this
        }

        fun setCategory(category: String?): Builder {
            apiError.categoryValue = category
            return this
        }

        /**
         * Stores apiValue, the string that fromString matches, so category resolves back to this
         * same constant.
         */
        fun setCategory(apiErrorCategory: ApiErrorCategory): Builder {
            apiError.categoryValue = apiErrorCategory.apiValue
            return this
        }

        fun setParameter(parameter: String?): Builder {
            apiError.parameterValue = parameter
            return this
        }

        /**
         * Stores apiValue for the same reason, so parameter returns the same constant that was
         * passed in.
         */
        fun setParameter(apiErrorParameter: ApiErrorParameter): Builder {
            apiError.parameterValue = apiErrorParameter.apiValue
            return this
        }

        fun build(): ApiError {
            return apiError
        }
    }

}
