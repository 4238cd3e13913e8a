package com.galrotro.android.contract

/**
 * Signs the user out; [showMessage] tells whether the user is told about it.
 */
interface AuthLogoutController {
    fun logOut(showMessage: Boolean)
}
