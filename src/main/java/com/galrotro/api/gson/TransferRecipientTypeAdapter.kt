/*
 * Maps TransferRecipient to and from a JSON object. On read, the whole value is first parsed into
 * a tree. Keys are then checked in a fixed order: a non-null "email" wins over "mobile_phone", and
 * "uuid" is used only when neither of them has a value. On write, the key is chosen from the
 * recipient's runtime class.
 */
package com.galrotro.api.gson

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone
import com.galrotro.domain.common.model.transfers.TransferRecipientUnknown

/**
 * Reads a transfer recipient object by the key it carries: "email" gives
 * [TransferRecipientEmail], "mobile_phone" gives [TransferRecipientPhone], anything else
 * [TransferRecipientUnknown] with its "uuid". Writes the same keys back.
 */
class TransferRecipientTypeAdapter : TypeAdapter<TransferRecipient>() {
    override fun write(out: JsonWriter, value: TransferRecipient?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        // Exactly one key is written. Any subclass other than the email and phone ones goes under
        // uuid, through getIdentifier.
        when (value) {
            is TransferRecipientEmail -> out.name(EMAIL).value(value.email)
            is TransferRecipientPhone -> out.name(MOBILE_PHONE).value(value.phone)
            else -> out.name(UUID).value(value.getIdentifier())
        }
        out.endObject()
    }

    override fun read(reader: JsonReader): TransferRecipient? {
        // Streams.parse consumes the whole value, a JSON null included, so the reader always ends
        // up past it.
        val element = Streams.parse(reader)
        if (element.isJsonNull) {
            return null
        }
        if (!element.isJsonObject) {
            throw JsonParseException("Expected a transfer recipient object but was $element")
        }
        val json = element.asJsonObject
        return when {
            // Example: {"email":null,"mobile_phone":"555"} skips the null email and gives a phone
            // recipient.
            json.has(EMAIL) && !json.get(EMAIL).isJsonNull -> TransferRecipientEmail(json.string(EMAIL))
            json.has(MOBILE_PHONE) && !json.get(MOBILE_PHONE).isJsonNull -> TransferRecipientPhone(json.string(MOBILE_PHONE))
            else -> TransferRecipientUnknown(json.string(UUID))
        }
    }

    /**
     * Gives null for a missing key, a JSON null, an object or an array. A numeric uuid comes back
     * as its text, and a non-primitive uuid passes null to the unknown recipient's constructor.
     */
    private fun JsonObject.string(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private companion object {
        const val EMAIL = "email"
        const val MOBILE_PHONE = "mobile_phone"
        const val UUID = "uuid"
    }
}
