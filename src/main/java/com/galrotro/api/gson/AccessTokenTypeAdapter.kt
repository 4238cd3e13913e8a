/*
 * Serializes an access token as a bare JSON string and reads one back, wrapping the text in
 * ProtectedString.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.api.model.auth.AccessToken

internal class AccessTokenTypeAdapter : TypeAdapter<AccessToken>() {
    override fun write(out: JsonWriter, value: AccessToken?) {
        if (value == null) {
            out.nullValue()
        } else {
            // Writes the raw wrapped text, not ProtectedString.toString, which would give the
            // redaction marker.
            out.value(value.value.value)
        }
    }

    override fun read(`in`: JsonReader): AccessToken? {
        // An empty string yields null rather than a token with empty text.
        return `in`.nextString()?.let { if (it.isNotEmpty()) AccessToken(ProtectedString(it)) else null }
    }
}
