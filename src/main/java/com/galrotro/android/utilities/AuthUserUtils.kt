@file:JvmName("AuthUserUtils")

package com.galrotro.android.utilities

import android.text.TextUtils
import com.galrotro.api.model.AuthUser

/**
 * An [AuthUser] has a "complete" account when it has a full name and verified contact information.
 */
@Suppress("unused")
val AuthUser.isAccountComplete: Boolean
    get() = hasFirstAndLastName() && hasVerifiedPhone() && hasVerifiedEmail()

/**
 * Both names must be non-null and non-empty; whitespace-only names still count.
 */
fun AuthUser.hasFirstAndLastName(): Boolean =
    !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)

/**
 * An empty or null number fails before UserUtils is asked about verification.
 */
fun AuthUser.hasVerifiedPhone(): Boolean =
    !TextUtils.isEmpty(phoneNumber) && UserUtils.isVerifiedPhone(this, phoneNumber)

fun AuthUser.hasVerifiedEmail(): Boolean =
    !TextUtils.isEmpty(email) && UserUtils.isVerifiedEmail(this, email)
