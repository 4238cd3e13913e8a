package com.galrotro.android.sdk.user

import com.galrotro.api.gson.ProtectedString
import com.galrotro.domain.common.model.SgUser

/**
 * Every call may block and throws UserNotAuthenticatedException when no user is signed in.
 */
public interface UserClient {
    /**
     * Resends a verification code to [phoneNumber].
     */
    @Throws(UserNotAuthenticatedException::class)
    public fun resendVerificationCode(phoneNumber: String)

    /**
     * Verifies the given user's phone [phoneNumber] with the code [verificationCode].
     *
     * @return the updated user.
     */
    @Throws(UserNotAuthenticatedException::class)
    public fun verifyUserPhone(
        phoneNumber: String,
        verificationCode: ProtectedString,
    ): SgUser

    /**
     * Updates the user's account phone [phoneNumber].
     *
     * @return the updated user with the new [phoneNumber].
     * This method uses the currently authenticated user's id.
     */
    @Throws(UserNotAuthenticatedException::class)
    public fun updatePhoneNumber(phoneNumber: String): SgUser

    /**
     * Gets the current user.
     *
     * @return the current SgUser.
     */
    @Throws(UserNotAuthenticatedException::class)
    public fun getUser(): SgUser
}
