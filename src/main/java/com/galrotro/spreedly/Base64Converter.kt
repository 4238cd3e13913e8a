package com.galrotro.spreedly

/**
 * Encodes the environment key and API secret for the vault's Basic authorization header.
 */
interface Base64Converter {
    /**
     * Takes raw bytes, so the caller picks the charset of the key and secret.
     */
    fun encode(bytes: ByteArray): String
}
