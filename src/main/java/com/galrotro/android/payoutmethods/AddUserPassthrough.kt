/*
 * Returns the user unchanged as an Rx Func1; null input throws.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.api.model.AuthUser
import rx.functions.Func1

private object AddUserPassthrough : Func1<AuthUser, AuthUser> {
    override fun call(arg: AuthUser?): AuthUser = arg!!
}
