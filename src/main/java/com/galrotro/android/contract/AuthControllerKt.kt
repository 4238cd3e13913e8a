/*
 * Zips the accessToken and authUser Singles into one Pair, which is emitted once both succeed; if
 * either fails, the zipped Single fails.
 */
@file:JvmName("AuthControllerKt")

package com.galrotro.android.contract

import arrow.core.Option

import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

import io.reactivex.Single
import io.reactivex.functions.BiFunction

fun AuthController.authTokenAndUser(
): Single<Pair<Option<AccessToken>, Option<AuthUser>>> {
  return Single.zip(
    accessToken(),
    authUser(),
    BiFunction { t1, t2 -> Pair(t1, t2) }
  )
}
