/*
 * Creates the PKCE pair. The string from generateRandomCodeVerifier is the input that
 * deriveCodeVerifierChallenge hashes, and getCodeVerifierChallengeMethod names that hash. The one
 * static SecureRandom is the only state the methods share.
 */
package com.galrotro.android.sdk.auth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * PKCE (RFC 7636) helpers: a random code verifier and its S256 challenge.
 */
final class CodeVerifierUtil {

    private static final int VERIFIER_ENTROPY_BYTES = 64;
    /**
     * URL_SAFE uses - and _ in place of + and /, NO_PADDING drops the trailing =, and NO_WRAP
     * keeps out line breaks, as base64url in RFC 7636 requires.
     */
    private static final int BASE64_FLAGS = Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE;
    private static final String METHOD_S256 = "S256";

    private static final SecureRandom RANDOM = new SecureRandom();

    private CodeVerifierUtil() {
        throw new AssertionError("No Instances.");
    }

    /**
     * 64 random bytes, base64url-encoded without padding: 86 characters of [A-Za-z0-9-_].
     */
    static String generateRandomCodeVerifier() {
        byte[] bytes = new byte[VERIFIER_ENTROPY_BYTES];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, BASE64_FLAGS);
    }

    /**
     * BASE64URL(SHA-256(ASCII(verifier))).
     */
    static String deriveCodeVerifierChallenge(String codeVerifier) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] digest = sha256.digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            // A 32-byte SHA-256 digest encodes to 43 characters.
            return Base64.encodeToString(digest, BASE64_FLAGS);
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must supply SHA-256, so this branch is not expected to run.
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }

    static String getCodeVerifierChallengeMethod() {
        return METHOD_S256;
    }
}
