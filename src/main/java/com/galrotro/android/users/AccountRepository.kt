/*
 * Declares the account operations the app calls: profile updates, email and phone verification,
 * password change and reset, and profile photo upload. Each returns a Request typed by its result,
 * AuthUser where the server sends back the user, Unit where only success matters, and
 * AccountRepositoryImpl is the implementation.
 */
package com.galrotro.android.users

import com.galrotro.android.rx.Request
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.UserAuthResponse
import java.io.File

interface AccountRepository {

    fun updateAccount(updateAccountParams: UpdateAccountParams): Request<AuthUser>

    fun updateEmail(email: String?, password: ProtectedString?): Request<AuthUser>

    fun resendVerifyEmail(email: String): Request<Unit>

    fun verifyEmail(email: String, timestamp: String, signature: ProtectedString): Request<AuthUser>

    fun updatePhone(phoneNumber: String): Request<AuthUser>

    fun resendVerifyPhone(phoneNumber: String): Request<Unit>

    fun verifyPhone(phoneNumber: String, code: ProtectedString): Request<AuthUser>

    fun changePassword(email: String?, oldPassword: ProtectedString?, newPassword: ProtectedString?): Request<UserAuthResponse>

    fun resetPassword(email: String?): Request<Unit>

    /**
     * Unlike changePassword, this identifies the account by a recovery code instead of an email
     * and old password.
     */
    fun changePasswordReset(recoveryCode: ProtectedString?, newPassword: ProtectedString?): Request<UserAuthResponse>

    fun uploadProfileImage(profileImage: File?): Request<AuthUser>
}
