/*
 * Gson maps the lowercase JSON values to these constants; logName holds each constant's
 * capitalized label.
 */
package com.galrotro.api.model.performeringestion

import com.google.gson.annotations.SerializedName

enum class PerformerIngestionService(val logName: String) {
    @SerializedName(value = "spotify")
    SPOTIFY("Spotify"),

    @SerializedName(value = "facebook")
    FACEBOOK("Facebook");
}
