/*
 * Supplies an access token through one property, the base contract that AuthController extends.
 */
package com.galrotro.android.contract

import com.galrotro.api.model.auth.AccessToken

interface AccessTokenProvider {
  /**
   * Synchronous. Be careful.
   */
  val accessToken: AccessToken
}
