/*
 * Gson maps the on_affirmative and on_dismiss JSON values onto these constants.
 */
package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName

enum class PromptActionType {
    @SerializedName("on_affirmative")
    AFFIRMATIVE,
    @SerializedName("on_dismiss")
    DISMISS
}
