/*
 * Declares the auth state contract. setAuthCredentials stores the credentials and setUpdatedUser
 * replaces the user. Reads come as one-shot Singles or as Observables of updates, with Option
 * marking absence. It also inherits the synchronous token of AccessTokenProvider and adds an
 * expiration stream next to notifyAuthExpiration.
 */
package com.galrotro.android.contract

import arrow.core.Option

import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

import io.reactivex.Observable
import io.reactivex.Single

interface AuthController : AccessTokenProvider {

  fun setAuthCredentials(accessToken: AccessToken, authUser: AuthUser)

  fun setUpdatedUser(authUser: AuthUser)

  fun sgUserId(): Single<Option<Int>>

  fun accessToken(): Single<Option<AccessToken>>

  /**
   * Emits updates of the access token
   */
  fun accessTokenUpdates(): Observable<Option<AccessToken>>

  fun authUser(): Single<Option<AuthUser>>

  /**
   * Emits updates of the authenticated user
   */
  fun authUserUpdates(): Observable<Option<AuthUser>>

  fun authExpiration(): Observable<Unit>

  fun notifyAuthExpiration()

  fun isLoggedIn(): Boolean

  fun untilLoggedIn(): Single<AuthUser>
}
