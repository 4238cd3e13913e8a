package com.galrotro.android.contract

/**
 * Signs the current user out, clearing the stored token and user.
 */
interface AuthLogoutController {

    fun logOut(showMessage: Boolean)
}
