/*
 * Deletes the stored partner authorization only when one exists. If the lookup fails with
 * MissingAuthorization, the Completable simply completes. Any other lookup error still fails it.
 */
package com.galrotro.venue.commerce.domain.behavior

import com.galrotro.venue.commerce.domain.boundary.PartnerAuthRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Handles logging out of the currently authenticated user if one exists.
 */
public interface PartnerAuthLogoutIfNecessaryController {
  public fun logoutIfNecessary(): Completable

  public class Impl @Inject constructor(
    private val partnerAuthRepository: PartnerAuthRepository
  ) : PartnerAuthLogoutIfNecessaryController {

    override fun logoutIfNecessary(): Completable = partnerAuthRepository.getCurrentAuthorization()
      .map { true }
      .onErrorResumeNext {
        when (it) {
          // Only this error means there is nothing to log out. Mapping it to false lets the chain
          // complete instead of erroring.
          PartnerAuthRepository.AuthorizationError.MissingAuthorization -> Single.just(false)
          else -> Single.error(it)
        }
      }
      .flatMapCompletable {
        if (it) partnerAuthRepository.deleteCurrentAuthorization()
        else Completable.complete()
      }
  }
}
