/*
 * Blocking implementation of the user client. Each call subscribes to an Rx single from the SDK
 * API or the auth controller and waits for its value on the calling thread. It then converts the
 * account into an SgUser with UserUtils and the application context. Verify and update calls also
 * push the returned user into the auth controller first, so later getUser calls see the change.
 */
package com.galrotro.android.sdk.users

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.UserClient
import com.galrotro.android.sdk.user.UserNotAuthenticatedException
import com.galrotro.android.utilities.UserUtils
import com.galrotro.api.gson.ProtectedString
import com.galrotro.domain.common.model.SgUser

internal class UserClientImpl(
    private val context: Context,
    private val sdkAuthController: AuthController,
    private val sdkApi: SdkApi
) : UserClient {

    override fun resendVerificationCode(phoneNumber: String) {
        // Blocks until the request completes. The value is discarded, and any failure is rethrown
        // here.
        sdkApi.resendVerifyPhone(phoneNumber)
            .toBlocking()
            .value()
    }

    override fun getUser(): SgUser =
        sdkAuthController
            .authUser()
            .toNullableV1()
            .toBlocking()
            .value()
            .let {
                UserUtils.toSgUser(
                    context,
                    it
                )
            }

    override fun verifyUserPhone(
        phoneNumber: String,
        verificationCode: ProtectedString,
    ): SgUser =
        sdkApi.verifyPhone(phoneNumber, verificationCode)
            .doOnSuccess {
                // Runs before the value is handed back, so the controller's user is already
                // updated when the caller gets the result.
                sdkAuthController.setUpdatedUser(it)
            }
            .toBlocking()
            .value()
            .let {
                UserUtils.toSgUser(
                    context,
                    it
                )
            }

    override fun updatePhoneNumber(phoneNumber: String): SgUser =
        sdkAuthController
            .sgUserId()
            .toNullableV1()
            .flatMap { sgUserId ->
                if (sgUserId != null) {
                    // The account id comes from the auth controller, not from the caller, and only
                    // mobile_phone is sent.
                    sdkApi.updateAccount(
                        userId = sgUserId,
                        params = mutableMapOf("mobile_phone" to phoneNumber),
                    )
                } else {
                    // Throwing inside flatMap becomes an error on the single, and the blocking
                    // value call rethrows it to the caller.
                    throw UserNotAuthenticatedException()
                }
            }
            .doOnSuccess {
                sdkAuthController.setUpdatedUser(it)
            }
            .toBlocking()
            .value()
            .let {
                UserUtils.toSgUser(
                    context,
                    it,
                )
            }
}
