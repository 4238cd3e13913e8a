/*
 * Implements AccountRepository by passing each call to CoreGalroTroApi and wrapping the resulting
 * single in a RequestImpl with the api and main schedulers from RxSchedulerFactory. The calls that
 * change the stored user push the returned AuthUser into AuthController through setUpdatedUser on
 * success: updateAccount, verifyPhone, uploadProfileImage, and updatePhone by way of
 * updateAccount. updateEmail, verifyEmail and the password calls return their results without
 * doing so. updateAccount and uploadProfileImage first read the user id from AuthController and
 * chain the API call onto it.
 */
package com.galrotro.android.users

import android.webkit.MimeTypeMap
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.UserAuthResponse
import java.io.File

@Suppress("UNCHECKED_CAST")
class AccountRepositoryImpl constructor(
    private val api: CoreGalroTroApi,
    private val authController: AuthController,
    private val rxSched: RxSchedulerFactory
) : AccountRepository {

    override fun updateAccount(updateAccountParams: UpdateAccountParams): Request<AuthUser> {
        // A null id from the converted sgUserId source is sent to the API as 0 instead of stopping
        // the chain.
        val single = authController.sgUserId()
            .toNullableV1<Int>()
            .flatMap {
                api.updateAccount(it ?: 0, updateAccountParams.build())
            }
            .doOnSuccess {
                authController.setUpdatedUser(it)
            }
        return RequestImpl(single, rxSched.api(), rxSched.main())
    }

    override fun updateEmail(email: String?, password: ProtectedString?): Request<AuthUser> {
        return RequestImpl(api.updateEmail(email, password), rxSched.api(), rxSched.main())
    }

    override fun resendVerifyEmail(email: String): Request<Unit> {
        return RequestImpl(api.resendVerifyEmail(email), rxSched.api(), rxSched.main())
    }

    override fun verifyEmail(
        email: String,
        timestamp: String,
        signature: ProtectedString
    ): Request<AuthUser> {
        return RequestImpl(api.verifyEmail(email, timestamp, signature), rxSched.api(), rxSched.main())
    }

    override fun updatePhone(phoneNumber: String): Request<AuthUser> {
        // A phone change reuses the account update with only mobile_phone set, so it also
        // refreshes the cached user.
        val updateAccountParams = UpdateAccountParams.create()
            .setMobilePhone(phoneNumber)

        return updateAccount(updateAccountParams)
    }

    override fun resendVerifyPhone(phoneNumber: String): Request<Unit> {
        return RequestImpl(api.resendVerifyPhone(phoneNumber), rxSched.api(), rxSched.main())
    }

    override fun verifyPhone(phoneNumber: String, code: ProtectedString): Request<AuthUser> {
        val single = api.verifyPhone(phoneNumber, code)
            .doOnSuccess {
                authController.setUpdatedUser(it)
            }
        return RequestImpl(single, rxSched.api(), rxSched.main())
    }

    override fun changePassword(
        email: String?,
        oldPassword: ProtectedString?,
        newPassword: ProtectedString?
    ): Request<UserAuthResponse> {
        return RequestImpl(api.changePassword(email, oldPassword, newPassword), rxSched.api(), rxSched.main())
    }

    override fun resetPassword(email: String?): Request<Unit> {
        // toSingleDefault emits Unit once the reset call completes, so callers get a Request<Unit>
        // like the other resend calls; toV1 is applied before wrapping.
        val single = api.resetPassword(email)
            .toSingleDefault<Unit>(Unit)
            .toV1()
        return RequestImpl(single, rxSched.api(), rxSched.main())
    }

    override fun changePasswordReset(
        recoveryCode: ProtectedString?,
        newPassword: ProtectedString?
    ): Request<UserAuthResponse> {
        return RequestImpl(api.changePasswordReset(recoveryCode, newPassword), rxSched.api(), rxSched.main())
    }

    override fun uploadProfileImage(profileImage: File?): Request<AuthUser> {
        val single = authController.sgUserId()
            .toNullableV1<Int>()
            .flatMap { sgUserId ->
                val fileExt = MimeTypeMap.getFileExtensionFromUrl(profileImage?.absolutePath)

                // fileExt comes from MimeTypeMap parsing the absolute path, so /cache/p.jpg yields
                // jpg; unlike updateAccount, sgUserId is passed through here even when it is null.
                api.uploadProfilePhoto(
                    sgUserId,
                    profileImage,
                    fileExt
                )
            }
            .doOnSuccess {
                authController.setUpdatedUser(it)
            }
        return RequestImpl(single, rxSched.api(), rxSched.main())
    }
}
