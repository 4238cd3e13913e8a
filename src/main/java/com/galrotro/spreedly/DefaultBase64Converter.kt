package com.galrotro.spreedly

import java.util.Base64

/**
 * [Base64Converter] with the JDK's standard encoder, without line breaks.
 */
object DefaultBase64Converter : Base64Converter {
    /**
     * For example, the bytes of "a:b" give "YTpi".
     */
    override fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
}
