/*
 * Retrofit service contract that merges the core and support APIs, exposes its Retrofit instance
 * and adds a code-exchange login.
 */
package com.galrotro.android.sdk.network

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.api.model.response.AuthResponse

import retrofit2.Retrofit

import rx.Single

interface SdkApi : CoreGalroTroApi, SupportInfoApi {
  val retrofit: Retrofit
  /**
   * Uses RxJava 1's Single from the rx package; the verifier comes first, the reverse of
   * authenticateCode's argument order.
   */
  fun authenticate(codeVerifier: String, code: String): Single<AuthResponse>
}
